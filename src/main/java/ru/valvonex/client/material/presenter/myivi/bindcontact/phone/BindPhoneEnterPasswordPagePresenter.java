/*
 * Phone-flow password page contract: the shared input-page methods typed to
 * BindPhonePageNavigator, plus a back-stack query and a link-button handler.
 */
package ru.valvonex.client.material.presenter.myivi.bindcontact.phone;

import ru.valvonex.client.material.presenter.myivi.bindcontact.common.BaseBindContactInputPagePresenter;
import ru.valvonex.client.material.viewmodel.myivi.bindcontact.phone.BindPhonePageNavigator;

public interface BindPhoneEnterPasswordPagePresenter extends BaseBindContactInputPagePresenter<BindPhonePageNavigator> {

    boolean addToBackStackNeeded();

    void onLinkButtonClicked();
}

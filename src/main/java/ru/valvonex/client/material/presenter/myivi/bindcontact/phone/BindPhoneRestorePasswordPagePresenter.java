/*
 * Phone-flow info-page contract typed to BindPhonePageNavigator, adding a single restorePassword
 * action to the shared info-page methods.
 */
package ru.valvonex.client.material.presenter.myivi.bindcontact.phone;

import ru.valvonex.client.material.presenter.myivi.bindcontact.common.BaseBindContactInfoPagePresenter;
import ru.valvonex.client.material.viewmodel.myivi.bindcontact.phone.BindPhonePageNavigator;

public interface BindPhoneRestorePasswordPagePresenter extends BaseBindContactInfoPagePresenter<BindPhonePageNavigator> {

    void restorePassword();
}

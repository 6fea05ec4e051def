/*
 * Ties the email flow's confirmation page to the shared info-page presenter contract, using
 * BindEmailPageNavigator as its navigator type.
 */
package ru.valvonex.client.material.presenter.myivi.bindcontact.email;

import ru.valvonex.client.material.presenter.myivi.bindcontact.common.BaseBindContactInfoPagePresenter;
import ru.valvonex.client.material.viewmodel.myivi.bindcontact.email.BindEmailPageNavigator;

public interface BindEmailConfirmPagePresenter extends BaseBindContactInfoPagePresenter<BindEmailPageNavigator> {

}

/*
 * Ties the phone flow's number-entry page to the shared input-page presenter contract, typed to
 * BindPhonePageNavigator, and adds no methods.
 */
package ru.valvonex.client.material.presenter.myivi.bindcontact.phone;

import ru.valvonex.client.material.presenter.myivi.bindcontact.common.BaseBindContactInputPagePresenter;
import ru.valvonex.client.material.viewmodel.myivi.bindcontact.phone.BindPhonePageNavigator;

public interface BindEnterPhonePagePresenter extends BaseBindContactInputPagePresenter<BindPhonePageNavigator> {

}

/*
 * Ties the phone flow's completion page to the shared complete-page presenter contract, typed to
 * BindPhonePageNavigator, and adds no methods of its own.
 */
package ru.valvonex.client.material.presenter.myivi.bindcontact.phone;

import ru.valvonex.client.material.presenter.myivi.bindcontact.common.BaseBindContactCompletePagePresenter;
import ru.valvonex.client.material.viewmodel.myivi.bindcontact.phone.BindPhonePageNavigator;

public interface BindPhoneCompletePagePresenter extends BaseBindContactCompletePagePresenter<BindPhonePageNavigator> {

}

/*
 * Ties the phone flow's code-entry page to the shared SMS-code page presenter contract, typed to
 * BindPhonePageNavigator, and adds no methods.
 */
package ru.valvonex.client.material.presenter.myivi.bindcontact.phone;

import ru.valvonex.client.material.presenter.myivi.bindcontact.common.BaseBindContactEnterSmsCodePagePresenter;
import ru.valvonex.client.material.viewmodel.myivi.bindcontact.phone.BindPhonePageNavigator;

public interface BindPhoneEnterSmsCodePagePresenter extends BaseBindContactEnterSmsCodePagePresenter<BindPhonePageNavigator> {

}

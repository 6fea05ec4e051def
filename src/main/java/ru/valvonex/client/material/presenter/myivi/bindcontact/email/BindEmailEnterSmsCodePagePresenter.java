/*
 * Ties the email flow's code-entry page to the shared SMS-code page presenter contract, typed to
 * BindEmailPageNavigator, and adds no methods.
 */
package ru.valvonex.client.material.presenter.myivi.bindcontact.email;

import ru.valvonex.client.material.presenter.myivi.bindcontact.common.BaseBindContactEnterSmsCodePagePresenter;
import ru.valvonex.client.material.viewmodel.myivi.bindcontact.email.BindEmailPageNavigator;

public interface BindEmailEnterSmsCodePagePresenter extends BaseBindContactEnterSmsCodePagePresenter<BindEmailPageNavigator> {

}

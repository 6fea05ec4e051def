/*
 * Ties the phone flow's error page to the shared error-page presenter contract, typed to
 * BindPhonePageNavigator, and adds no methods.
 */
package ru.valvonex.client.material.presenter.myivi.bindcontact.phone;

import ru.valvonex.client.material.presenter.myivi.bindcontact.common.BaseBindContactErrorPagePresenter;
import ru.valvonex.client.material.viewmodel.myivi.bindcontact.phone.BindPhonePageNavigator;

public interface BindPhoneErrorPagePresenter extends BaseBindContactErrorPagePresenter<BindPhonePageNavigator> {

}

/*
 * Ties the email flow's error page to the shared error-page presenter contract, typed to
 * BindEmailPageNavigator, and adds no methods.
 */
package ru.valvonex.client.material.presenter.myivi.bindcontact.email;

import ru.valvonex.client.material.presenter.myivi.bindcontact.common.BaseBindContactErrorPagePresenter;
import ru.valvonex.client.material.viewmodel.myivi.bindcontact.email.BindEmailPageNavigator;

public interface BindEmailErrorPagePresenter extends BaseBindContactErrorPagePresenter<BindEmailPageNavigator> {

}

/*
 * Ties the email flow's address-entry page to the shared input-page presenter contract, typed to
 * BindEmailPageNavigator, and adds no methods.
 */
package ru.valvonex.client.material.presenter.myivi.bindcontact.email;

import ru.valvonex.client.material.presenter.myivi.bindcontact.common.BaseBindContactInputPagePresenter;
import ru.valvonex.client.material.viewmodel.myivi.bindcontact.email.BindEmailPageNavigator;

public interface BindEnterEmailPagePresenter extends BaseBindContactInputPagePresenter<BindEmailPageNavigator> {

}

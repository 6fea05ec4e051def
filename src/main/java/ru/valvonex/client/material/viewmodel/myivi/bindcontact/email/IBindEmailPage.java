/*
 * Joins the layout-page contract keyed by the email PageType with the bind-contact page contract
 * tied to BindEmailPageNavigator, so the navigator can build, initialize and show all four email
 * pages through one type.
 */
package ru.valvonex.client.material.viewmodel.myivi.bindcontact.email;

import ru.valvonex.client.material.viewmodel.IBaseLayoutPage;
import ru.valvonex.client.material.viewmodel.myivi.bindcontact.common.IBaseBindContactPage;

public interface IBindEmailPage extends IBaseLayoutPage<BindEmailPageNavigator.PageType>,
        IBaseBindContactPage<BindEmailPageNavigator> {
}

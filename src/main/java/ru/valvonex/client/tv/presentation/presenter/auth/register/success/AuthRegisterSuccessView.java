/*
 * View contract for the registration-success screen; it adds nothing beyond BaseAuthView.
 */
package ru.valvonex.client.tv.presentation.presenter.auth.register.success;

import ru.valvonex.client.tv.presentation.presenter.auth.base.BaseAuthView;

public interface AuthRegisterSuccessView extends BaseAuthView {

}

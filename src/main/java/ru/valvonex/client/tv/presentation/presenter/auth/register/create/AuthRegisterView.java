/*
 * View contract for the registration presenter; it adds nothing beyond BaseAuthView.
 */
package ru.valvonex.client.tv.presentation.presenter.auth.register.create;

import ru.valvonex.client.tv.presentation.presenter.auth.base.BaseAuthView;

public interface AuthRegisterView extends BaseAuthView {
}

/*
 * Declares the abstract presenter for the registration-success screen, binding BaseAuthPresenter
 * to AuthRegisterSuccessView.
 */
package ru.valvonex.client.tv.presentation.presenter.auth.register.success;

import ru.valvonex.client.tv.presentation.presenter.auth.base.BaseAuthPresenter;

public abstract class AuthRegisterSuccessPresenter extends BaseAuthPresenter<AuthRegisterSuccessView> {
}

/*
 * Registration presenter contract that adds a password-change callback to the base auth presenter.
 */
package ru.valvonex.client.tv.presentation.presenter.auth.register.create;

import ru.valvonex.client.tv.presentation.presenter.auth.base.BaseAuthPresenter;

public abstract class AuthRegisterPresenter extends BaseAuthPresenter<AuthRegisterView> {

    public abstract void onPasswordChange(String password);
}

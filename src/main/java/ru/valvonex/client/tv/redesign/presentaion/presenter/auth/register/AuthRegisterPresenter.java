/*
 * Register screen presenter contract, which besides the base auth actions receives each password
 * field edit.
 */
package ru.valvonex.client.tv.redesign.presentaion.presenter.auth.register;

import ru.valvonex.client.tv.redesign.presentaion.presenter.auth.base.BaseAuthPresenter;

public abstract class AuthRegisterPresenter extends BaseAuthPresenter<AuthRegisterView> {

    public abstract void onPasswordChanged(final String password);

}

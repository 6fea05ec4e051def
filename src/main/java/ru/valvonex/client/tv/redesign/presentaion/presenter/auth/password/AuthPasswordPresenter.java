/*
 * Base contract for the password step: presenters take each password edit and can start a password
 * reset.
 */
package ru.valvonex.client.tv.redesign.presentaion.presenter.auth.password;

import ru.valvonex.client.tv.redesign.presentaion.presenter.auth.base.BaseAuthPresenter;

public abstract class AuthPasswordPresenter extends BaseAuthPresenter<AuthPasswordView> {

  public abstract void onPasswordChange(String password);

  public abstract void resetPassword();

}

/*
 * Base contract for the login step: presenters receive each edit of the login field.
 */
package ru.valvonex.client.tv.redesign.presentaion.presenter.auth.login;

import ru.valvonex.client.tv.redesign.presentaion.presenter.auth.base.BaseAuthPresenter;

public abstract class AuthLoginPresenter extends BaseAuthPresenter<AuthLoginView> {

  public abstract void onLoginChanged(String login);

}

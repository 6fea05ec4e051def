/*
 * Declares the presenter contract for the TV login-by-code screen, built on the shared auth
 * presenter base and bound to AuthCodeView. It covers moving between the login and code screens,
 * getting a code or a new one, closing, and sending popup analytics events.
 */
package ru.valvonex.client.tv.redesign.presentaion.presenter.auth.code;

import ru.valvonex.client.tv.redesign.presentaion.presenter.auth.base.BaseAuthPresenter;

public abstract class AuthCodePresenter extends BaseAuthPresenter<AuthCodeView> {

    public abstract void showAuthLoginFragment();

    public abstract void showAuthCodeFragment();

    public abstract void requestLoginCode();

    public abstract void requestNewLoginCode();

    public abstract void close();

    public abstract void rocketPopupImpression(String popupId, String popupTitle);

    public abstract void rocketPopupButtonClicked(String popupId, String popupTitle);

    public abstract void rocketPopupCancel();
}

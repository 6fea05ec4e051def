/*
 * Abstract presenter for the phone-code screen that adds start, code submission and first-input
 * hooks to the base auth presenter.
 */
package ru.valvonex.client.tv.redesign.presentaion.presenter.auth.phone;

import ru.valvonex.client.tv.redesign.presentaion.presenter.auth.base.BaseAuthPresenter;

public abstract class AuthPhonePresenter extends BaseAuthPresenter<AuthPhoneView> {
    public abstract void onStart();

    public abstract void register(String pin);

    public abstract void onStartInput();
}

/*
 * Assigns the injected AuthCodePresenter straight to the field; sharing the package lets it reach
 * the protected field.
 */
package ru.valvonex.client.tv.redesign.ui.fragment.auth.method;

import ru.valvonex.client.tv.redesign.presentaion.presenter.auth.code.AuthCodePresenter;

public final class AuthMethodFragment_MembersInjector {
    public static void injectMPresenter(
            AuthMethodFragment instance, AuthCodePresenter mPresenter) {
        instance.mPresenter = mPresenter;
    }
}

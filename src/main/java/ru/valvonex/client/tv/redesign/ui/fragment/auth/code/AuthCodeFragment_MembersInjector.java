/*
 * Sets the injected AuthCodePresenter directly on the field, which works because this class shares
 * the fragment's package.
 */
package ru.valvonex.client.tv.redesign.ui.fragment.auth.code;

import ru.valvonex.client.tv.redesign.presentaion.presenter.auth.code.AuthCodePresenter;

public final class AuthCodeFragment_MembersInjector {
    public static void injectMPresenter(
            AuthCodeFragment instance, AuthCodePresenter mPresenter) {
        instance.mPresenter = mPresenter;
    }
}

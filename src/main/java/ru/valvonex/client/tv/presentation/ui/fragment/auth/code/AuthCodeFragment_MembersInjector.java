/*
 * Static setter that writes the presenter into the fragment's protected field, which it can reach
 * from the same package.
 */
package ru.valvonex.client.tv.presentation.ui.fragment.auth.code;

import ru.valvonex.client.tv.presentation.presenter.auth.code.AuthCodePresenter;

public final class AuthCodeFragment_MembersInjector {
    public static void injectMPresenter(AuthCodeFragment instance, AuthCodePresenter mPresenter) {
        instance.mPresenter = mPresenter;
    }
}

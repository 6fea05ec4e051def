/*
 * Writes the presenter directly into AuthMethodFragment's mPresenter, so that field cannot be
 * private.
 */
package ru.valvonex.client.tv.presentation.ui.fragment.auth.method;

import ru.valvonex.client.tv.presentation.presenter.auth.code.AuthCodePresenter;

public final class AuthMethodFragment_MembersInjector {
    public static void injectMPresenter(AuthMethodFragment instance, AuthCodePresenter mPresenter) {
        instance.mPresenter = mPresenter;
    }
}

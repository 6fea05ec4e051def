/*
 * Screen operations the code presenter calls: show a code, a loading state, an expired notice, and
 * the login button label.
 */
package ru.valvonex.client.tv.redesign.presentaion.presenter.auth.code;

import ru.valvonex.client.tv.redesign.presentaion.presenter.auth.base.BaseAuthView;

public interface AuthCodeView extends BaseAuthView {
    void showCode(final String code);

    void showCodeLoading();

    void showCodeExpired();

    void setLoginButtonText(final CharSequence text);
}

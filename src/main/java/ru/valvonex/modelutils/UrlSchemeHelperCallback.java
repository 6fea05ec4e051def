/*
 * Immutable holder for what parseAndInvoke captured from a link: whether an iat or session exists,
 * the iat, session, email and password, and the original handler. It is passed to
 * ReflectUtils.createFilteringProxy as the DelegateCallback.
 */
package ru.valvonex.modelutils;

import ru.valvonex.utils.ReflectUtils;

public final class UrlSchemeHelperCallback implements ReflectUtils.DelegateCallback {
    private final boolean hasIat;
    private final UrlSchemeHelper.UrlSchemeHandler handler;
    private final String iat;
    private final boolean hasSession;
    private final String session;
    private final String email;
    private final String password;

    public UrlSchemeHelperCallback(boolean hasIat, UrlSchemeHelper.UrlSchemeHandler handler, String iat, boolean hasSession, String session, String email, String password) {
        this.hasIat = hasIat;
        this.handler = handler;
        this.iat = iat;
        this.hasSession = hasSession;
        this.session = session;
        this.email = email;
        this.password = password;
    }

}

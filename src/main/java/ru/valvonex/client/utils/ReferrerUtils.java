/*
 * Matches the device manufacturer case-insensitively. Optionally, it also requires that the
 * referrer's "from" value, as returned by UrlSchemeHelper.filter, equals "htmlapp".
 */
package ru.valvonex.client.utils;

import android.os.Build;

import ru.valvonex.modelutils.UrlSchemeHelper;

public final class ReferrerUtils {
    public static boolean isSony() {
        return "SONY".equalsIgnoreCase(Build.MANUFACTURER);
    }

    public static boolean isSonyWithReferrer(final String referrer) {
        return "htmlapp".equals(UrlSchemeHelper.filter(referrer, "from")) && isSony();
    }

}

package ru.valvonex.utils;

import android.os.Bundle;

/**
 * Text forms of bundles, for logs.
 */
public final class BundleUtils {

    private BundleUtils() {
    }

    /**
     * The bundle's entries as "{key=value, ...}", in the bundle's key order.
     */
    public static String toString(final Bundle bundle) {
        final StringBuilder sb = new StringBuilder("{");
        for (final String key : bundle.keySet()) {
            if (sb.length() > 1) {
                sb.append(", ");
            }
            sb.append(key).append('=').append(bundle.get(key));
        }
        return sb.append('}').toString();
    }
}

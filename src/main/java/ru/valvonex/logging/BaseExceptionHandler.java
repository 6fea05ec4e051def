package ru.valvonex.logging;

import android.os.Bundle;

import ru.valvonex.logging.applog.ExceptionHandler;

/**
 * Subclasses implement every ExceptionHandler method; this base only turns the extra values into
 * the text they report.
 */
public abstract class BaseExceptionHandler implements ExceptionHandler {

    /**
     * The extra values as "key: value" lines, in the bundle's key order; null without a bundle.
     */
    protected static String prepareDetails(final Bundle details) {
        if (details == null) {
            return null;
        }
        final StringBuilder sb = new StringBuilder();
        for (final String key : details.keySet()) {
            if (sb.length() > 0) {
                sb.append('\n');
            }
            sb.append(key).append(": ").append(details.get(key));
        }
        return sb.toString();
    }
}

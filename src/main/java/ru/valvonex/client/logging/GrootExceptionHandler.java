/*
 * Forwards handled exceptions to Groot tracking as GrootException events. The supplied details
 * bundle, or one built from the throwable's message, is turned into a message string by the
 * inherited prepareDetails.
 */
package ru.valvonex.client.logging;

import android.os.Bundle;
import android.text.TextUtils;

import ru.valvonex.client.groot.GrootHelper;
import ru.valvonex.logging.BaseExceptionHandler;
import ru.valvonex.models.groot.GrootException;

public final class GrootExceptionHandler extends BaseExceptionHandler {

    @Override
    public final void handleException(Throwable throwable, int severity, int category, Bundle map) {
        final String message;
        if (map != null) {
            message = prepareDetails(map);
        } else {
            // Without a details bundle, a one-entry bundle under key "message" carries the
            // throwable's own message into prepareDetails.
            final Bundle bundle = new Bundle();
            bundle.putString("message", throwable.getMessage());
            message = prepareDetails(bundle);
        }
        // Nothing is tracked for a null or empty message, or when severity or category is zero or
        // negative; for example, severity 0 alone drops the event.
        if (!TextUtils.isEmpty(message) && (severity > 0) && (category > 0)) {
            GrootHelper.trackGroot(new GrootException(severity, category, message));
        }
    }
}

/*
 * Sends handled exceptions to GrootHelper as GrootException events, with details taken from the
 * extras or from the exception message.
 */
package ru.valvonex.framework.utils;

import android.os.Bundle;
import android.text.TextUtils;

import ru.valvonex.framework.model.GrootHelper;
import ru.valvonex.logging.BaseExceptionHandler;
import ru.valvonex.models.groot.GrootException;

public final class GrootExceptionHandler extends BaseExceptionHandler {

    @Override
    public final void handleException(Throwable ex, int subsiteId, int versionCode, Bundle extradetails) {
        String details;
        // Without extras, a bundle holding only the exception message under "message" is formatted
        // instead.
        if (extradetails != null) {
            details = prepareDetails(extradetails);
        } else {
            final Bundle message = new Bundle();
            message.putString("message", ex.getMessage());

            details = prepareDetails(message);
        }

        // Nothing is sent when details are empty or either id is zero or negative; subsiteId 0,
        // for example, drops the report.
        if (!TextUtils.isEmpty(details) && subsiteId > 0 && versionCode > 0) {
            GrootHelper.trackGroot(new GrootException(subsiteId, versionCode, details));
        }
    }
}

/*
 * Reports handled exceptions to Crashlytics as non-fatal issues, writing device parameters first
 * so they go with each report.
 */
package ru.valvonex.framework.utils;

import android.os.Bundle;

import com.crashlytics.android.Crashlytics;

import ru.valvonex.logging.BaseExceptionHandler;
import ru.valvonex.logging.DeviceParametersLogger;
import ru.valvonex.tools.EventBus;

public final class CrashlyticsExceptionHandler extends BaseExceptionHandler {
    @Override
    public final void handleException(Throwable ex, int versionCode, int customMessageRid, Bundle extradetails) {
        // An OutOfMemoryError also posts a view message through EventBus before the report is
        // built.
        if (ex instanceof OutOfMemoryError) {
            EventBus.getInst().sendViewMessage(120922);
        }

        final String details = prepareDetails(extradetails);
        logNonFatal(ex, details);
    }

    /**
     * Each step has its own catch of Throwable, so a failure in device logging or in Crashlytics
     * is printed and never blocks the other step or reaches the caller. When details are given,
     * the original exception becomes the cause of a new Throwable whose message is the details
     * text.
     */
    public static void logNonFatal(Throwable ex, String details) {
        try {
            DeviceParametersLogger.writeCrashlyticsDeviceParameters(EventBus.getInst().mContext);
        }
        catch (Throwable t) {
            t.printStackTrace();
        }

        if (details != null) {
            try {
                Crashlytics.logException(new Throwable(details, ex));
            }
            catch (Throwable t) {
                t.printStackTrace();
            }
        } else {
            try {
                Crashlytics.logException(ex);
            }
            catch (Throwable t) {
                t.printStackTrace();
            }
        }
    }
}

package nsk.ads.sdk.library.common.logs;

import android.util.Log;

/**
 * Logs of the NSK ads SDK, one tag per area; the stub and configuration logs only when extended
 * logging is on.
 */
public final class NLog {

    private static volatile boolean extendedLog = false;

    private NLog() {
    }

    public static void setExtendedLog(boolean enabled) {
        extendedLog = enabled;
    }

    public static void printAdsLog(String message) {
        Log.d("NSK_ADS", String.valueOf(message));
    }

    public static void printScte(String message) {
        if (extendedLog) Log.d("NSK_SCTE", String.valueOf(message));
    }

    public static void printSctePublic(String message) {
        Log.d("NSK_SCTE", String.valueOf(message));
    }

    public static void printConfLog(String message) {
        if (extendedLog) Log.d("NSK_CONF", String.valueOf(message));
    }

    public static void printStubLog(String message) {
        if (extendedLog) Log.d("NSK_STUB", String.valueOf(message));
    }
}

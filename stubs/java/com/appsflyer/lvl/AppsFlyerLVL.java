/*
 * Stand-in for the AppsFlyer SDK's licence verification module (com.appsflyer:lvl), which no registry here serves.
 * The AppsFlyer SDK (af-android-sdk) calls it when it logs an event; on the JVM its absence breaks the SDK's class that
 * names it. As a stand-in for a licence server it always refuses: the listener is told of a failure.
 */
package com.appsflyer.lvl;

import android.content.Context;

public final class AppsFlyerLVL {

    public interface resultListener {
        void onLvlResult(String signedData, String signature);

        void onLvlFailure(Exception e);
    }

    public static void checkLicense(long nonce, Context context, resultListener listener) {
        listener.onLvlFailure(new Exception("licence verification is not available"));
    }
}

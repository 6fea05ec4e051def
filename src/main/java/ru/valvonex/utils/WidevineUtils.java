/*
 * Lazily creates one process-wide DrmManagerClient using double-checked locking on DRM_LOCK. The
 * volatile field lets other threads see the fully built client once it is assigned. The client is
 * built from the application context, and its info and error events are logged under the "WVM"
 * tag. SecurityLevel pairs each level with a short token.
 */
package ru.valvonex.utils;

import android.content.Context;
import android.drm.DrmManagerClient;
import android.util.Log;

public class WidevineUtils {
    public final static Object DRM_LOCK = new Object();
    public static volatile DrmManagerClient sDrmManagerClient;

    public static DrmManagerClient getDrmManagerClient(Context context) {
        Assert.assertNotNull(context);
        if (sDrmManagerClient == null) {
            synchronized (DRM_LOCK) {
                // Checked again under the lock so that two threads passing the outer check at once
                // create only one client.
                if (sDrmManagerClient == null) {
                    // Uses the application context so the shared client does not keep the caller's
                    // own context.
                    sDrmManagerClient = new DrmManagerClient(context.getApplicationContext());
                    sDrmManagerClient
                            .setOnInfoListener(
                                    (drmManagerClient, drmInfoEvent) -> {
                                        Log.d("WVM", "Info Message: " + drmInfoEvent.getMessage()
                                                + " Type: " + drmInfoEvent.getType());
                                    });
                    sDrmManagerClient
                            .setOnErrorListener(
                                    (drmManagerClient, drmErrorEvent) -> {
                                        Log.d("WVM", "Error Message: "
                                                + drmErrorEvent.getMessage()
                                                + " Type: "
                                                + drmErrorEvent.getType());
                                    });
                }
            }
        }
        return sDrmManagerClient;
    }

    public enum SecurityLevel {
        UNKNWON, LEVEL_1("L1"), LEVEL_3("L3"), LEVEL_4("L4");

        /**
         * UNKNWON uses this constructor, so its Token is null.
         */
        SecurityLevel() {
            this(null);
        }

        SecurityLevel(String token) {
            Token = token;
        }

        public final String Token;
    }

}

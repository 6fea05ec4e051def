/*
 * Decides whether the device can handle Widevine .wvm content. The answer is kept in preferences
 * as an int, so DrmManagerClient.canHandle is queried only while no cached value exists. Below API
 * 11 the answer is false and the cache is not touched.
 */
package ru.valvonex.client.media;

import android.content.Context;
import android.drm.DrmManagerClient;
import android.os.Build;

import ru.valvonex.tools.PreferencesManager;

public class WidevineUtils {
    private static String WIDEVINE_IS_SUPPORTED_KEY = "widevine_is_supported_key";
    public static String WIDEVINE_MIMETYPE = "video/wvm";

    public static boolean isSupported(Context context) {
        boolean result;
        // The android.drm package arrived in API 11, so older devices are reported as unsupported.
        if (Build.VERSION.SDK_INT < 11) {
            return false;
        } else {
            DrmManagerClient drmManager = new DrmManagerClient(context);
            result = isSupported(context, drmManager);
            if (Build.VERSION.SDK_INT >= 16) {
                drmManager.release();
            }

        }
        return result;
    }

    private static boolean isSupported(Context context, DrmManagerClient drmManager) {
        // cached value: -1 unknown, 1 supported, 0 not supported
        int isSupportedI = PreferencesManager.getInst().get(WIDEVINE_IS_SUPPORTED_KEY, -1);
        boolean canUse;
        // Only a stored 1 means supported. Any other non -1 value reads as unsupported.
        if (isSupportedI != -1) {
            canUse = isSupportedI == 1;
        } else {
            canUse = drmManager.canHandle(".wvm", WIDEVINE_MIMETYPE);
            // Storing the answer right away lets later calls skip the canHandle query.
            PreferencesManager.getInst().put(WIDEVINE_IS_SUPPORTED_KEY, canUse ? 1 : 0);
        }

        return canUse;
    }
}

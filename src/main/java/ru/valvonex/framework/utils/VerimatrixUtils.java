/*
 * Reads, generates and caches a device identifier in preferences. getDeviceId first looks up a
 * stored id. In the non-Comigo path, a missing or skipped id is rebuilt by generateDeviceId and
 * saved under PREF_DEVICE_ID_NO_MAC so later calls reuse it. The Comigo path only reads
 * PREF_COMIGO_DEVICE_ID. The legacy key PREF_DEVICE_ID is read or removed separately.
 */
package ru.valvonex.framework.utils;

import android.content.Context;
import android.os.Build;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import ru.valvonex.logging.L;
import ru.valvonex.tools.PreferencesManager;
import ru.valvonex.framework.model.api.BaseRequester;
import ru.valvonex.models.user.VerimatrixToken;

public class VerimatrixUtils {
    private static final String DEFAULT_UNDEFINED_ANDROID_ID = "android_id";
    private static final String BUILD_SERIAL_UNKNOWN = "unknown";
    private static final String TEXT_NULL_CONSTANT = "null";

    /**
     * Uses the stored id when present and generates one only if none is saved.
     */
    public static String getDeviceId(Context context, int appVersion) {
        return getDeviceId(context, appVersion, false);
    }

    public static String getDeviceIdOld() {
        return  PreferencesManager.getInst().get("PREF_DEVICE_ID" , (String) null);
    }

    public static void removeDeviceIdOld() {
        PreferencesManager.getInst().remove("PREF_DEVICE_ID");
    }

    /**
     * With forceGenerate true the stored PREF_DEVICE_ID_NO_MAC value is ignored, so a new id is
     * generated and overwrites it.
     */
    public static String getDeviceId(final Context context, final int appVersion, final boolean forceGenerate) {
        return getDeviceId(context, appVersion, forceGenerate, false);
    }

    public static String getDeviceId(final Context context, final int appVersion, final boolean forceGenerate, final boolean forComigo) {
        String deviceId = getStoredDeviceId(forceGenerate, forComigo);
        // Generation is skipped for Comigo, so a missing Comigo id returns null.
        if (deviceId == null && !forComigo) {
            deviceId = generateDeviceId(context, appVersion);
            // A null result, such as with no network, is not stored, so the next call tries again.
            if (!TextUtils.isEmpty(deviceId)) {
                PreferencesManager.getInst().put("PREF_DEVICE_ID_NO_MAC", deviceId);
            }
        }
        return deviceId;
    }

    @Nullable
    private static String getStoredDeviceId(final boolean forceGenerate, final boolean forComigo) {
        String deviceId = null;
        if (forComigo) {
            deviceId = PreferencesManager.getInst().get("PREF_COMIGO_DEVICE_ID", (String) null);
        } else if (!forceGenerate) {
            deviceId = PreferencesManager.getInst().get("PREF_DEVICE_ID_NO_MAC", (String) null);
        }
        return deviceId;
    }

    public static String getStoredDeviceId() {
        return getStoredDeviceId(false, false);
    }

    /**
     * Returns null with no network connection or when no source adds any characters; otherwise the
     * parts are joined with no separator.
     */
    private static String generateDeviceId(final Context context, final int appVersion) {
        String deviceId = null;
        if (NetworkUtils.isNetworkConnected(context)) {
            final StringBuilder id = new StringBuilder();
            // Advertising id failures are logged and swallowed so the serial and token sources can
            // still supply the id.
            try {
                AdvertisingIdClient.Info adInfo = AdvertisingIdClient.getAdvertisingIdInfo(context);
                String adId = adInfo.getId();
                if (adId != null) {
                    id.append(adId);
                }
            } catch (Exception e) {
                L.e(e);
            }
            // A serial that is empty, or equals unknown or null ignoring case, is treated as
            // absent.
            if (!TextUtils.isEmpty(Build.SERIAL) && !BUILD_SERIAL_UNKNOWN.equalsIgnoreCase(Build.SERIAL) && !TEXT_NULL_CONSTANT.equalsIgnoreCase(Build.SERIAL)) {
                id.append(Build.SERIAL);
            }
            if (!TextUtils.isEmpty(DEFAULT_UNDEFINED_ANDROID_ID) && !DEFAULT_UNDEFINED_ANDROID_ID.equalsIgnoreCase(DEFAULT_UNDEFINED_ANDROID_ID) && !TEXT_NULL_CONSTANT.equalsIgnoreCase(DEFAULT_UNDEFINED_ANDROID_ID)) {
                id.append(DEFAULT_UNDEFINED_ANDROID_ID);
            }

            // Fall back to the Verimatrix token when no hardware or advertising id is available
            if (id.length() == 0) {
                final VerimatrixToken verimatrixToken = BaseRequester.getVerimatrixToken(appVersion);
                if (verimatrixToken != null) id.append(verimatrixToken.token);
            }
            // Leaves deviceId null rather than empty when nothing was appended.
            if (id.length() != 0) deviceId = id.toString();
        }
        return deviceId;
    }
}

/*
 * Collects device, app, locale, network and ad-tracking facts into one sorted key/value map, which
 * init fills from the running device (or initMock from fixed test values) and the two fill
 * overloads then copy into a JSON payload or a request builder. The enum singleton holds both the
 * map and the tracking flag, so fill only sees what an earlier init stored, and adds nothing
 * before that. Null or empty values are never stored.
 */
package ru.valvonex.logging;

import android.content.Context;
import android.net.NetworkInfo;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.VisibleForTesting;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;

import java.io.IOException;
import java.util.Locale;
import java.util.Map;
import java.util.SortedMap;
import java.util.TimeZone;
import java.util.TreeMap;

import org.json.JSONException;
import org.json.JSONObject;

import ru.valvonex.model.api.RequestBuilder;
import ru.valvonex.tools.SecureIdProvider;
import ru.valvonex.utils.BrandModelProvider;
import ru.valvonex.utils.NetworkUtils;

public enum AdditionalAdvParameters {
    INSTANCE;

    public static final String DEVICE_TYPE = "dvtp";
    private static final String DEVICE_TYPE_ANDROID = "3";
    public static final String DEVICE = "mytarget_device";
    private static final String OS_ANDROID = "Android";
    public static final String OS = "mytarget_os";
    public static final String OS_VERSION = "mytarget_osver";
    public static final String MANUFACTURE = "mytarget_manufacture";
    public static final String APP_VERSION = "mytarget_appver";
    public static final String APP_BUILD = "mytarget_appbuild";
    public static final String ANDROID_ID = "mytarget_android_id";
    public static final String LANGUAGE = "mytarget_lang";
    public static final String APP_LANG = "mytarget_app_lang";
    public static final String MAC_ADDRESS = "mac";
    public static final String TIMEZONE = "mytarget_timezone";
    public static final String APP = "mytarget_app";
    public static final String ADVERTISING_TRACKING_ENABLED = "mytarget_advertising_tracking_enabled";
    public static final String CONNECTION = "mytarget_connection";

    /**
     * A TreeMap keeps keys sorted, so both fill overloads emit entries in alphabetical key order.
     */
    private final SortedMap<String, String> mParametersMap = new TreeMap<>();
    private boolean mIsTrackingEnabled;

    public void fill(JSONObject data) {
        if (data != null) {
            try {
                // JSONObject.put replaces any key already present in data; a JSONException ends
                // the loop, keeping the entries copied before it.
                for (Map.Entry<String, String> entry : mParametersMap.entrySet()) {
                    data.put(entry.getKey(), entry.getValue());
                }
            } catch (JSONException ignored) {
            }
        }
    }

    public void fill(RequestBuilder builder) {
        if (builder != null) {
            for (Map.Entry<String, String> entry : mParametersMap.entrySet()) {
                String key = entry.getKey();
                // The builder receives the value first and the key second.
                builder.putParam(entry.getValue(), key);
            }
        }
    }

    private void put(String key, String value) {
        // A null key or a null or empty value is skipped without removing an older entry. For
        // example, an offline init stores "" for CONNECTION, so a "wifi" from an earlier init
        // stays.
        if (key != null && !TextUtils.isEmpty(value)) {
            mParametersMap.put(key, value);
        }
    }

    @VisibleForTesting
    public void clearMock(){
        mParametersMap.clear();
    }

    public void init(Context context, String appVersion, String buildNumber) {
        put(DEVICE_TYPE, DEVICE_TYPE_ANDROID);
        put(DEVICE, BrandModelProvider.getDevice());
        put(OS, OS_ANDROID);
        put(OS_VERSION, Build.VERSION.RELEASE);
        put(MANUFACTURE, BrandModelProvider.getManufacturer());
        put(APP, context.getPackageName());
        put(APP_VERSION, appVersion);
        put(APP_BUILD, buildNumber);

        put(LANGUAGE, Locale.getDefault().getLanguage());
        put(APP_LANG, context.getResources().getConfiguration().locale.getLanguage());
        // Because put drops empty values, no "mac" entry is ever added by init.
        put(MAC_ADDRESS, ""); // не передаем mac-адрес пользователя

        TimeZone tz = TimeZone.getDefault();

        // Short zone name and ID are joined with no separator, e.g. "MSK" + "Europe/Moscow" gives
        // "MSKEurope/Moscow".
        put(TIMEZONE, tz.getDisplayName(false, TimeZone.SHORT) + tz.getID());
        put(ANDROID_ID, SecureIdProvider.sAndroidId);
        AdvertisingIdClient.Info info = null;
        try {
            // This is a blocking Play services query. Any of the three caught exceptions leaves
            // info null, so tracking is then reported as disabled ("0").
            info = AdvertisingIdClient.getAdvertisingIdInfo(context);
        } catch (GooglePlayServicesNotAvailableException | GooglePlayServicesRepairableException | IOException ignored) {
        }
        // Tracking counts as enabled only when the ID info was obtained and the user has not
        // limited ad tracking.
        mIsTrackingEnabled = info != null && !info.isLimitAdTrackingEnabled();
        put(ADVERTISING_TRACKING_ENABLED,  mIsTrackingEnabled ? "1" : "0");
        NetworkInfo activeNetworkInfo = NetworkUtils.getActiveNetworkInfo(context);
        String connectionName = null;
        if (activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting()) {
            connectionName = activeNetworkInfo.getTypeName();
        }
        // A connected type name is lowercased, e.g. "WIFI" becomes "wifi"; no connection gives "",
        // which put skips.
        put(CONNECTION, connectionName != null ? connectionName.toLowerCase() : "");
    }

    @VisibleForTesting
    public void initMock(){
        put(DEVICE_TYPE, "deviceType");
        put(DEVICE, "device");
        put(OS, "android");
        put(OS_VERSION, "osVersion");
        put(MANUFACTURE, "manufacturer");
        put(APP, "ru.valvonex.client");
        put(APP_VERSION, "appversion");
        put(APP_BUILD, "buildNumber");

        put(LANGUAGE, "language");
        put(APP_LANG, "appLanguage");
        put(MAC_ADDRESS, "macAddress");
        put(TIMEZONE, "timezone");
        put(ANDROID_ID, "androidId");
        mIsTrackingEnabled = false;
        put(ADVERTISING_TRACKING_ENABLED,  mIsTrackingEnabled ? "1" : "0");
        put(CONNECTION, "wifi");
    }

    /**
     * Stays false until init or initMock has run.
     */
    public boolean isTrackingEnabled() {
        return mIsTrackingEnabled;
    }
}

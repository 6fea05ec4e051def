/*
 * Fetches the Google advertising id on an IntentService worker thread and caches it in
 * PreferencesManager under PREF_GOOGLE_ADVERTISING_ID; checkGoogleAdvertisingId starts the service
 * only while no non-empty id is cached.
 */
package ru.valvonex.framework.utils;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;

import java.io.IOException;

import ru.valvonex.logging.L;
import ru.valvonex.tools.PreferencesManager;

/**
 * Класс для получения GoogleAdvertisingId в фоновом потоке.
 *
 * Для использования вызовите AdvertisingIdService.checkGoogleAdvertisingId(context);
 * после этого ид можно получить из PreferencesManager.
 */
public final class AdvertisingIdService extends IntentService {

    private static final String TAG = AdvertisingIdService.class.getSimpleName();

    /**
     * IntentService requires a worker name, and the class's simple name is used for it.
     */
    public AdvertisingIdService() {
        super(TAG);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // getAdvertisingIdInfo blocks, which is why it runs here rather than on the main thread.
        // On any of the caught failures idInfo stays null and nothing is stored, so the next check
        // starts the service again.
        AdvertisingIdClient.Info idInfo = null;
        try {
            idInfo = AdvertisingIdClient.getAdvertisingIdInfo(getApplicationContext());
        } catch (GooglePlayServicesNotAvailableException | GooglePlayServicesRepairableException | IOException e) {
            L.e(e);
        }
        if (idInfo != null) {
            final String advertisingId = idInfo.getId();
            PreferencesManager.getInst().put("PREF_GOOGLE_ADVERTISING_ID", advertisingId);
            L.dTag("Advertising Id", advertisingId);
        }
    }

    public static void checkGoogleAdvertisingId(Context context) {
        final String advertisingId = PreferencesManager.getInst().get("PREF_GOOGLE_ADVERTISING_ID", (String) null);
        // A null or empty cached id triggers a fetch, while a cached one is only logged.
        if (TextUtils.isEmpty(advertisingId)) {
            Intent googleAdvertisingDaemon = new Intent(context, AdvertisingIdService.class);
            context.startService(googleAdvertisingDaemon);
        } else {
            L.dTag("Advertising Id", advertisingId);
        }
    }
}

package ru.valvonex.tools;

import android.content.Context;
import android.content.Intent;

import androidx.core.app.JobIntentService;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;

import java.io.IOException;

public final class AdvertisingIdService extends JobIntentService {

    /**
     * The advertising id this service stored, or null while it has stored none (Play services
     * absent or the lookup failed).
     */
    public static String getAdvertisingId() {
        return PreferencesManager.sInstance.get("PREF_GOOGLE_ADVERTISING_ID", (String) null);
    }

    @Override
    public final void onHandleWork(Intent intent) {
        Context context = getApplicationContext();
        com.google.android.gms.ads.identifier.AdvertisingIdClient.Info idInfo = null;
        try {
            idInfo = AdvertisingIdClient.getAdvertisingIdInfo(context);
        } catch (GooglePlayServicesNotAvailableException | GooglePlayServicesRepairableException | IOException ex) {
            // advertising id is unavailable, nothing to store
        }

        // If the lookup failed, nothing is written and any previously stored id stays.
        if (idInfo != null) {
            final String advId = idInfo.getId();
            PreferencesManager.sInstance.put("PREF_GOOGLE_ADVERTISING_ID", advId);
        }
    }
}

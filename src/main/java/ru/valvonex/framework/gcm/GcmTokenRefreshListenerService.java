/*
 * Reacts to an instance-ID token refresh by starting GcmTokenRefreshService, but only when Google
 * Play services report SUCCESS; otherwise the refresh is dropped.
 */
package ru.valvonex.framework.gcm;

import android.content.Intent;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.iid.InstanceIDListenerService;

public class GcmTokenRefreshListenerService extends InstanceIDListenerService {

    @Override
    public void onTokenRefresh() {
        if (GooglePlayServicesUtil.isGooglePlayServicesAvailable(this) == ConnectionResult.SUCCESS) {
            // The intent carries no sender ID, so the refresh service falls back to the saved one.
            startService(new Intent(this, GcmTokenRefreshService.class));
        }
    }
}

/*
 * Fetches a GCM token on the IntentService worker thread and stores it for GcmHelper.getToken. The
 * sender ID comes from the intent extra, which is then saved, or else from the last saved value.
 * With no sender ID nothing happens. A non-empty token is stored and announced with view message
 * 6304; an empty one removes the stored token.
 */
package ru.valvonex.framework.gcm;

import android.app.IntentService;
import android.content.Intent;
import android.text.TextUtils;

import com.google.android.gms.iid.InstanceID;

import ru.valvonex.logging.L;
import ru.valvonex.tools.EventBus;
import ru.valvonex.tools.PreferencesManager;

public class GcmTokenRefreshService extends IntentService {
    private final static String TAG = GcmTokenRefreshService.class.getSimpleName();
    public GcmTokenRefreshService() {
        super(TAG);
    }

    @Override
    protected void onHandleIntent(final Intent intent) {
        String senderId = null;
        if (intent != null) {
            senderId = intent.getStringExtra("GCM_SENDER_ID");
        }
        if (!TextUtils.isEmpty(senderId)) {
            if (!TextUtils.isEmpty(senderId)) {
                PreferencesManager.getInst().put("GCM_SENDER_ID", senderId);
            } else {
                PreferencesManager.getInst().remove("GCM_SENDER_ID");
            }
        } else {
            // Used when the service is started without the extra, as the refresh listener does;
            // stays empty if no sender ID was ever saved, which ends the work here.
            senderId = PreferencesManager.getInst().get("GCM_SENDER_ID", "");
        }

        if (!TextUtils.isEmpty(senderId)) {
            final InstanceID instanceId = InstanceID.getInstance(this);
            if (instanceId != null) {
                try {
                    final String token = instanceId.getToken(senderId, "GCM");
                    L.d(TAG, "GCM token received, empty = " + TextUtils.isEmpty(token));
                    if (!TextUtils.isEmpty(token)) {
                        PreferencesManager.getInst().put("C2DM_TOKEN_NEW", token);
                    } else {
                        PreferencesManager.getInst().remove("C2DM_TOKEN_NEW");
                    }

                    if (!TextUtils.isEmpty(token)) {
                        EventBus.getInst().sendViewMessage(6304);
                    }

                } catch (Throwable ignore) {
                    // Any failure, errors included, is only logged; neither put nor remove has
                    // run, so the previous token stays stored.
                    L.ee(ignore);
                }
            }
        }
    }

}

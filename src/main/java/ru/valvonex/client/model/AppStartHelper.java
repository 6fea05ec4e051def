/*
 * Process-wide singleton that asks the event bus to save user info once the app version is known.
 * setAppVersion stores the version and tries at once, and saveUserInfo can be called again later
 * to retry once the push token is there.
 */
package ru.valvonex.client.model;

import android.text.TextUtils;

import ru.valvonex.framework.gcm.GcmHelper;
import ru.valvonex.logging.L;
import ru.valvonex.tools.EventBus;

/**
 * Помогает понять, что можно начать отсылать данные на сервер после авторизации.
 */
public final class AppStartHelper {

    public static final AppStartHelper instance = new AppStartHelper();

    /**
     * -1 means the version is not known yet; until it changes, saveUserInfo only logs.
     */
    private int mAppVersion = -1;

    private AppStartHelper() {
    }

    public void setAppVersion(int version){
        mAppVersion = version;
        L.dTag("Auth", "App start ready:" + (mAppVersion != -1));
        saveUserInfo();
    }

    public void saveUserInfo() {
        if (mAppVersion != -1) {
            boolean gcmSupported = GcmHelper.isGcmSupported();
            String token = GcmHelper.getToken();
            L.dTag("Auth", "GcmSupported: "+gcmSupported+"; push enabled:" + GcmHelper.isPushEnabled() + "; token: " + (TextUtils.isEmpty(token) ? "empty" : "present"));
            // Sending is held back only when GCM is supported and the token is empty; without GCM
            // support it goes ahead with no token.
            boolean doNotSend = gcmSupported && TextUtils.isEmpty(token);
            if (!doNotSend) {
                L.dTag("Auth", "Save user info");
                EventBus.getInst().sendModelMessage(1182, mAppVersion, 0, null);
                return;
            }
        }

        L.dTag("Auth", "Can't save user info, not all conditions");
    }
}

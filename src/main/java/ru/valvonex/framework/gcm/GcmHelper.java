/*
 * Static helpers for push settings: a platform-version check, the stored GCM token (empty string
 * when none is saved) and the push on/off flag, which reads as true until something stores it.
 */
package ru.valvonex.framework.gcm;

import android.os.Build;

import ru.valvonex.tools.PreferencesManager;

public final class GcmHelper {

    public static boolean isGcmSupported() {
        // Минимальная версия, которая поддерживается для нашего GCM - Froyo
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO;
    }

    public static String getToken() {
        return PreferencesManager.getInst().get("C2DM_TOKEN_NEW", "");
    }

    public static boolean isPushEnabled() {
        return PreferencesManager.getInst().get("PUSH_ENABLED", true);
    }

    public static void setPushEnabled(final boolean isEnabled) {
        PreferencesManager.getInst().put("PUSH_ENABLED", isEnabled);
    }
}

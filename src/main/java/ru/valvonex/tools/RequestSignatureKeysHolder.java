package ru.valvonex.tools;

import android.util.SparseArray;

import ru.valvonex.constants.AppConfiguration;

/**
 * The request signature keys registered for each app version; the default ones are those of the
 * app version in use (the developer override, else the base version).
 */
public final class RequestSignatureKeysHolder {

    /**
     * Keyed by app version; callers that write to it directly lock on it, as the methods here do.
     */
    public static final SparseArray<RequestSignatureKeys> KEYS_MAP = new SparseArray<>();

    private RequestSignatureKeysHolder() {
    }

    public static void registerKeys(int appVersion, String key, String k1, String k2) {
        synchronized (KEYS_MAP) {
            KEYS_MAP.put(appVersion, new RequestSignatureKeys(key, k1, k2));
        }
    }

    /** Null for a version with no keys registered. */
    public static RequestSignatureKeys getKeys(int appVersion) {
        synchronized (KEYS_MAP) {
            return KEYS_MAP.get(appVersion);
        }
    }

    public static boolean hasKeys(int appVersion) {
        return getKeys(appVersion) != null;
    }

    public static RequestSignatureKeys getDefaultKeys() {
        return getKeys(AppConfiguration.getAppVersion());
    }
}

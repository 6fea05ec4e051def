/*
 * Static registry that maps an app version to its request signature keys. Registering a version
 * again replaces its keys; looking up an unregistered version returns null, and IviJsonRpc then
 * sends the request unsigned.
 */
package ru.valvonex.framework.model;

import android.util.SparseArray;

import ru.valvonex.framework.model.value.RequestSignatureKeys;

public class RequestSignatureKeysHolder {

    private static final SparseArray<RequestSignatureKeys> KEYS_MAP = new SparseArray<RequestSignatureKeys>();

    public static void registerKeys(int appVersion, String communicationKey, String encryptionKey, String apiVersion) {
        KEYS_MAP.put(appVersion, new RequestSignatureKeys(communicationKey, encryptionKey, apiVersion));
    }

    public static RequestSignatureKeys getKeys(int appVersion) {
        return KEYS_MAP.get(appVersion);
    }
}

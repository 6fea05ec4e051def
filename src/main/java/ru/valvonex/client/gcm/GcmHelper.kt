package ru.valvonex.client.gcm

import ru.valvonex.tools.PreferencesManager

object GcmHelper {
    /**
     * Preferences key for the token; renaming it orphans tokens already stored.
     */
    private const val C2DM_TOKEN_NEW = "C2DM_TOKEN_NEW"

    // Stores a non-blank push token, otherwise clears the stored one
    fun updateToken(token: String?) {
        if (!token.isNullOrBlank()) {
            PreferencesManager.sInstance.put(C2DM_TOKEN_NEW, token)
        } else {
            PreferencesManager.sInstance.remove(C2DM_TOKEN_NEW)
        }
    }
}

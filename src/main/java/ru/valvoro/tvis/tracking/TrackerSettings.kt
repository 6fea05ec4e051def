package ru.valvoro.tvis.tracking

import android.content.Context
import java.util.UUID

private const val SHARED_PREFERENCES_NAME = "tvis_tracker_sp_name"
private const val KEY_USER_ID = "tvis_key_user_id"

/**
 * The TVIS SDK's tracking settings: the user id it reports, a random id made and stored in its
 * preferences on first request.
 */
internal object TrackerSettings {
    fun getUserId(context: Context): String? {
        val preferences = context.applicationContext.getSharedPreferences(SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE)
        if (!preferences.contains(KEY_USER_ID)) {
            preferences.edit().putString(KEY_USER_ID, UUID.randomUUID().toString()).apply()
        }
        return preferences.getString(KEY_USER_ID, "")
    }
}

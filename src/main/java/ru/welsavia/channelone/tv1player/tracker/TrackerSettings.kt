package ru.welsavia.channelone.tv1player.tracker

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import java.util.UUID
import ru.welsavia.channelone.tv1player.ValvoroSDK

private const val SHARED_PREFEFENCES_NAME = "tracker_sp_name"

/**
 * Changing this key or the file name orphans the stored id, so every install would get a fresh
 * one.
 */
private const val KEY_USER_ID = "ts_key_user_id"

internal object TrackerSettings {

    private fun getSharedPreferences(appContext: Context): SharedPreferences =
        appContext.getSharedPreferences(SHARED_PREFEFENCES_NAME, Context.MODE_PRIVATE)

    // A random user id is generated and stored on first request; null while the SDK has no application.
    fun getUserId(): String? = ValvoroSDK.instance?.let { app: Application ->
        getSharedPreferences(app).apply {
            if (!contains(KEY_USER_ID)) {
                // apply() updates the in-memory preferences at once, so the read below returns the
                // new id.
                edit().putString(KEY_USER_ID, UUID.randomUUID().toString()).apply()
            }
        }.getString(KEY_USER_ID, "")
    }
}

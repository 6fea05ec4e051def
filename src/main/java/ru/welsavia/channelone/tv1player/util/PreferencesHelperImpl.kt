/*
 * Wraps one private SharedPreferences file per instance behind PreferencesHelper's typed getters
 * and putters. The file named by preferencesName is opened once, at construction. Writes go
 * through the core-ktx edit block, which applies each change asynchronously by default.
 */
package ru.welsavia.channelone.tv1player.util

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit

class PreferencesHelperImpl(
    context: Context,
    preferencesName: String = SHARED_PREFERENCE
) : PreferencesHelper {

    private val preferences: SharedPreferences = context.getSharedPreferences(preferencesName, Context.MODE_PRIVATE)

    override fun getString(key: String): String? {
        // A missing key yields null, so callers choose their own fallback.
        return preferences.getString(key, null)
    }

    override fun putString(key: String, value: String?) {
        preferences.edit {
            // Passing a null value removes the key from the file.
            putString(key, value)
        }
    }

    override fun getInt(key: String): Int {
        // A missing key returns 0, which cannot be told apart from a stored 0.
        return preferences.getInt(key, 0)
    }

    override fun putInt(key: String, value: Int) {
        preferences.edit {
            putInt(key, value)
        }
    }

    override fun getLong(key: String): Long {
        // As with getInt, a missing key returns 0.
        return preferences.getLong(key, 0)
    }

    override fun putLong(key: String, value: Long) {
        preferences.edit {
            putLong(key, value)
        }
    }

    companion object {
        private const val DEFAULT_SHARED_PREFERENCE = "ru.welsavia.channelone.tv1player"

        /**
         * This is the file name used when no preferencesName is given.
         */
        private const val SHARED_PREFERENCE = "ru.welsavia.channelone.tv1player"

        const val KEY_PREROLLS_INTERVAL_SEC = "prerolls_interval_sec"

        /**
         * This holds the same string as PreferencesManager's private key, so both refer to one
         * entry.
         */
        const val KEY_LAST_PREROLL_SHOWED_TIME_MSEC = "last_preroll_showed_time"

        const val KEY_LAST_CATCHUP_PREROLL_SHOWED_TIME_MSEC = "last_catchup_preroll_showed_time"
    }
}

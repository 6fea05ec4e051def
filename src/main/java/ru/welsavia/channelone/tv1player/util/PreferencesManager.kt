/*
 * A singleton facade that spreads app settings across five preference files. It exposes typed
 * accessors for the user id, the last preroll time, video quality, socdem pairs and lpdid. init
 * must run before any accessor, because every helper is lateinit and an earlier call throws
 * UninitializedPropertyAccessException. Calling init again replaces all five helpers.
 */
package ru.welsavia.channelone.tv1player.util

import android.content.Context

object PreferencesManager {
    /**
     * This matches PreferencesHelperImpl's key string, so both read and write the same entry in
     * the default file.
     */
    private const val KEY_LAST_PREROLL_SHOWED_TIME_MSEC = "last_preroll_showed_time"

    private const val KEY_USER_ID = "ts_key_user_id"

    private const val KEY_QUALITY = "quality"

    private const val KEY_LPDID = "lpdid"

    private lateinit var defaultPreferencesHelper: PreferencesHelper

    private lateinit var qualityPreferencesHelper: PreferencesHelper

    private lateinit var trackerPreferencesHelper: PreferencesHelper

    private lateinit var socdemPreferencesHelper: PreferencesHelper

    private lateinit var adfoxPreferencesHelper: PreferencesHelper

    fun init(context: Context) {
        // No name is passed, so this helper opens PreferencesHelperImpl's default file.
        defaultPreferencesHelper = PreferencesHelperImpl(context)
        qualityPreferencesHelper = PreferencesHelperImpl(context, "quality_info")
        trackerPreferencesHelper = PreferencesHelperImpl(context, "tracker_sp_name")
        socdemPreferencesHelper = PreferencesHelperImpl(context, "socdem_prefs")
        adfoxPreferencesHelper = PreferencesHelperImpl(context, "adfox_prefs")
    }

    fun setUserId(userId: String) {
        trackerPreferencesHelper.putString(KEY_USER_ID, userId)
    }

    /**
     * defaultUserId is returned only when no id is stored; a stored empty string comes back
     * unchanged.
     */
    fun getUserId(defaultUserId: String = ""): String =
        trackerPreferencesHelper.getString(KEY_USER_ID) ?: defaultUserId

    /**
     * Reads 0 until first set, since the helper's getLong defaults to 0.
     */
    var lastPrerollShowedTime: Long
        get() = defaultPreferencesHelper.getLong(KEY_LAST_PREROLL_SHOWED_TIME_MSEC)
        set(timeInMillis) {
            defaultPreferencesHelper.putLong(KEY_LAST_PREROLL_SHOWED_TIME_MSEC, timeInMillis)
        }


    fun getQuality(defaultQuality: String = ""): String {
        return qualityPreferencesHelper.getString(KEY_QUALITY) ?: defaultQuality
    }

    fun setQuality(quality: String) {
        qualityPreferencesHelper.putString(KEY_QUALITY, quality)
    }

    fun setSocdemData(key: String, value: String) {
        socdemPreferencesHelper.putString(key, value)
    }

    /**
     * Returns null for keys that were never written.
     */
    fun getSocdemData(key: String): String? {
        return socdemPreferencesHelper.getString(key)
    }

    fun setLpdid(lpdid: String) {
        adfoxPreferencesHelper.putString(KEY_LPDID, lpdid)
    }

    fun getLpdid(): String? {
        return adfoxPreferencesHelper.getString(KEY_LPDID)
    }
}

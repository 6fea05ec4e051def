package ru.valvonex.tools

import android.content.Context
import android.content.SharedPreferences
import ru.valvonex.preference.PreferenceSourceManager
import ru.valvonex.preference.PreferenceType
import ru.valvonex.preference.PreferencesProvider

/**
 * The app-wide preferences (ru.valvonex.preference.PreferencesManager) as one instance, made once
 * by the Application through initInstance, with the key-first forms the callers use (and the default-first Long read).
 */
class PreferencesManager internal constructor(sourceManager: PreferenceSourceManager) :
    ru.valvonex.preference.PreferencesManager(sourceManager) {

    operator fun get(key: String?, def: String?): String? =
        getStringOrNull(key, PreferenceType.Base) ?: def

    operator fun get(key: String?, def: Int): Int = get(def, key)

    operator fun get(def: Long, key: String?): Long = get(key, def)

    fun put(key: String?, value: Int) = put(value, key)

    fun put(key: String?, value: Long) = put(value, key)

    fun put(key: String?, value: Float) = put(value, key)

    fun getBoolean(key: String?, def: Boolean): Boolean = get(key, def)

    fun putBoolean(key: String?, value: Boolean) = put(key, value)

    /** The base preferences file itself (callers ask whether a key was ever written). */
    val mSettings: SharedPreferences
        get() = preferenceSourceManager[PreferenceType.Base].preferences

    /**
     * Whether the warning sheet was already shown, as the base preferences hold it; until that is
     * stored, it was not, and the warning should show.
     */
    class WarningShownSheetData(@JvmField val isShown: Boolean) {
        fun shouldShow(): Boolean = !isShown

        companion object {
            private const val KEY = "pref_warning_shown_sheet"

            @JvmStatic
            fun createStoredInstance(preferences: PreferencesManager): WarningShownSheetData =
                WarningShownSheetData(preferences.getBoolean(KEY, false))
        }
    }

    companion object {
        @JvmStatic
        lateinit var sInstance: PreferencesManager

        @JvmStatic
        fun getInst(): PreferencesManager = sInstance

        @JvmStatic
        fun getInstance(): PreferencesManager = sInstance

        @JvmStatic
        @Synchronized
        fun initInstance(context: Context): PreferencesManager {
            if (!::sInstance.isInitialized) {
                val appContext = context.applicationContext ?: context
                sInstance = PreferencesManager(PreferenceSourceManager(appContext, PreferencesProvider(appContext)))
            }
            return sInstance
        }

        @JvmStatic
        fun getNoNullInstance(context: Context): PreferencesManager = initInstance(context)
    }
}

/*
 * Copies the stored session data into a shared static field when an instance is built, defaulting
 * to an empty string.
 */
package ru.valvonex.appcore.entity

import javax.inject.Inject

import ru.valvonex.tools.PreferencesManager

class SessionDataController @Inject constructor(val mPreferencesManager: PreferencesManager)  {

    companion object {
        @Volatile
        var sessionData : String? = null
    }

    init {
        sessionData = mPreferencesManager.get("pref_session_data", "")
    }
}

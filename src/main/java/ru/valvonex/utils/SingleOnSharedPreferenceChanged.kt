/*
 * Handles one change: on the first change to any key it unregisters itself and then calls
 * onChanged, so each registration fires once.
 */
package ru.valvonex.utils

import android.content.SharedPreferences

class SingleOnSharedPreferenceChanged(private val onChanged: () -> Unit): SharedPreferences.OnSharedPreferenceChangeListener {
    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences, key: String?) {
        sharedPreferences.unregisterOnSharedPreferenceChangeListener(this)
        onChanged()
    }
}

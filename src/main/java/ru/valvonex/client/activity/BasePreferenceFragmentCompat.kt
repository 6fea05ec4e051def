/*
 * Keeps each edit-text preference's summary equal to its current text and forwards changes of keys
 * that match a DeveloperOption. The static helpers walk a PreferenceGroup recursively. initSummary
 * seeds summaries once, and setIconSpaceReservedForChildren clears reserved icon space at every
 * depth. After that, onSharedPreferenceChanged updates the changed preference's summary. For a key
 * that DeveloperOption.findByName knows, it first calls option.onChanged and then the subclass
 * hook onOptionChanged.
 */
package ru.valvonex.client.activity

import android.content.SharedPreferences

import androidx.compose.runtime.internal.StabilityInferred
import androidx.preference.EditTextPreference
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.PreferenceGroup

import ru.valvonex.client.utils.DeveloperOption

@StabilityInferred(parameters = 0)
abstract class BasePreferenceFragmentCompat : PreferenceFragmentCompat(), SharedPreferences.OnSharedPreferenceChangeListener {
    companion object {
        @JvmStatic
        fun initSummary(p: Preference) {
            // Groups are recursed into, so nested categories are covered; preferences that are
            // neither groups nor EditTextPreference are left untouched.
            if (p is PreferenceGroup) {
                val pGrp: PreferenceGroup = p
                val pCount: Int = pGrp.preferenceCount
                for (i in 0..<pCount) {
                    initSummary(pGrp.getPreference(i))
                }
            } else if (p is EditTextPreference) {
                p.summary = p.text
            }
        }

        @JvmStatic
        fun setIconSpaceReservedForChildren(preference: PreferenceGroup) {
            val count = preference.preferenceCount
            for (i in 0..<count) {
                val child = preference.getPreference(i)

                // the setter also notifies about the change
                if (child.isIconSpaceReserved) {
                    child.isIconSpaceReserved = false
                }

                if (child is PreferenceGroup) {
                    setIconSpaceReservedForChildren(child)
                }
            }
        }
    }

    /**
     * Called only after option.onChanged has been given the preferences; the default does nothing.
     */
    open fun onOptionChanged(option: DeveloperOption?) {}

    final override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences, key: String?) {
        // A null key gives no preference to look up, so nothing is done.
        if (key == null) return

        val connectionPref = this.findPreference<Preference?>(key)
        // Keys with no matching preference on this screen are ignored entirely, even if
        // DeveloperOption knows them.
        if (connectionPref != null) {
            if (connectionPref is EditTextPreference) {
                connectionPref.summary = connectionPref.text
            }

            val option = DeveloperOption.findByName(key)
            if (option != null) {
                option.onChanged(sharedPreferences)
                onOptionChanged(option)
            }
        }
    }
}

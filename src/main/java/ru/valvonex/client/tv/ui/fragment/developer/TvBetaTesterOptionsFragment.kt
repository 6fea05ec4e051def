/*
 * Loads the TV beta-tester preference screen from one XML resource and attaches click handlers to
 * its developer-option preferences. initPreferences first runs DeveloperOption.ENABLED.onChanged
 * with the given SharedPreferences. It then gives each of four preferences a listener that opens a
 * dialog and passes on that same SharedPreferences instance. The two toggle dialogs differ only in
 * the preference key, the list of selectable entries, the fromVersion gate and the title they
 * pass.
 */
package ru.valvonex.client.tv.ui.fragment.developer

import ru.valvonex.client.R

import android.content.SharedPreferences
import androidx.preference.Preference
import kotlin.enums.EnumEntries
import ru.valvonex.client.activity.DeveloperOptionsFragment
import ru.valvonex.client.utils.DeveloperOption
import ru.valvonex.constants.AppConfiguration

class TvBetaTesterOptionsFragment : DeveloperOptionsFragment() {

    override fun addPreferencesOnCreate() {
        addPreferencesFromResource(R.xml.beta_tester_preferences_tv)
    }

    /**
     * Returns the same resource that addPreferencesOnCreate loads, so both paths describe one
     * preference layout.
     */
    override fun getAdditionalPreferenceLayout(): Int = R.xml.beta_tester_preferences_tv

    override fun initPreferences(sharedPreferences: SharedPreferences?) {
        // Runs once per initialization, before any click listener is attached, with preferences
        // that may be null.
        DeveloperOption.ENABLED.onChanged(sharedPreferences)

        DeveloperOption.ABTEST_BUTTON.findPreference(this).onPreferenceClickListener =
                Preference.OnPreferenceClickListener {
                    showAbTestDialog(DeveloperOption.ABTEST_BUTTON, sharedPreferences)
                    // Returning false tells the androidx Preference that the listener did not
                    // consume the click, so the preference's default click handling still runs.
                    return@OnPreferenceClickListener false
                }

        DeveloperOption.ENABLED_RESTRICTIONS.findPreference(this).onPreferenceClickListener =
                Preference.OnPreferenceClickListener {
                    // Offers three top-level switches, Qualitative, Quantitative and Prefetcher,
                    // gated by Restrictions.fromVersion.
                    showTogglesDialog(
                            DeveloperOption.ENABLED_RESTRICTIONS,
                            sharedPreferences,
                            "pref_enabled_restrictions_feature_toggles",
                            arrayOf(
                                    AppConfiguration.Restrictions.Qualitative,
                                    AppConfiguration.Restrictions.Quantitative,
                                    AppConfiguration.Restrictions.Prefetcher,
                            ),
                            AppConfiguration.Restrictions.fromVersion,
                            "Enabled restrictions",
                            null,
                    )
                    return@OnPreferenceClickListener false
                }

        DeveloperOption.QUALITATIVE_RESTRICTIONS.findPreference(this).onPreferenceClickListener =
                Preference.OnPreferenceClickListener {
                    // Offers every QualitativeRestriction value, in declaration order, gated by
                    // the Qualitative.fromVersion value.
                    showTogglesDialog(
                            DeveloperOption.QUALITATIVE_RESTRICTIONS,
                            sharedPreferences,
                            "pref_developer_options_qulitative_feature_toggles",
                            EntriesMappings.entries.toTypedArray(),
                            AppConfiguration.Restrictions.Qualitative.fromVersion,
                            "Qualitative restrictions",
                            null,
                    )
                    return@OnPreferenceClickListener false
                }

        DeveloperOption.QUANTITATIVE_RESTRICTIONS.findPreference(this).onPreferenceClickListener =
                Preference.OnPreferenceClickListener {
                    // Quantitative restrictions are per-block limits, not toggles: the same
                    // dialog as the phone's beta-tester screen edits them.
                    showQuantitativeRestrictionsDialog()
                    return@OnPreferenceClickListener false
                }
    }

    /**
     * Exposes the QualitativeRestriction enum entries so the qualitative dialog can turn them into
     * an array.
     */
    object EntriesMappings {
        val entries: EnumEntries<AppConfiguration.Restrictions.Qualitative.QualitativeRestriction> =
                AppConfiguration.Restrictions.Qualitative.QualitativeRestriction.entries
    }
}

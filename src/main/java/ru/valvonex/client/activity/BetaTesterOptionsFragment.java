/*
 * Sets up a beta-tester preference screen on top of DeveloperOptionsFragment. The same preference
 * resource is both inflated on create and returned as the additional layout. initPreferences
 * attaches click handlers to four options. Each handler opens an inherited dialog: an A/B test
 * dialog, two toggle dialogs over restriction lists, or a quantitative restrictions dialog. The
 * handlers capture the SharedPreferences passed in and use it when clicked.
 */
package ru.valvonex.client.activity;

import ru.valvonex.client.R;
import android.content.SharedPreferences;

import ru.valvonex.client.utils.DeveloperOption;
import ru.valvonex.constants.AppConfiguration;

public class BetaTesterOptionsFragment extends DeveloperOptionsFragment {

    @Override
    public final void addPreferencesOnCreate() {
        // Uses the same resource id that getAdditionalPreferenceLayout returns.
        addPreferencesFromResource(R.xml.xml_7f16000f);
    }

    @Override
    public final int getAdditionalPreferenceLayout() {
        return R.xml.xml_7f16000f;
    }

    @Override
    public final void initListsAndUpdateStatesOnCreate() {

    }

    @Override
    public final void initPreferences(SharedPreferences sp) {
        // Runs the change handling for the ENABLED option once with the current preferences,
        // before any click handler is attached.
        DeveloperOption.ENABLED.onChanged(sp);

        // The chained call assumes findPreference returns a preference for this option.
        DeveloperOption.ABTEST_BUTTON.findPreference(this).setOnPreferenceClickListener(
                (pref) -> {
                    showAbTestDialog(DeveloperOption.ABTEST_BUTTON, sp);
                    // Returning false reports the click as not handled by this listener, so the
                    // preference's own click handling still runs.
                    return false;
                }
        );

        DeveloperOption.ENABLED_RESTRICTIONS.findPreference(this).setOnPreferenceClickListener(
                (pref) -> {
                    // Offers three restrictions, Qualitative, Quantitative and Prefetcher, under
                    // their own preference key, using the Restrictions fromVersion.
                    showTogglesDialog(DeveloperOption.ENABLED_RESTRICTIONS, sp, "pref_enabled_restrictions_feature_toggles",
                            new AppConfiguration.Restrictions.Restriction[]{AppConfiguration.Restrictions.Qualitative.INSTANCE,
                                    AppConfiguration.Restrictions.Quantitative.INSTANCE,
                                    AppConfiguration.Restrictions.Prefetcher.INSTANCE},
                            AppConfiguration.Restrictions.INSTANCE.fromVersion, "Enabled restrictions", null);
                    return false;
                }
        );

        DeveloperOption.QUALITATIVE_RESTRICTIONS.findPreference(this).setOnPreferenceClickListener(
                (pref) -> {
                    // The same dialog over every QualitativeRestriction value, using the
                    // Qualitative fromVersion and a separate key.
                    showTogglesDialog(DeveloperOption.QUALITATIVE_RESTRICTIONS, sp, "pref_developer_options_qulitative_feature_toggles",
                            AppConfiguration.Restrictions.Qualitative.QualitativeRestriction.values(),
                            AppConfiguration.Restrictions.Qualitative.INSTANCE.fromVersion, "Qualitative restrictions", null);
                    return false;
                }
        );

        DeveloperOption.QUANTITATIVE_RESTRICTIONS.findPreference(this).setOnPreferenceClickListener(
                (pref) -> {
                    showQuantitativeRestrictionsDialog();
                    return false;
                }
        );

    }
}

/*
 * Extends the shared developer options screen with TV-only settings. It adds an extra preference
 * XML resource and attaches a click listener to the device grid option once the base class has set
 * up its preferences. It fills the platform parameter list from a fixed array of TV platform
 * parameters. The list and the free-text custom parameter preference both start from the current
 * platform parameter held in GeneralConstants.DevelopOptions.
 */
package ru.valvonex.client.tv.ui.fragment.developer;

import ru.valvonex.client.R;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.preference.EditTextPreference;
import androidx.preference.ListPreference;

import ru.valvonex.client.activity.DeveloperOptionsFragment;
import ru.valvonex.client.model.VideoLayer$$ExternalSyntheticLambda4;
import ru.valvonex.client.utils.ContentUtils$$ExternalSyntheticLambda0;
import ru.valvonex.client.utils.DeveloperOption;
import ru.valvonex.constants.GeneralConstants;

public class TvDeveloperOptionsFragment extends DeveloperOptionsFragment {

    @Override
    public final void initPreferences(SharedPreferences sharedPrefs) {
        super.initPreferences(sharedPrefs);
        // findPreference must find this option in the loaded layouts; if it returns null, this
        // call throws a NullPointerException.
        DeveloperOption.DEVICE_SHOW_GRID.findPreference(this).setOnPreferenceClickListener(new ContentUtils$$ExternalSyntheticLambda0(27));
    }

    @Override
    public final int getAdditionalPreferenceLayout() {
        return R.xml.tv_developer_options;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CharSequence[] tv_platform_parameters = GeneralConstants.TV_PLATFORM_PARAMETERS;
        EditTextPreference customPlatformParameterPref = (EditTextPreference) findPreference(DeveloperOption.CUSTOM_PLATFORM_PARAMETER.getPrefName());
        customPlatformParameterPref.setText(GeneralConstants.DevelopOptions.sPlatformParameter);
        ListPreference platformParameterPrefs = (ListPreference) findPreference(getActivity().getString(R.string.tv_developer_options_platform_parameter_prefs));
        // The same array is used for the displayed entries and the stored values, so the saved
        // value is exactly the visible text.
        platformParameterPrefs.setEntries(tv_platform_parameters);
        platformParameterPrefs.setEntryValues(tv_platform_parameters);
        platformParameterPrefs.setValue(GeneralConstants.DevelopOptions.sPlatformParameter);
        // The change listener is built with the custom text preference as its argument, which
        // links the two preferences.
        platformParameterPrefs.setOnPreferenceChangeListener(new VideoLayer$$ExternalSyntheticLambda4(customPlatformParameterPref, 1));
    }
}

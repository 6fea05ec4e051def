/*
 * Stores a safe-mode switch in preferences and turns it into a restrict value: the string "16"
 * when safe mode is on and the build supports safe mode, otherwise null.
 */
package ru.valvonex.client.utils;

import javax.inject.Inject;

import ru.valvonex.client.appcore.entity.AppBuildConfiguration;
import ru.valvonex.tools.PreferencesManager;

public class RestrictProvider {
    public final PreferencesManager mPreferences;
    public final AppBuildConfiguration mAppBuildConfiguration;

    @Inject
    public RestrictProvider(PreferencesManager preferences,
                            AppBuildConfiguration appBuildConfiguration) {
        mPreferences = preferences;
        mAppBuildConfiguration = appBuildConfiguration;
    }

    public String getRestrict() {
        return (isSafeModeEnabled() && mAppBuildConfiguration.hasSafeMode()) ? "16" : null;
    }

    public boolean isSafeModeEnabled() {
        // When the preference was never stored, safe mode defaults to on exactly when the build
        // does not show adult content by default.
        return mPreferences.get("pref_check_safe_mode_search",
                 !mAppBuildConfiguration.isShowAdultContentByDefault());
    }
    
    public void setSafeModeEnabled(boolean enabled) {
        mPreferences.put("pref_check_safe_mode_search", enabled);
    }
}

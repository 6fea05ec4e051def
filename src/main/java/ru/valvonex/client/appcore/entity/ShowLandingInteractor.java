/*
 * Decides at app start whether to open the full-screen promo landing. A due promo is saved as a
 * pending flag in preferences, so it survives calls where the user has an active subscription. It
 * is shown, time-stamped and cleared once nothing blocks it.
 */
package ru.valvonex.client.appcore.entity;

import android.text.format.DateUtils;

import javax.inject.Inject;

import ru.valvonex.appcore.entity.TimeProvider;
import ru.valvonex.auth.UserController;
import ru.valvonex.constants.NavigationContext;
import ru.valvonex.models.VersionInfo;
import ru.valvonex.models.screen.initdata.LandingInitData;
import ru.valvonex.tools.PreferencesManager;

public class ShowLandingInteractor{
    public final Navigator mNavigator;
    public final UserController mUserController;
    public final PreferencesManager mPreferencesManager;
    public final TimeProvider mTime;

    @Inject
    public ShowLandingInteractor(Navigator navigator, UserController userController, PreferencesManager preferencesManager, TimeProvider timeProvider) {
        mNavigator = navigator;
        mUserController = userController;
        mPreferencesManager = preferencesManager;
        mTime = timeProvider;
    }

    /**
     * Throws NullPointerException if versionInfo or its parameters is null. A period of 24 hours
     * gives 86,400,000 ms, so a promo last shown at time T is due once server time passes T plus
     * that; a period of zero or less disables the time check but not a pending flag.
     */
    public boolean tryShowLanding(VersionInfo versionInfo) {
        int hoursSinceLastShow = versionInfo.parameters.startscreen_promo_period;
        long lastShowTime = mPreferencesManager.get("fullscreen_promo_last_show_time", 0L);
        boolean canShow = hoursSinceLastShow > 0 && lastShowTime + hoursSinceLastShow * DateUtils.HOUR_IN_MILLIS < mTime.getServerTime();
        canShow = canShow || mPreferencesManager.get("PREF_SHOW_FULLSCREEN_PROMO", false);
        mPreferencesManager.put("PREF_SHOW_FULLSCREEN_PROMO", canShow);
        boolean result = false;
        if (canShow && !mUserController.hasAnyActiveSubscription()) {
            // The promo landing shown at start, for the subscription with id 6.
            LandingInitData initData = LandingInitData.create(NavigationContext.LANDING_FROM_APP_START);
            initData.subscriptionId = 6;
            initData.isStartPopup = true;
            mNavigator.showLanding(initData);
            mPreferencesManager.put("fullscreen_promo_last_show_time", mTime.getServerTime());
            mPreferencesManager.remove("PREF_SHOW_FULLSCREEN_PROMO");
            result = true;
        }
        return result;
    }
}

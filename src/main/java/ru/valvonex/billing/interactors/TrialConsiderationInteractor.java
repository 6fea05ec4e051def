/*
 * Holds the version-info runner, user settings and BillingRocketInteractor passed in by injection.
 */
package ru.valvonex.billing.interactors;

import javax.inject.Inject;

import ru.valvonex.appcore.entity.UserSettings;
import ru.valvonex.modelrepository.VersionInfoProvider;

public class TrialConsiderationInteractor {
    /**
     * These fields are public final, set once in the constructor and read directly by other code.
     */
    public final VersionInfoProvider.Runner mVersionInfoProvider;
    public final UserSettings mUserSettings;
    public final BillingRocketInteractor mRocketInteractor;

    @Inject
    public TrialConsiderationInteractor(VersionInfoProvider.Runner versionInfoProvider,
                                        UserSettings userSettings,
                                        BillingRocketInteractor rocketInteractor) {
        mVersionInfoProvider = versionInfoProvider;
        mUserSettings = userSettings;
        mRocketInteractor = rocketInteractor;
    }
}

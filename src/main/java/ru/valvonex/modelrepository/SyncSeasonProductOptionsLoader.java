/*
 * Season product options loader bound to one app version that delegates to
 * LoaderProductOptionsSeason.loadProductOptionsSync.
 */
package ru.valvonex.modelrepository;

import ru.valvonex.auth.UserController;
import ru.valvonex.models.content.SeasonExtraInfo;
import ru.valvonex.player.model.EpisodesHolder;

public final class SyncSeasonProductOptionsLoader implements EpisodesHolder.SeasonProductOptionsLoader {
    private final int mAppVersion;

    public SyncSeasonProductOptionsLoader(int appVersion) {
        this.mAppVersion = appVersion;
    }

    /**
     * Subscription options are read from the UserController singleton on each call, so the ones
     * current at call time are used.
     */
    public void loadSeasonProductOptions(SeasonExtraInfo seasonExtraInfo) {
        LoaderProductOptionsSeason.loadProductOptionsSync(this.mAppVersion, seasonExtraInfo, UserController.getInstance().getSubscriptionOptions());
    }
}

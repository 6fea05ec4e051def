package ru.valvonex.client.tv.presentation.presenter.player;

import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.constants.NavigationContext;
import ru.valvonex.models.screen.initdata.LandingInitData;
import ru.valvonex.player.controller.IPlayerController;

/**
 * Runnable that opens the subscription landing from the player. entryPoint picks the branch: 0 is
 * the player-settings entry point, and any other value is the plain player entry point.
 */
public final class TvPlayerLandingOpener implements Runnable {
    public final int entryPoint;
    public final TvPlayerViewPresenterImpl presenter;

    public TvPlayerLandingOpener(TvPlayerViewPresenterImpl presenter, String buttonTitle, int entryPoint) {
        this.entryPoint = entryPoint;
        this.presenter = presenter;
        this.buttonTitle = buttonTitle;
    }

    public final String buttonTitle;

    @Override
    public final void run() {
        switch (entryPoint) {
            case 0:
                // The settings branch marks restricted settings as active before it reports the
                // click with buttonTitle.
                TvPlayerViewPresenterImpl tvPlayerViewPresenterImpl = this.presenter;
                String str = this.buttonTitle;
                Navigator navigator = tvPlayerViewPresenterImpl.mPlayerAppDependencies.navigator;

                NavigationContext extra = NavigationContext.LANDING_FROM_PLAYER_SETTINGS;
                LandingInitData landingData = LandingInitData.create(extra);
                // Uses the current video's subscription, or the promoted/default one when the
                // video has none.
                landingData.subscriptionId = tvPlayerViewPresenterImpl.getCurrentSubscriptionIdForVideo();
                navigator.showLanding(landingData);

                // The landing is shown even with no player controller. Only the controller
                // notifications are skipped.
                IPlayerController iPlayerController = tvPlayerViewPresenterImpl.mPlayerController;
                if (iPlayerController != null) {
                    iPlayerController.setRestrictedSettingsState();
                    iPlayerController.onRestrictedSettingsSelected(str);
                }
                return;
            default:
                TvPlayerViewPresenterImpl tvPlayerViewPresenterImpl2 = this.presenter;
                String str2 = this.buttonTitle;
                Navigator navigator2 = tvPlayerViewPresenterImpl2.mPlayerAppDependencies.navigator;

                NavigationContext extra2 = NavigationContext.LANDING_FROM_PLAYER;
                LandingInitData landingData2 = LandingInitData.create(extra2);
                landingData2.subscriptionId = tvPlayerViewPresenterImpl2.getCurrentSubscriptionIdForVideo();
                navigator2.showLanding(landingData2);

                // Unlike case 0, this branch leaves the restricted-settings state untouched.
                IPlayerController iPlayerController2 = tvPlayerViewPresenterImpl2.mPlayerController;
                if (iPlayerController2 != null) {
                    iPlayerController2.onSubscriptionButtonClicked(str2);
                }
                return;
        }
    }
}

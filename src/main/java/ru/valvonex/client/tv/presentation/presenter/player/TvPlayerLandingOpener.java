/*
 * Opens the subscription landing screen from the player, then reports the click to the player
 * controller. run() reads the presenter's navigator, controller and subscription id when it runs,
 * not when this object is built, so a controller set or cleared in between is seen. Both branches
 * follow one order: build the landing data, set its subscription id, show the landing, then notify
 * the controller if one exists.
 */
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
    /**
     * Source of the navigator, the player controller and the subscription id, none of which is
     * cached here.
     */
    public final TvPlayerViewPresenterImpl presenter;

    public TvPlayerLandingOpener(TvPlayerViewPresenterImpl presenter, String buttonTitle, int entryPoint) {
        this.entryPoint = entryPoint;
        this.presenter = presenter;
        this.buttonTitle = buttonTitle;
    }

    /**
     * Passed unchanged to the controller's callback and plays no part in the landing data.
     */
    public final String buttonTitle;

    @Override
    public final void run() {
        switch (entryPoint) {
            case 0:
                // The settings branch marks restricted settings as active before it reports the
                // click with buttonTitle.
                Navigator navigator = presenter.mPlayerAppDependencies.navigator;

                LandingInitData landingData = LandingInitData.create(NavigationContext.LANDING_FROM_PLAYER_SETTINGS);
                // Yields the current video's subscription id, or the promoted-or-default id when
                // there is no controller, no video, no product options, or the id is -1.
                landingData.subscriptionId = presenter.getCurrentSubscriptionIdForVideo();
                navigator.showLanding(landingData);

                IPlayerController iPlayerController = presenter.mPlayerController;
                // With no controller the landing still opens, and only the state change and report
                // are skipped.
                if (iPlayerController != null) {
                    iPlayerController.setRestrictedSettingsState();
                    iPlayerController.onRestrictedSettingsSelected(buttonTitle);
                }
                return;
            // For example, an entryPoint of 1 or -1 lands here and opens the landing with the
            // plain player context.
            default:
                Navigator navigator2 = presenter.mPlayerAppDependencies.navigator;

                LandingInitData landingData2 = LandingInitData.create(NavigationContext.LANDING_FROM_PLAYER);
                landingData2.subscriptionId = presenter.getCurrentSubscriptionIdForVideo();
                navigator2.showLanding(landingData2);

                IPlayerController iPlayerController2 = presenter.mPlayerController;
                if (iPlayerController2 != null) {
                    iPlayerController2.onSubscriptionButtonClicked(buttonTitle);
                }
                return;
        }
    }
}

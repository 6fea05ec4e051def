package ru.valvonex.client.tv.presentation.presenter.player;

import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.constants.NavigationContext;
import ru.valvonex.models.screen.initdata.LandingInitData;
import ru.valvonex.player.controller.IPlayerController;

/**
 * Runnable that opens the subscription landing from the player. $r8$classId picks the branch: 0 is
 * the player-settings entry point, and any other value is the plain player entry point.
 */
public final /* synthetic */ class TvPlayerViewPresenterImpl$$ExternalSyntheticLambda1 implements Runnable {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ TvPlayerViewPresenterImpl f$0;

    public /* synthetic */ TvPlayerViewPresenterImpl$$ExternalSyntheticLambda1(TvPlayerViewPresenterImpl tvPlayerViewPresenterImpl, String str, int i) {
        this.$r8$classId = i;
        this.f$0 = tvPlayerViewPresenterImpl;
        this.f$1 = str;
    }

    public final /* synthetic */ String f$1;

    @Override
    public final void run() {
        switch ($r8$classId) {
            case 0:
                // The settings branch marks restricted settings as active before it reports the
                // click with f$1.
                TvPlayerViewPresenterImpl tvPlayerViewPresenterImpl = this.f$0;
                String str = this.f$1;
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
                TvPlayerViewPresenterImpl tvPlayerViewPresenterImpl2 = this.f$0;
                String str2 = this.f$1;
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

package ru.valvonex.client.tv.presentation.ui.fragment;

import ru.valvonex.models.format.ContentQuality;
import ru.valvonex.player.model.HolderSettingsProvider;
import ru.valvonex.player.settings.ContentSettingsController;
import ru.valvonex.utils.ArrayUtils;

final /* synthetic */ class PlayerControlsFragment$$Lambda$23 implements Runnable {
    private final PlayerControlsFragment arg$1;
    private final HolderSettingsProvider arg$2;
    private final ContentSettingsController arg$3;

    PlayerControlsFragment$$Lambda$23(PlayerControlsFragment playerControlsFragment, HolderSettingsProvider holderSettingsProvider, ContentSettingsController contentSettingsController) {
        this.arg$1 = playerControlsFragment;
        this.arg$2 = holderSettingsProvider;
        this.arg$3 = contentSettingsController;
    }

    @Override
    public final void run() {
        PlayerControlsFragment playerControlsFragment = this.arg$1;
        HolderSettingsProvider holderSettingsProvider = this.arg$2;
        ContentSettingsController contentSettingsController = this.arg$3;
        // Acts only while the controls are visible and no ad is showing. Otherwise the request is
        // dropped, not deferred.
        if (playerControlsFragment.mControlsVisible && !playerControlsFragment.mIsAdvShowing) {
            ContentQuality[] qualities = holderSettingsProvider.mQualities;
            ContentQuality[] paidQualities = holderSettingsProvider.mPaidQualities;
            ContentQuality currentQuality = contentSettingsController.mCurrentQuality;
            // A null or empty quality list opens nothing. Paid and current qualities are captured
            // here and passed on to the version-info callback.
            if (!ArrayUtils.isEmpty(qualities)) {
                playerControlsFragment.mRunner.withVersion(new PlayerControlsFragment$$Lambda$30(playerControlsFragment, qualities, paidQualities, currentQuality));
            }
        }
    }
}

/*
 * Opens the quality picker with the available, paid and current qualities, but only while the
 * controls are visible and no ad is showing.
 */
package ru.valvonex.client.tv.presentation.ui.fragment;

import ru.valvonex.models.format.ContentQuality;
import ru.valvonex.player.model.HolderSettingsProvider;
import ru.valvonex.player.settings.ContentSettingsController;
import ru.valvonex.utils.ArrayUtils;

final class QualityPickerOpener implements Runnable {
    private final PlayerControlsFragment fragment;
    /**
     * The list of qualities and paid qualities is read from here when the task runs, not when it
     * is created.
     */
    private final HolderSettingsProvider holderSettingsProvider;
    private final ContentSettingsController contentSettingsController;

    QualityPickerOpener(PlayerControlsFragment playerControlsFragment, HolderSettingsProvider holderSettingsProvider, ContentSettingsController contentSettingsController) {
        this.fragment = playerControlsFragment;
        this.holderSettingsProvider = holderSettingsProvider;
        this.contentSettingsController = contentSettingsController;
    }

    @Override
    public final void run() {
        PlayerControlsFragment playerControlsFragment = this.fragment;
        HolderSettingsProvider holderSettingsProvider = this.holderSettingsProvider;
        ContentSettingsController contentSettingsController = this.contentSettingsController;
        // If the controls are hidden or an ad is playing, the task does nothing.
        if (playerControlsFragment.mControlsVisible && !playerControlsFragment.mIsAdvShowing) {
            ContentQuality[] qualities = holderSettingsProvider.mQualities;
            ContentQuality[] paidQualities = holderSettingsProvider.mPaidQualities;
            ContentQuality currentQuality = contentSettingsController.mCurrentQuality;
            // When the list of qualities is empty, no picker opens. Otherwise
            // PlayerControlsFragment$$Lambda$30 is handed to the runner with the three quality
            // values read above. Paid qualities and the current quality are passed even when they
            // are empty.
            if (!ArrayUtils.isEmpty(qualities)) {
                playerControlsFragment.mRunner.withVersion(new PlayerControlsFragment$$Lambda$30(playerControlsFragment, qualities, paidQualities, currentQuality));
            }
        }
    }
}

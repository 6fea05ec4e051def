/*
 * Forwards a play/pause request to the player presenter and restarts the delayed hiding of the
 * controls, unless an ad is showing.
 */
package ru.valvonex.client.tv.presentation.ui.fragment;

final class PlayPauseRunnable implements Runnable {
    private final PlayerControlsFragment fragment;

    PlayPauseRunnable(PlayerControlsFragment playerControlsFragment) {
        this.fragment = playerControlsFragment;
    }

    @Override
    public final void run() {
        PlayerControlsFragment playerControlsFragment = this.fragment;
        // While an ad is showing the request is ignored, so neither playback nor the hide timer
        // changes.
        if (!playerControlsFragment.mIsAdvShowing) {
            playerControlsFragment.hideControlsWithDelay();
            playerControlsFragment.mPlayerViewPresenter.onPlayPauseButton();
        }
    }
}

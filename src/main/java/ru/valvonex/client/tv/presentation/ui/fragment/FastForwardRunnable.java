/*
 * Forwards a fast-forward request to the player presenter and restarts the delayed hiding of the
 * controls, unless an ad is showing.
 */
package ru.valvonex.client.tv.presentation.ui.fragment;

final class FastForwardRunnable implements Runnable {
    private final PlayerControlsFragment fragment;

    FastForwardRunnable(PlayerControlsFragment playerControlsFragment) {
        this.fragment = playerControlsFragment;
    }

    @Override
    public final void run() {
        PlayerControlsFragment playerControlsFragment = this.fragment;
        // While an ad is showing, the request is dropped entirely, so the controls-hide timer is
        // not restarted either.
        if (!playerControlsFragment.mIsAdvShowing) {
            playerControlsFragment.hideControlsWithDelay();
            playerControlsFragment.mPlayerViewPresenter.onFastForwardButton();
        }
    }
}

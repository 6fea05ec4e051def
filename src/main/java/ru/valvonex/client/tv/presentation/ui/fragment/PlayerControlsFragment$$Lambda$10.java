package ru.valvonex.client.tv.presentation.ui.fragment;

final /* synthetic */ class PlayerControlsFragment$$Lambda$10 implements Runnable {
    private final PlayerControlsFragment arg$1;

    PlayerControlsFragment$$Lambda$10(PlayerControlsFragment playerControlsFragment) {
        this.arg$1 = playerControlsFragment;
    }

    @Override
    public final void run() {
        PlayerControlsFragment playerControlsFragment = this.arg$1;
        // Ignored while an ad is showing. Otherwise the controls are scheduled to hide before play
        // and pause are toggled.
        if (!playerControlsFragment.mIsAdvShowing) {
            playerControlsFragment.hideControlsWithDelay();
            playerControlsFragment.mPlayerViewPresenter.onPlayPauseButton();
        }
    }
}

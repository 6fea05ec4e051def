package ru.valvonex.client.tv.presentation.ui.fragment;

final /* synthetic */ class PlayerControlsFragment$$Lambda$20 implements Runnable {
    private final PlayerControlsFragment arg$1;
    private final boolean arg$2;

    PlayerControlsFragment$$Lambda$20(PlayerControlsFragment playerControlsFragment, boolean isPlaying) {
        this.arg$1 = playerControlsFragment;
        this.arg$2 = isPlaying;
    }

    @Override
    public final void run() {
        PlayerControlsFragment playerControlsFragment = this.arg$1;
        boolean isPlaying = this.arg$2;
        // The action is null until it is created, and then nothing changes. Index 1 is used while
        // playing and 0 otherwise.
        if (playerControlsFragment.mPlayPauseAction != null) {
            playerControlsFragment.mPlayPauseAction.setIndex(isPlaying ? 1 : 0);
            playerControlsFragment.updatePlayerControls();
        }
    }
}

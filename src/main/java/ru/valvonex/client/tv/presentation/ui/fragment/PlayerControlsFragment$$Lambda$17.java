package ru.valvonex.client.tv.presentation.ui.fragment;

/**
 * Sets the playback row duration to the value captured when the task was built, not one read at
 * run time.
 */
final /* synthetic */ class PlayerControlsFragment$$Lambda$17 implements Runnable {
    private final PlayerControlsFragment arg$1;
    private final int arg$2;

    PlayerControlsFragment$$Lambda$17(PlayerControlsFragment playerControlsFragment, int duration) {
        this.arg$1 = playerControlsFragment;
        this.arg$2 = duration;
    }

    @Override
    public final void run() {
        PlayerControlsFragment playerControlsFragment = this.arg$1;
        int duration = this.arg$2;
        playerControlsFragment.mPlaybackControlsRow.setDuration(duration);
    }
}

package ru.valvonex.client.tv.presentation.ui.fragment;

/**
 * Sets the playback row's buffered position to the value captured when the task was built.
 */
final /* synthetic */ class PlayerControlsFragment$$Lambda$21 implements Runnable {
    private final PlayerControlsFragment arg$1;
    private final int arg$2;

    PlayerControlsFragment$$Lambda$21(PlayerControlsFragment playerControlsFragment, int bufferedPosition) {
        this.arg$1 = playerControlsFragment;
        this.arg$2 = bufferedPosition;
    }

    @Override
    public final void run() {
        this.arg$1.mPlaybackControlsRow.setBufferedPosition(this.arg$2);
    }
}

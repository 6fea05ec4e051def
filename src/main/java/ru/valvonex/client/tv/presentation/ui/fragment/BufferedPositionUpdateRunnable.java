/*
 * Holds one buffered position fixed at construction and, each time it runs, writes that same value
 * into the player controls fragment's playback controls row.
 */
package ru.valvonex.client.tv.presentation.ui.fragment;

final class BufferedPositionUpdateRunnable implements Runnable {
    private final PlayerControlsFragment fragment;
    private final int bufferedPosition;

    BufferedPositionUpdateRunnable(PlayerControlsFragment playerControlsFragment, int bufferedPosition) {
        this.fragment = playerControlsFragment;
        this.bufferedPosition = bufferedPosition;
    }

    @Override
    public final void run() {
        this.fragment.mPlaybackControlsRow.setBufferedPosition(this.bufferedPosition);
    }
}

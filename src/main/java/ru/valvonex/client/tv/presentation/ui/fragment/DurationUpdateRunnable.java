/*
 * Holds one int duration fixed at construction and, each time it runs, sets that value on the
 * player controls fragment's playback controls row, so running it again repeats the same update.
 */
package ru.valvonex.client.tv.presentation.ui.fragment;

final class DurationUpdateRunnable implements Runnable {
    private final PlayerControlsFragment fragment;
    private final int duration;

    DurationUpdateRunnable(PlayerControlsFragment playerControlsFragment, int duration) {
        this.fragment = playerControlsFragment;
        this.duration = duration;
    }

    @Override
    public final void run() {
        PlayerControlsFragment playerControlsFragment = this.fragment;
        int duration = this.duration;
        playerControlsFragment.mPlaybackControlsRow.setDuration(duration);
    }
}

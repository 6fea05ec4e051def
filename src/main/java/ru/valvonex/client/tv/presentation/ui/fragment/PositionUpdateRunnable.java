/*
 * Moves the controls row to a new playback position and, in introduction mode, also records the
 * position as the content's watch time.
 */
package ru.valvonex.client.tv.presentation.ui.fragment;

final class PositionUpdateRunnable implements Runnable {
    private final PlayerControlsFragment fragment;
    private final int position;

    PositionUpdateRunnable(PlayerControlsFragment playerControlsFragment, int position) {
        this.fragment = playerControlsFragment;
        this.position = position;
    }

    @Override
    public final void run() {
        PlayerControlsFragment playerControlsFragment = this.fragment;
        int position = this.position;
        if (playerControlsFragment.mIsIntroductionMode) {
            // position is in milliseconds, watch time in seconds
            playerControlsFragment.mIContent.setWatchTime(position / 1000);
        }
        // The controls row is updated in every mode, using the unconverted position.
        playerControlsFragment.mPlaybackControlsRow.setCurrentPosition(position);
    }
}

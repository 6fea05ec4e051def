/*
 * Sets the play/pause control to match the given playing state and refreshes the player controls.
 */
package ru.valvonex.client.tv.presentation.ui.fragment;

final class PlayPauseStateRunnable implements Runnable {
    private final PlayerControlsFragment fragment;
    private final boolean isPlaying;

    PlayPauseStateRunnable(PlayerControlsFragment playerControlsFragment, boolean isPlaying) {
        this.fragment = playerControlsFragment;
        this.isPlaying = isPlaying;
    }

    @Override
    public final void run() {
        PlayerControlsFragment playerControlsFragment = this.fragment;
        boolean isPlaying = this.isPlaying;
        if (playerControlsFragment.mPlayPauseAction != null) {
            // Index 1 is used when playing and index 0 when paused. If the action is null, nothing
            // is set and the controls are not refreshed.
            playerControlsFragment.mPlayPauseAction.setIndex(isPlaying ? 1 : 0);
            playerControlsFragment.updatePlayerControls();
        }
    }
}

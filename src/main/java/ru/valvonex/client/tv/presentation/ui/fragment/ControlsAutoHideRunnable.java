/*
 * Hides the player controls overlay and resets the fragment's similar-block state, for use as a
 * delayed auto-hide task.
 */
package ru.valvonex.client.tv.presentation.ui.fragment;

final class ControlsAutoHideRunnable implements Runnable {
    private final PlayerControlsFragment fragment;

    ControlsAutoHideRunnable(PlayerControlsFragment playerControlsFragment) {
        this.fragment = playerControlsFragment;
    }

    @Override
    public final void run() {
        PlayerControlsFragment playerControlsFragment = this.fragment;
        // When the overlay is already hidden, nothing runs, so the similar-block flag and the
        // remembered visible items keep their current values.
        if (playerControlsFragment.isControlsOverlayVisible()) {
            playerControlsFragment.hideControlsOverlay(true);
            playerControlsFragment.mIsSimilarBlockVisible = false;
            // The list of last visible items may be null, so it is cleared only when it exists.
            if (playerControlsFragment.mLastVisibleItems != null) {
                playerControlsFragment.mLastVisibleItems.clear();
            }
        }
    }
}

package ru.valvonex.client.tv.presentation.ui.fragment;

/**
 * Auto-hide task for the controls overlay. It does nothing when the controls are already hidden.
 */
final /* synthetic */ class PlayerControlsFragment$$Lambda$1 implements Runnable {
    private final PlayerControlsFragment arg$1;

    PlayerControlsFragment$$Lambda$1(PlayerControlsFragment playerControlsFragment) {
        this.arg$1 = playerControlsFragment;
    }

    @Override
    public final void run() {
        PlayerControlsFragment playerControlsFragment = this.arg$1;
        if (playerControlsFragment.isControlsOverlayVisible()) {
            playerControlsFragment.hideControlsOverlay(true);
            playerControlsFragment.mIsSimilarBlockVisible = false;
            // The list may not exist yet. Clearing it forgets the items remembered as visible.
            if (playerControlsFragment.mLastVisibleItems != null) {
                playerControlsFragment.mLastVisibleItems.clear();
            }
        }
    }
}

/*
 * Asks the fragment's rows adapter to redraw its first row, skipping the call when the adapter is
 * null.
 */
package ru.valvonex.client.tv.presentation.ui.fragment;

final class FirstRowRefreshRunnable implements Runnable {
    private final PlayerControlsFragment fragment;

    FirstRowRefreshRunnable(PlayerControlsFragment playerControlsFragment) {
        this.fragment = playerControlsFragment;
    }

    @Override
    public final void run() {
        PlayerControlsFragment playerControlsFragment = this.fragment;
        if (playerControlsFragment.mRowsAdapter != null) {
            try {
                // The range (0, 1) covers only the item at position 0. Any exception from the
                // adapter is caught and discarded, so a failed refresh leaves the row as it was.
                playerControlsFragment.mRowsAdapter.notifyItemRangeChanged(0, 1);
            } catch (Exception e) {
            }
        }
    }
}

package ru.valvonex.client.tv.presentation.ui.fragment;

final /* synthetic */ class PlayerControlsFragment$$Lambda$19 implements Runnable {
    private final PlayerControlsFragment arg$1;

    PlayerControlsFragment$$Lambda$19(PlayerControlsFragment playerControlsFragment) {
        this.arg$1 = playerControlsFragment;
    }

    @Override
    public final void run() {
        PlayerControlsFragment playerControlsFragment = this.arg$1;
        // The adapter is null before the rows exist. Only the first row (start 0, count 1) is
        // rebound, and adapter exceptions are dropped.
        if (playerControlsFragment.mRowsAdapter != null) {
            try {
                playerControlsFragment.mRowsAdapter.notifyItemRangeChanged(0, 1);
            } catch (Exception e) {
            }
        }
    }
}

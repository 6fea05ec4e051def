package ru.valvonex.client.tv.presentation.ui.fragment;

final /* synthetic */ class PlayerControlsFragment$$Lambda$12 implements Runnable {
    private final PlayerControlsFragment arg$1;

    PlayerControlsFragment$$Lambda$12(PlayerControlsFragment playerControlsFragment) {
        this.arg$1 = playerControlsFragment;
    }

    @Override
    public final void run() {
        PlayerControlsFragment playerControlsFragment = this.arg$1;
        // Skipped when the fragment is in the background. It closes the plain error dialog if one
        // is showing, and also the helper's dialog.
        if (!playerControlsFragment.isOnBackground()) {
            if (playerControlsFragment.mErrorDialog != null && playerControlsFragment.mErrorDialog.isShowing()) {
                playerControlsFragment.mErrorDialog.dismiss();
            }
            playerControlsFragment.mErrorHelper.dismissDialog();
        }
    }
}

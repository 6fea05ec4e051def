/*
 * Closes any error dialogs the fragment is showing, but only while the fragment is not in the
 * background.
 */
package ru.valvonex.client.tv.presentation.ui.fragment;

final class ErrorDialogsDismissRunnable implements Runnable {
    private final PlayerControlsFragment fragment;

    ErrorDialogsDismissRunnable(PlayerControlsFragment playerControlsFragment) {
        this.fragment = playerControlsFragment;
    }

    @Override
    public final void run() {
        PlayerControlsFragment playerControlsFragment = this.fragment;
        if (!playerControlsFragment.isOnBackground()) {
            // The fragment's own dialog is dismissed only if it exists and is showing; after that,
            // the error helper is told to dismiss its dialog unconditionally.
            if (playerControlsFragment.mErrorDialog != null && playerControlsFragment.mErrorDialog.isShowing()) {
                playerControlsFragment.mErrorDialog.dismiss();
            }
            playerControlsFragment.mErrorHelper.dismissDialog();
        }
    }
}

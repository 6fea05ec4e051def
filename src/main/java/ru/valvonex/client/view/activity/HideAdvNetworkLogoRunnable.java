/*
 * Closes any ad dialog held by the presenter's ad dialogs controller, then hides the ad network
 * logo on the player view.
 */
package ru.valvonex.client.view.activity;

final class HideAdvNetworkLogoRunnable implements Runnable {

    private final PlayerViewPresenterImpl presenter;

    HideAdvNetworkLogoRunnable(PlayerViewPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void run() {
        // The controller and its dialog may each be null. In either case the code goes straight to
        // hiding the logo.
        if (presenter.mAdvDialogsController != null) {
            PlayerAdvDialogsController advDialogsController = presenter.mAdvDialogsController;
            if (advDialogsController.mAdvDialog != null) {
                if (advDialogsController.mAdvDialog.isShowing()) {
                    advDialogsController.mAdvDialog.dismiss();
                }
                // The field is cleared even when the dialog was already hidden, so the controller
                // holds no dialog after this runs.
                advDialogsController.mAdvDialog = null;
            }
        }
        presenter.mPlayerView.hideAdvNetworkLogo();
    }
}

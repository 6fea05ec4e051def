/*
 * Shows one of two error dialogs on the player view, chosen by the isDrmError flag.
 */
package ru.valvonex.client.view.activity;

final class ShowDrmOrUnknownErrorRunnable implements Runnable {

    private final boolean isDrmError;
    private final boolean canRetry;
    private final PlayerViewPresenterImpl presenter;

    ShowDrmOrUnknownErrorRunnable(PlayerViewPresenterImpl presenter, boolean isDrmError, boolean canRetry) {
        this.presenter = presenter;
        this.isDrmError = isDrmError;
        this.canRetry = canRetry;
    }

    @Override
    public void run() {
        // A DRM error shows the DRM dialog and does not use canRetry. Any other error shows the
        // unknown-error dialog, which receives canRetry.
        if (isDrmError) {
            presenter.mPlayerView.showDrmErrorDialog();
        } else {
            presenter.mPlayerView.showErrorUnknownDialog(canRetry);
        }
    }
}

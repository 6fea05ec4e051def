/*
 * Reverses ShowConnectionProblemRunnable. It dismisses the connection problem dialog and then
 * calls resumeMraid, the counterpart of the pauseMraid call made there.
 */
package ru.valvonex.client.view.activity;

final class DismissConnectionProblemRunnable implements Runnable {

    private final PlayerViewPresenterImpl presenter;

    DismissConnectionProblemRunnable(PlayerViewPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void run() {
        presenter.mPlayerView.dismissConnectionProblemDialog();
        presenter.mPlayerView.resumeMraid();
    }
}

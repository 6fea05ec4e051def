/*
 * Shows the connection problem dialog and then calls pauseMraid on the view.
 * DismissConnectionProblemRunnable reverses both steps.
 */
package ru.valvonex.client.view.activity;

final class ShowConnectionProblemRunnable implements Runnable {

    private final PlayerViewPresenterImpl presenter;

    ShowConnectionProblemRunnable(PlayerViewPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void run() {
        presenter.mPlayerView.showConnectionProblemDialog();
        presenter.mPlayerView.pauseMraid();
    }
}

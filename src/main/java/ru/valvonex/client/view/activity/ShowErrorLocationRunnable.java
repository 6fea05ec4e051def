/*
 * Queues one call that shows the location error dialog on the presenter's player view.
 */
package ru.valvonex.client.view.activity;

final class ShowErrorLocationRunnable implements Runnable {

    private final PlayerViewPresenterImpl presenter;

    ShowErrorLocationRunnable(PlayerViewPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void run() {
        presenter.mPlayerView.showErrorLocationDialog();
    }
}

/*
 * Queues one call that shows the dialog reporting that checking the content for casting failed.
 */
package ru.valvonex.client.view.activity;

final class ShowCheckContentForCastFailedRunnable implements Runnable {

    private final PlayerViewPresenterImpl presenter;

    ShowCheckContentForCastFailedRunnable(PlayerViewPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void run() {
        presenter.mPlayerView.showCheckContentForCastFailedDialog();
    }
}

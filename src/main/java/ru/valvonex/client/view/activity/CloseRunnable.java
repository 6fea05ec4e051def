/*
 * Queues a request to close the presenter's player view. It holds no state other than the
 * presenter.
 */
package ru.valvonex.client.view.activity;

final class CloseRunnable implements Runnable {

    private final PlayerViewPresenterImpl presenter;

    CloseRunnable(PlayerViewPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void run() {
        presenter.mPlayerView.close();
    }
}

/*
 * Queues one call that hides the loading indicator on the presenter's player view. It is the
 * counterpart of ShowLoaderRunnable.
 */
package ru.valvonex.client.view.activity;

final class HideLoaderRunnable implements Runnable {

    private final PlayerViewPresenterImpl presenter;

    HideLoaderRunnable(PlayerViewPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void run() {
        presenter.mPlayerView.hideLoader();
    }
}

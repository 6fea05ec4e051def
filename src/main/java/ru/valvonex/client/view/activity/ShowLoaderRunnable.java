/*
 * Queues one call that shows the loading indicator on the player view. HideLoaderRunnable hides it
 * again.
 */
package ru.valvonex.client.view.activity;

final class ShowLoaderRunnable implements Runnable {

    private final PlayerViewPresenterImpl presenter;

    ShowLoaderRunnable(PlayerViewPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void run() {
        presenter.mPlayerView.showLoader();
    }
}

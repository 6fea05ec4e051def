/*
 * Queues one call to the player view's showEndScreenOrClose, which takes no arguments.
 */
package ru.valvonex.client.view.activity;

final class ShowEndScreenOrCloseRunnable implements Runnable {

    private final boolean completion;
    private final PlayerViewPresenterImpl presenter;

    ShowEndScreenOrCloseRunnable(PlayerViewPresenterImpl presenter, boolean completion) {
        this.presenter = presenter;
        this.completion = completion;
    }

    @Override
    public void run() {
        presenter.mPlayerView.showEndScreenOrClose();
    }
}

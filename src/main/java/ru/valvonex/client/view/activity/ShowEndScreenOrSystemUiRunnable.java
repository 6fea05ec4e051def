/*
 * Queues one call to the player view's showEndScreenOrSystemUi. That method takes no arguments, so
 * the view itself decides between the end screen and the system UI.
 */
package ru.valvonex.client.view.activity;

final class ShowEndScreenOrSystemUiRunnable implements Runnable {

    private final boolean closeIfNoEndScreen;
    private final PlayerViewPresenterImpl presenter;

    ShowEndScreenOrSystemUiRunnable(PlayerViewPresenterImpl presenter, boolean closeIfNoEndScreen) {
        this.presenter = presenter;
        this.closeIfNoEndScreen = closeIfNoEndScreen;
    }

    @Override
    public void run() {
        presenter.mPlayerView.showEndScreenOrSystemUi();
    }
}

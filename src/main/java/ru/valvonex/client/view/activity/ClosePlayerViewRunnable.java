/*
 * Runnable that closes the player view of the presenter reached through the captured listener's
 * this$0.
 */
package ru.valvonex.client.view.activity;

final class ClosePlayerViewRunnable implements Runnable {
    private final PlayerViewPresenterImpl$2 listener;

    ClosePlayerViewRunnable(PlayerViewPresenterImpl$2 listener) {
        this.listener = listener;
    }

    public void run() {
        // Closes the whole player view.
        this.listener.this$0.mPlayerView.close();
    }
}

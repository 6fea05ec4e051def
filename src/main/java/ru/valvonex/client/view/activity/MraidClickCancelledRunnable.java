/*
 * When run, submits a false MRAID click result to the player view reached through the listener's
 * this$0.
 */
package ru.valvonex.client.view.activity;

final class MraidClickCancelledRunnable implements Runnable {
    private final PlayerViewPresenterImpl$1 listener;

    MraidClickCancelledRunnable(PlayerViewPresenterImpl$1 listener) {
        this.listener = listener;
    }

    public void run() {
        this.listener.this$0.mPlayerView.mraidSubmitClick(false);
    }
}

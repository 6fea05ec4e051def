/*
 * Unconditionally hides the player view's quality select, reached through the listener's this$0,
 * each time it runs.
 */
package ru.valvonex.client.view.activity;

final class HideQualitySelectRunnable implements Runnable {
    private final PlayerViewPresenterImpl$2 listener;

    HideQualitySelectRunnable(PlayerViewPresenterImpl$2 listener) {
        this.listener = listener;
    }

    public void run() {
        this.listener.this$0.mPlayerView.hideQualitySelect();
    }
}

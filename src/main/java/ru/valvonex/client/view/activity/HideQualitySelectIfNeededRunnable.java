/*
 * Hides the player view's quality select, reached through the listener's this$0, only when
 * shouldHide was true at construction; otherwise running it does nothing.
 */
package ru.valvonex.client.view.activity;

final class HideQualitySelectIfNeededRunnable implements Runnable {
    private final PlayerViewPresenterImpl$2 listener;
    private final boolean shouldHide;

    HideQualitySelectIfNeededRunnable(PlayerViewPresenterImpl$2 listener, boolean shouldHide) {
        this.listener = listener;
        this.shouldHide = shouldHide;
    }

    public void run() {
        boolean shouldHide = this.shouldHide;
        if (shouldHide) {
            this.listener.this$0.mPlayerView.hideQualitySelect();
        }
    }
}

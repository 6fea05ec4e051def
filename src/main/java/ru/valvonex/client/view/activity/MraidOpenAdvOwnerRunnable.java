/*
 * Calls goToAdvOwner with the stored url, then submits a true MRAID click to the player view; if
 * goToAdvOwner throws, no click is submitted.
 */
package ru.valvonex.client.view.activity;

final class MraidOpenAdvOwnerRunnable implements Runnable {
    private final PlayerViewPresenterImpl$1 listener;
    private final String url;

    MraidOpenAdvOwnerRunnable(PlayerViewPresenterImpl$1 listener, String str) {
        this.listener = listener;
        this.url = str;
    }

    public void run() {
        this.listener.this$0.goToAdvOwner(this.url);
        this.listener.this$0.mPlayerView.mraidSubmitClick(true);
    }
}

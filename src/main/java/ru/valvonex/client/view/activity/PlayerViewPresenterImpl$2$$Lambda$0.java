package ru.valvonex.client.view.activity;

final class PlayerViewPresenterImpl$2$$Lambda$0 implements Runnable {
    private final PlayerViewPresenterImpl$2 arg$1;

    PlayerViewPresenterImpl$2$$Lambda$0(PlayerViewPresenterImpl$2 listener) {
        this.arg$1 = listener;
    }

    public void run() {
        // Hides without a condition; the sibling runnable hides only when asked.
        this.arg$1.this$0.mPlayerView.hideQualitySelect();
    }
}

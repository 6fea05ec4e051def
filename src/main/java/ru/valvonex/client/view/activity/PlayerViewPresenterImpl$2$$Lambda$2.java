package ru.valvonex.client.view.activity;

final class PlayerViewPresenterImpl$2$$Lambda$2 implements Runnable {
    private final PlayerViewPresenterImpl$2 arg$1;

    PlayerViewPresenterImpl$2$$Lambda$2(PlayerViewPresenterImpl$2 listener) {
        this.arg$1 = listener;
    }

    public void run() {
        // Closes the whole player view.
        this.arg$1.this$0.mPlayerView.close();
    }
}

package ru.valvonex.client.view.activity;

final class PlayerViewPresenterImpl$1$$Lambda$0 implements Runnable {
    private final PlayerViewPresenterImpl$1 arg$1;

    PlayerViewPresenterImpl$1$$Lambda$0(PlayerViewPresenterImpl$1 listener) {
        this.arg$1 = listener;
    }

    public void run() {
        // Counterpart to the path that opens the ad owner: reports false.
        this.arg$1.this$0.mPlayerView.mraidSubmitClick(false);
    }
}

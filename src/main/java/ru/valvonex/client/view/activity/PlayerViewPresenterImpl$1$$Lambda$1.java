package ru.valvonex.client.view.activity;

final class PlayerViewPresenterImpl$1$$Lambda$1 implements Runnable {
    private final PlayerViewPresenterImpl$1 arg$1;
    private final String arg$2;

    PlayerViewPresenterImpl$1$$Lambda$1(PlayerViewPresenterImpl$1 listener, String str) {
        this.arg$1 = listener;
        this.arg$2 = str;
    }

    public void run() {
        // Opens the ad owner's target first, then reports the click to the view as submitted.
        this.arg$1.this$0.goToAdvOwner(this.arg$2);
        this.arg$1.this$0.mPlayerView.mraidSubmitClick(true);
    }
}

package ru.valvonex.client.view.activity;

final class PlayerViewPresenterImpl$$Lambda$5 implements Runnable {
    private final PlayerViewPresenterImpl arg$1;

    PlayerViewPresenterImpl$$Lambda$5(PlayerViewPresenterImpl playerViewPresenterImpl) {
        this.arg$1 = playerViewPresenterImpl;
    }

    public void run() {
        // Only the splash is hidden; no other presenter state changes.
        this.arg$1.mPlayerView.hideSplash();
    }
}

package ru.valvonex.client.view.activity;

final class PlayerViewPresenterImpl$$Lambda$41 implements Runnable {
    private final PlayerViewPresenterImpl arg$1;

    PlayerViewPresenterImpl$$Lambda$41(PlayerViewPresenterImpl playerViewPresenterImpl) {
        this.arg$1 = playerViewPresenterImpl;
    }
    public void run() {
        // The listener is optional. With none registered, this runnable does nothing.
        if (this.arg$1.mWatchElseListener != null) {
            this.arg$1.mWatchElseListener.onWatchElseChanged();
        }
    }
}

package ru.valvonex.client.view.activity;

final class PlayerViewPresenterImpl$2$$Lambda$1 implements Runnable {
    private final PlayerViewPresenterImpl$2 arg$1;
    private final boolean arg$2;

    PlayerViewPresenterImpl$2$$Lambda$1(PlayerViewPresenterImpl$2 listener, boolean shouldHide) {
        this.arg$1 = listener;
        this.arg$2 = shouldHide;
    }

    public void run() {
        boolean shouldHide = this.arg$2;
        // When shouldHide is false, the quality selector stays as it is and nothing else happens.
        if (shouldHide) {
            this.arg$1.this$0.mPlayerView.hideQualitySelect();
        }
    }
}

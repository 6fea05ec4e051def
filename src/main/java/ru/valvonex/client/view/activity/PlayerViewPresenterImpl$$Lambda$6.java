package ru.valvonex.client.view.activity;

import ru.valvonex.models.content.Watermark;

final class PlayerViewPresenterImpl$$Lambda$6 implements Runnable {
    private final PlayerViewPresenterImpl arg$1;
    private final Watermark arg$2;

    PlayerViewPresenterImpl$$Lambda$6(PlayerViewPresenterImpl playerViewPresenterImpl, Watermark watermark) {
        this.arg$1 = playerViewPresenterImpl;
        this.arg$2 = watermark;
    }

    public void run() {
        PlayerViewPresenterImpl playerViewPresenterImpl = this.arg$1;
        Watermark watermark = this.arg$2;
        // A null watermark hides any watermark already shown, so an old one does not stay on
        // screen.
        if (watermark != null) {
            playerViewPresenterImpl.mPlayerView.showWatermark(watermark);
        } else {
            playerViewPresenterImpl.mPlayerView.hideWatermark();
        }
    }
}

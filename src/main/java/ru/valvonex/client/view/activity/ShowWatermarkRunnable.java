/*
 * When run, applies the watermark captured at construction to the presenter's player view,
 * choosing between showing and hiding it.
 */
package ru.valvonex.client.view.activity;

import ru.valvonex.models.content.Watermark;

final class ShowWatermarkRunnable implements Runnable {
    private final PlayerViewPresenterImpl presenter;
    private final Watermark watermark;

    ShowWatermarkRunnable(PlayerViewPresenterImpl playerViewPresenterImpl, Watermark watermark) {
        this.presenter = playerViewPresenterImpl;
        this.watermark = watermark;
    }

    public void run() {
        PlayerViewPresenterImpl playerViewPresenterImpl = this.presenter;
        Watermark watermark = this.watermark;
        // Null is not an error here: it hides whatever watermark the player view displays.
        if (watermark != null) {
            playerViewPresenterImpl.mPlayerView.showWatermark(watermark);
        } else {
            playerViewPresenterImpl.mPlayerView.hideWatermark();
        }
    }
}

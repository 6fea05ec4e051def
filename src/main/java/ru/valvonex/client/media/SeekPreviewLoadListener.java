package ru.valvonex.client.media;

import android.graphics.drawable.Drawable;

/**
 * The seek bar's preview listener: the picture the trick-play controller loaded for the position
 * being sought goes to the seek controller, which shows it in the bar's frame.
 */
public final class SeekPreviewLoadListener {

    public final PlayerSeekController seekController;

    public SeekPreviewLoadListener(PlayerSeekController seekController) {
        this.seekController = seekController;
    }

    public final void onPreviewLoaded(Drawable preview) {
        seekController.onPreviewLoaded(preview);
    }
}

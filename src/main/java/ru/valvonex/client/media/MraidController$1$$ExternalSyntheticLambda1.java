package ru.valvonex.client.media;

import android.graphics.drawable.Drawable;

/**
 * The seek bar's preview listener: the picture the trick-play controller loaded for the position
 * being sought goes to the seek controller, which shows it in the bar's frame.
 */
public final class MraidController$1$$ExternalSyntheticLambda1 {

    public final PlayerSeekController f$0;

    public MraidController$1$$ExternalSyntheticLambda1(PlayerSeekController seekController) {
        f$0 = seekController;
    }

    public final void onPreviewLoaded(Drawable preview) {
        f$0.onPreviewLoaded(preview);
    }
}

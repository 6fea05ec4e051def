package ru.valvonex.client.player;

import android.graphics.Bitmap;

import ru.valvonex.client.media.SeekPreviewLoadListener;
import ru.valvonex.logging.IntArgumentRunnable;
import ru.valvonex.logging.L;
import ru.valvonex.tools.imagefetcher.JustLoadCallback;
import ru.valvonex.tools.view.SpriteRectDrawable;
import ru.valvonex.utils.ArrayUtils;
import ru.valvonex.utils.ThreadUtils;

/**
 * Callback for one sprite load; it keeps the request's source list, sprite index, start time,
 * listener and position in seconds.
 */
public final /* synthetic */ class SpritePreviewTrickPlayController$$ExternalSyntheticLambda0 implements JustLoadCallback.ImageLoading {
    public final /* synthetic */ SpritePreviewTrickPlayController f$0;
    public final /* synthetic */ String[] f$1;
    public final /* synthetic */ int f$2;
    public final /* synthetic */ long f$3;
    public final /* synthetic */ SeekPreviewLoadListener f$4;
    public final /* synthetic */ int f$5;

    public /* synthetic */ SpritePreviewTrickPlayController$$ExternalSyntheticLambda0(SpritePreviewTrickPlayController controller, String[] linksOrLocalPaths, int spriteIndex, long startTime, SeekPreviewLoadListener listener, int positionSec) {
        this.f$0 = controller;
        this.f$1 = linksOrLocalPaths;
        this.f$2 = spriteIndex;
        this.f$3 = startTime;
        this.f$4 = listener;
        this.f$5 = positionSec;
    }

    @Override // ru.valvonex.tools.imagefetcher.JustLoadCallback.ImageLoading
    public final void onBitmapReady(String url, Bitmap bitmap) {
        SpritePreviewTrickPlayController controller = this.f$0;
        String[] linksOrLocalPaths = this.f$1;
        int spriteIndex = this.f$2;
        long startTime = this.f$3;
        SeekPreviewLoadListener listener = this.f$4;
        int positionSec = this.f$5;
        // A null bitmap is ignored, so the listener is never called for a failed load.
        if (bitmap != null) {
            int indexOf = ArrayUtils.indexOf(linksOrLocalPaths, url);
            // A result for a sprite other than the latest requested one is dropped, since a newer
            // request has replaced it.
            if (indexOf != controller.mPreviewsIndex) {
                L.dTag("ru.valvonex.client.player.SpritePreviewTrickPlayController", "Skip " + indexOf + ", sprite changed");
                return;
            }
            // 100 is the frame count per sprite, matching the sprite span interval * 100 in the
            // controller.
            final SpriteRectDrawable spriteRectDrawable = new SpriteRectDrawable(bitmap, 100);
            controller.mSprite = spriteRectDrawable;
            L.dTag("ru.valvonex.client.player.SpritePreviewTrickPlayController",
                    "Loaded sprite " + spriteIndex + " in " + (System.currentTimeMillis() - startTime) + " ms");
            // Delivery to the listener is posted to the UI thread.
            ThreadUtils.runOnUiThread(new IntArgumentRunnable(controller, listener, positionSec, 10));
        }
    }
}

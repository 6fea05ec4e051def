/*
 * Turns a finished sprite image load into the controller's current sprite. It does so only while
 * the controller still wants the sprite this callback was made for. The controller builds one
 * instance per sprite request, keeping the path array, sprite index, start time, listener and
 * requested second. Once a bitmap arrives, this instance stores a new drawable in the controller
 * and posts a runnable carrying the controller, listener and second to the UI thread.
 */
package ru.valvonex.client.player;

import android.graphics.Bitmap;

import ru.valvonex.client.media.SeekPreviewLoadListener;
import ru.valvonex.logging.IntArgumentRunnable;
import ru.valvonex.logging.L;
import ru.valvonex.tools.imagefetcher.JustLoadCallback;
import ru.valvonex.tools.view.SpriteRectDrawable;
import ru.valvonex.utils.ArrayUtils;
import ru.valvonex.utils.ThreadUtils;

public final /* synthetic */ class SpriteLoadedCallback implements JustLoadCallback.ImageLoading {
    public final /* synthetic */ SpritePreviewTrickPlayController controller;
    public final /* synthetic */ String[] linksOrLocalPaths;
    public final /* synthetic */ int spriteIndex;
    public final /* synthetic */ long startTime;
    public final /* synthetic */ SeekPreviewLoadListener listener;
    public final /* synthetic */ int positionSec;

    public /* synthetic */ SpriteLoadedCallback(SpritePreviewTrickPlayController controller, String[] linksOrLocalPaths, int spriteIndex, long startTime, SeekPreviewLoadListener listener, int positionSec) {
        this.controller = controller;
        this.linksOrLocalPaths = linksOrLocalPaths;
        this.spriteIndex = spriteIndex;
        this.startTime = startTime;
        this.listener = listener;
        this.positionSec = positionSec;
    }

    @Override // ru.valvonex.tools.imagefetcher.JustLoadCallback.ImageLoading
    public final void onBitmapReady(String url, Bitmap bitmap) {
        // A null bitmap is dropped silently, so the listener hears nothing for a failed load.
        if (bitmap != null) {
            int indexOf = ArrayUtils.indexOf(linksOrLocalPaths, url);
            // The controller sets mPreviewsIndex to the requested sprite before starting the load,
            // and its clear() resets it to -1. If the user has moved to another sprite meanwhile,
            // the index no longer matches and this late result is thrown away instead of replacing
            // the newer sprite.
            if (indexOf != controller.mPreviewsIndex) {
                L.dTag("ru.valvonex.client.player.SpritePreviewTrickPlayController", "Skip " + indexOf + ", sprite changed");
                return;
            }
            // The 100 matches the controller's rule that one sprite holds 100 frames.
            final SpriteRectDrawable spriteRectDrawable = new SpriteRectDrawable(bitmap, 100);
            controller.mSprite = spriteRectDrawable;
            L.dTag("ru.valvonex.client.player.SpritePreviewTrickPlayController",
                    "Loaded sprite " + spriteIndex + " in " + (System.currentTimeMillis() - startTime) + " ms");
            ThreadUtils.runOnUiThread(new IntArgumentRunnable(controller, listener, positionSec, 10));
        }
    }
}

/*
 * Receives a trick-play preview bitmap that SimplePreviewTrickPlayController requested for one
 * second of the video and logs how long the load took. It hands the bitmap on to the UI thread
 * only if it still matches the second the controller last asked for.
 */
package ru.valvonex.client.player;

import android.graphics.Bitmap;
import android.util.Log;

import ru.valvonex.client.media.SeekPreviewLoadListener;
import ru.valvonex.tools.imagefetcher.JustLoadCallback;
import ru.valvonex.utils.ThreadUtils;

public final class ImageLoadedCallback implements JustLoadCallback.ImageLoading {
        public final SimplePreviewTrickPlayController controller;
        public final int second;
        public final long startTimeMillis;
        public final SeekPreviewLoadListener callback;

        public ImageLoadedCallback(SimplePreviewTrickPlayController controller, int second, long startTimeMillis, SeekPreviewLoadListener callback) {
            this.controller = controller;
            this.second = second;
            this.startTimeMillis = startTimeMillis;
            this.callback = callback;
        }
        @Override
        public final void onBitmapReady(String url, Bitmap bitmap) {
            // The elapsed time is measured from the start time the controller captured just before
            // calling ImageFetcher, so it covers the whole fetch.
            final long stopTimeMillis = System.currentTimeMillis();
            Log.d(SimplePreviewTrickPlayController.TAG, "Loaded image " + second + " in " + (stopTimeMillis - startTimeMillis) + " ms");
            // only show the preview if the user has not moved on to another second meanwhile
            if (controller.mCurrentProgressSecond == second) {
                ThreadUtils.runOnUiThread(new PlayerFragmentRunnable(6, controller, callback, bitmap));
            } else {
                // A stale bitmap is released here instead of being shown: if the user scrubs from
                // second 40 to 41, a late frame for 40 is dropped.
                JustLoadCallback.clearBitmap(bitmap);
            }
        }
    }

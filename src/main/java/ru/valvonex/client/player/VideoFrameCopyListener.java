/*
 * Finishes a PixelCopy of the video surface into a bitmap and passes the result to a frame
 * listener, together with whether the copy succeeded. When the surface view is scaled up
 * horizontally, the copied frame is first cut, centered, to the parent view's height-to-width
 * ratio.
 */
package ru.valvonex.client.player;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.PixelCopy;
import android.view.View;

import ru.valvonex.player.model.VideoSurfaceView;

public final class VideoFrameCopyListener implements PixelCopy.OnPixelCopyFinishedListener {
        public final VideoSurfaceView surfaceView;
        public final Bitmap bitmap;
        public final PlayerViewPresenterImpl.VideoFrameListener listener;

        public VideoFrameCopyListener(VideoSurfaceView surfaceView, Bitmap bitmap, PlayerViewPresenterImpl.VideoFrameListener listener) {
            this.surfaceView = surfaceView;
            this.bitmap = bitmap;
            this.listener = listener;
        }
        @Override
        public final void onPixelCopyFinished(int copyResult) {
            View view = surfaceView;
            final float scaleX = view.getScaleX();
            final View parent = (View) view.getParent();
            Bitmap correctBitmap = bitmap;
            if (scaleX > 1) {
                // crop the frame to the aspect ratio of the parent, filling the rest with black
                float ratio = (float) parent.getHeight() / parent.getWidth();
                if (correctBitmap != null) {
                    int height = correctBitmap.getHeight();
                    int width = correctBitmap.getWidth();
                    int left;
                    int top;
                    // Both branches center the crop through a negative offset. For a 1000x1000
                    // frame in a 1920x1080 parent (ratio 0.5625), newHeight is 562 and top is
                    // -219, keeping the middle 562 rows; a wider frame instead gets a negative
                    // left and keeps the middle columns.
                    if ((float) height / width > ratio) {
                        int newHeight = (int) (width * ratio);
                        top = (newHeight - height) / 2;
                        left = 0;
                        height = newHeight;
                    } else {
                        int newWidth = (int) (height / ratio);
                        left = (newWidth - width) / 2;
                        width = newWidth;
                        top = 0;
                    }
                    Bitmap.Config config = correctBitmap.getConfig();
                    // If the source has no config, no cropped bitmap is made and the listener
                    // receives null.
                    Bitmap cropped = config != null ? Bitmap.createBitmap(width, height, config) : null;
                    if (cropped != null) {
                        Canvas canvas = new Canvas(cropped);
                        canvas.drawColor(Color.BLACK);
                        canvas.drawBitmap(correctBitmap, left, top, new Paint());
                    }
                    correctBitmap = cropped;
                }
            }
            listener.onReady(correctBitmap, copyResult == PixelCopy.SUCCESS);
        }
    }

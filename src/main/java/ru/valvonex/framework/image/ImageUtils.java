/*
 * Decodes bitmaps from streams, downloads one from a URL by passing decodeSampledBitmapFromStream
 * to NetworkUtils as the input handler, fetches one through ImageFetcher with a SyncCallback, and
 * computes a downsampling factor for BitmapFactory. The helpers share no state.
 */
package ru.valvonex.framework.image;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;

import ru.valvonex.framework.image.callbacks.SyncCallback;
import ru.valvonex.logging.L;
import ru.valvonex.utils.NetworkUtils;

public class ImageUtils {

    /**
     * Yields null when decoding throws, after logging the exception; a non-null stream is closed
     * in every case, and errors from closing it are ignored.
     */
    public static Bitmap decodeSampledBitmapFromStream(InputStream is) throws IOException {
        Bitmap result = null;
        try {
            result = BitmapFactory.decodeStream(is);
        } catch (Exception e) {
            L.e(e);
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (Exception e) {
                }
            }
        }
        return result;
    }

    public static Bitmap downloadBitmap(String imageUrl) {
        return (Bitmap) NetworkUtils.handleConnection(imageUrl, null, new NetworkUtils.InputHandler<Bitmap>() {
            @Override
            public Bitmap handleInput(final BufferedInputStream in) throws IOException {
                return decodeSampledBitmapFromStream(in);
            }
        }, null, null);
    }

    public static Bitmap loadSync(String bitmapUrl) {
        final SyncCallback callback = new SyncCallback();
        ImageFetcher.getInstance().loadImage(bitmapUrl, callback);
        return callback.removeResult();
    }

    /**
     * Starts from the smaller of the rounded height and width ratios, then raises it until the
     * decoded pixels are at most twice the requested area. For example, 4000x1000 into 1000x1000
     * gives ratios 1 and 4 and picks 1; 4,000,000 pixels exceed the 2,000,000 cap, so the factor
     * becomes 2. Images that already fit get 1.
     */
    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;

        if ((height > reqHeight) || (width > reqWidth)) {
            final int heightRatio = Math.round((float) height / (float) reqHeight);
            final int widthRatio = Math.round((float) width / (float) reqWidth);
            inSampleSize = heightRatio < widthRatio ? heightRatio : widthRatio;
            final float totalPixels = width * height;
            final float totalReqPixelsCap = reqWidth * reqHeight * 2;
            while (totalPixels / (inSampleSize * inSampleSize) > totalReqPixelsCap) {
                inSampleSize++;
            }
        }
        return inSampleSize;
    }
}

/*
 * Passes each finished load straight to an ImageLoading listener, marking a non-null bitmap as
 * used under the tag "in_image_view_" so clearBitmap can later release it under the same tag; it
 * never cancels and shows no placeholder.
 */
package ru.valvonex.tools.imagefetcher;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

public class JustLoadCallback extends BaseCallback {
    public static void clearBitmap(Drawable drawable) {
        if (drawable instanceof BitmapDrawable) {
            BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
            clearBitmap(bitmapDrawable.getBitmap());
        }
    }

    /**
     * Null or recycled bitmaps are skipped; a Drawable that is not a BitmapDrawable releases
     * nothing.
     */
    public static void clearBitmap(Bitmap bitmap) {
        if (bitmap != null && !bitmap.isRecycled()) {
            ImageCache.getInstance().notifyUnused("in_image_view_", bitmap);
        }
    }

    public final ImageLoading mImageLoading;

    public JustLoadCallback(ImageLoading imageLoading) {
        mImageLoading = imageLoading;
    }

    public interface ImageLoading {
        void onBitmapReady(String url, Bitmap bitmap);
    }

    @Override
    public final void onImageLoadingEnded(Bitmap bitmap, String url, boolean isFromCache) {
        if (bitmap != null) {
            ImageCache.getInstance().notifyUsed("in_image_view_", bitmap);
        }
        mImageLoading.onBitmapReady(url, bitmap);
    }

    @Override
    public boolean onLoadFailed(int code) {
        // A failed load reaches the listener as a null bitmap for the stored url, the same shape
        // as a load that ended with nothing.
        mImageLoading.onBitmapReady(mUrl, null);
        return false;
    }

    @Override
    public final boolean isCancelled() {
        return false;
    }

    @Override
    public final void onApplyHolderBitmap(Bitmap bitmap) {

    }

    @Override
    public final String getUrl() {
        return mUrl;
    }

    @Override
    public final void setUrl(final String url) {
        this.mUrl = url;
    }
}

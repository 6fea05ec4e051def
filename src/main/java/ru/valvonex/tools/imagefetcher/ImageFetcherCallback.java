package ru.valvonex.tools.imagefetcher;

import android.graphics.Bitmap;

/**
 * Receives results from ImageFetcher.loadImage. setUrl is called first, and a cancelled callback
 * gets no further calls from loadImage.
 */
public interface ImageFetcherCallback {

    /**
     * Called then image loading is finished either by end of loading or cancellation
     *
     * @param bitmap ready to use
     * @param url    bitmap image belongs to
     * @param isFromCache <tt>true</tt> if bitmap wasn't loaded, <tt>false</tt> in other case
     */
    void onImageLoadingEnded(Bitmap bitmap, String url, boolean isFromCache);

    String getUrl();

    void setUrl(final String url);

    /**
     * Should be called for apply some intermediate bitmap (like empty bitmap or downloading progress)
     * before applying final image.
     *
     * @param bitmap to use as intermediates
     */
    void onApplyHolderBitmap(Bitmap bitmap);

    /**
     * Called only in case of loading error or cancellation
     *
     * @param code loading error code
     * @return <tt>true</tt> if callback already cancelled, <tt>false</tt> in other case
     */
    boolean onLoadFailed(int code);

    boolean isCancelled();
}

package ru.valvonex.tools.imagefetcher;

import android.graphics.Bitmap;

/**
 * The base of the image fetcher's callbacks: holds the url the callback loads (set by setUrl of
 * each callback kind, read through getUrl). A plain callback only needs onImageLoadingEnded: it is
 * never cancelled, shows no holder bitmap, and hears of a failure through onLoadFailed().
 */
public abstract class BaseCallback implements ImageFetcherCallback {

    public volatile String mUrl;

    @Override
    public String getUrl() {
        return mUrl;
    }

    @Override
    public void setUrl(final String url) {
        mUrl = url;
    }

    @Override
    public void onApplyHolderBitmap(Bitmap bitmap) {
    }

    @Override
    public boolean onLoadFailed(int code) {
        onLoadFailed();
        return false;
    }

    /** The failure without its code, for callbacks that only need to know that the load failed. */
    public void onLoadFailed() {
    }

    @Override
    public boolean isCancelled() {
        return false;
    }
}

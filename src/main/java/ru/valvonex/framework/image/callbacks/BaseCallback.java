/*
 * Routes both completion and failure to one onTaskEnded hook. A failure arrives as a null bitmap
 * and a null URL, and the exception and memory-cache flag are dropped.
 */
package ru.valvonex.framework.image.callbacks;

import android.graphics.Bitmap;

public abstract class BaseCallback implements ImageFetcherCallback {
    @Override
    public void onImageLoadingEnded(Bitmap bitmap, String url, boolean isFromMemCache) {
        onTaskEnded(bitmap, url);
    }

    @Override
    public void onImageLoadingFailed(Throwable exception) {
        onTaskEnded(null, null);
    }

    protected abstract void onTaskEnded(Bitmap bitmap, String url);
}

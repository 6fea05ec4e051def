/*
 * Receives either a loaded bitmap with its URL and a memory-cache flag, or the failure of the
 * load.
 */
package ru.valvonex.framework.image.callbacks;

import android.graphics.Bitmap;

public interface ImageFetcherCallback {
    void onImageLoadingEnded(Bitmap bitmap, String url, boolean isFromMemCache);
    void onImageLoadingFailed(Throwable exception);
}

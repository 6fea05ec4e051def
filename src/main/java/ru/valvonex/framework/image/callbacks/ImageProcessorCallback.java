/*
 * Turns a fetched source bitmap into a derived bitmap stored under its own key from
 * provideCacheKey. onTaskEnded reuses a derived image already in memory; otherwise it processes
 * the source on the ImageFetcher task executor and saves the result to memory and disk.
 * tryLoadProcessedImage lets a caller look for the derived image before fetching the source.
 * onTaskFinished may run on the calling thread or on an executor thread.
 */
package ru.valvonex.framework.image.callbacks;

import android.graphics.Bitmap;

import ru.valvonex.framework.image.ImageFetcher;
import ru.valvonex.tools.imagefetcher.ImageCache;

public abstract class ImageProcessorCallback extends BaseCallback {

    protected abstract void onTaskFinished(Bitmap bitmap, String url);

    protected abstract Bitmap processImage(Bitmap sourceImage);

    protected abstract String provideCacheKey();

    @Override
    protected final void onTaskEnded(final Bitmap bitmapDrawable, final String url) {
        // The memory cache is checked first, so a cached result is delivered even when loading the
        // source failed.
        final String processedImageKey = provideCacheKey();
        Bitmap processedImage = ImageCache.getInstance().getFromMemCache(processedImageKey);
        if (processedImage != null) {
            onTaskFinished(processedImage, url);
        } else if (bitmapDrawable != null) {
            ImageFetcher.IMAGE_FETCHER_TASKS_EXECUTOR.execute(new Runnable() {
                @Override
                public void run() {
                    Bitmap processedImage = processImage(bitmapDrawable);
                    if (processedImage != null) {
                        ImageCache.getInstance().add(processedImageKey, processedImage);
                        ImageCache.getInstance().saveToDisk(processedImageKey, processedImage);
                    }
                    // Called even when processImage returns null, so subclasses must accept a null
                    // bitmap.
                    onTaskFinished(processedImage, url);
                }
            });
        } else {
            onTaskFinished(null, url);
        }
    }

    /**
     * Returns true when the result was delivered now or a disk load was scheduled, and false when
     * neither memory nor disk holds it. An unreadable disk file is deleted and reported as null.
     */
    public boolean tryLoadProcessedImage(final String url) {
        boolean result;
        final String processedImageKey = provideCacheKey();
        Bitmap processedImage = ImageCache.getInstance().getFromMemCache(processedImageKey);
        if (processedImage != null) {
            onTaskFinished(processedImage, url);
            result = true;
        } else if (ImageCache.getInstance().getFileCache().isBitmapInDisk(processedImageKey)) {
            ImageFetcher.IMAGE_FETCHER_TASKS_EXECUTOR.execute(new Runnable() {
                @Override
                public void run() {
                    Bitmap processedImage = ImageCache.getInstance().loadFromFileCache(processedImageKey, false);
                    if (processedImage != null) {
                        ImageCache.getInstance().add(processedImageKey, processedImage);
                        onTaskFinished(processedImage, url);
                    } else {
                        ImageCache.getInstance().getFileCache().deleteFile(processedImageKey);
                        onTaskFinished(null, url);
                    }
                }
            });
            result = true;
        } else {
            result = false;
        }
        return result;
    }
}

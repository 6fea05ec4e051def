/*
 * Turns a loaded bitmap into a derived one with processImage and caches the result in memory and
 * on disk under the url followed by provideCacheKey(), the same key ImageFetcher.loadImage checks
 * first. onImageLoadingEnded picks the path: a cancelled callback only releases the bitmap, a
 * ready bitmap is delivered as is, a cached derived bitmap is delivered at once, and otherwise a
 * scrap-pool placeholder is applied while processing runs on a one-thread executor. Bitmaps taken
 * or released on the way are marked under the tag "in_apply_image_view_operation".
 */
package ru.valvonex.tools.imagefetcher;

import android.graphics.Bitmap;

import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import ru.valvonex.tools.NamedThreadFactory;
import ru.valvonex.utils.Assert;
import ru.valvonex.utils.LifoBlockingQueue;

public abstract class ImageProcessorCallback extends BaseCallback {

    /**
     * Runs on the executor thread with the raw bitmap; a null result means onTaskFinished is not
     * called for this load, and returning the input itself skips caching.
     */
    public abstract Bitmap processImage(Bitmap bitmap);

    /**
     * Suffix that keeps this callback's derived bitmaps apart from others made from the same url:
     * "a.png" with "_round" gives the key "a.png_round".
     */
    public abstract String provideCacheKey();

    public abstract void onTaskFinished(Bitmap bitmap, String url, boolean isFromCache);

    /**
     * Called only in case of loading error or cancellation
     *
     * @param code loading error code
     * @return <tt>true</tt> if callback already cancelled, <tt>false</tt> in other case
     */
    public boolean onLoadFailed(int code) {
        return false;

    }

    /**
     * @return <tt>true</tt> if callback already cancelled, <tt>false</tt> in other case
     */
    public boolean isCancelled() {
        // Checked before any delivery and again when the executor task starts, so overriding it
        // lets a stale request drop its work.
        return false;
    }

    /**
     * Should be called for apply some intermediate bitmap (like empty bitmap or downloading progress)
     * before applying final image.
     *
     * @param bitmap to use as intermediates
     */
    public void onApplyHolderBitmap(Bitmap bitmap) {
    }

    /**
     * With this default no bitmap counts as ready, so every non-null bitmap goes through the
     * derived-key lookup and, failing that, processImage.
     */
    public boolean isBitmapReady(Bitmap bitmap) {
        return false;
    }

    @Override
    public final String getUrl() {
        return mUrl;
    }

    /**
     * Core and maximum size of one thread, so processing tasks run one at a time off the caller's
     * thread.
     */
    public static final ThreadPoolExecutor PROCESS_IMAGE_FETCHER_TASKS_EXECUTOR = new ThreadPoolExecutor(
            1,
            1,
            0L,
            TimeUnit.MILLISECONDS,
            new LifoBlockingQueue(),
            new NamedThreadFactory("process image fetcher tasks executor"));


    public static class UsagesAfterThreadChangedAsserter {
        public static final CheckPreconditions EMPTY_CHECK_PRECONDITIONS = new CheckPreconditions();

        /**
         * What a bitmap's hand-over to another thread recorded: where it was handed over, a note and
         * the bitmap. The empty preconditions record nothing and check nothing.
         */
        public static final class CheckPreconditions {
            private final StackTraceElement[] mStackTrace;
            private final String mText;
            private final Bitmap mBitmap;

            public CheckPreconditions() {
                this(null, null, null);
            }

            private CheckPreconditions(StackTraceElement[] stackTrace, String text, Bitmap bitmap) {
                mStackTrace = stackTrace;
                mText = text;
                mBitmap = bitmap;
            }

            /** Run on the new thread: fails when the handed-over bitmap was recycled meanwhile. */
            public void checkIfCurrentThreadChanged() {
                if (mBitmap != null && mBitmap.isRecycled()) {
                    final Throwable handOver = new Throwable(mText);
                    if (mStackTrace != null) {
                        handOver.setStackTrace(mStackTrace);
                    }
                    Assert.fail("bitmap recycled after the thread changed", handOver);
                }
            }
        }
    }

    @Override
    public final void onImageLoadingEnded(final Bitmap bitmap, final String url, final boolean fromCache) {
        final ImageCache cache = ImageCache.getInstance();
        if (!isCancelled()) {
            // A ready bitmap skips processing and caching and keeps the caller's fromCache flag.
            if (bitmap != null && isBitmapReady(bitmap)) {
                onTaskFinished(bitmap, url, fromCache);
            } else if (url != null) {
                final String key = url + provideCacheKey();
                final Bitmap value = cache.getFromMemCache(key);
                if (value != null) {
                    // The raw bitmap is not needed once the derived one is found, so it is
                    // released here.
                    if (bitmap != null) {
                        cache.notifyUnused("in_apply_image_view_operation", bitmap);
                    }
                    onTaskFinished(value, url, fromCache);
                } else {
                    if (bitmap != null) {
                        // Placeholder shown while processing runs: the high scrap pool first, then
                        // the low one; it may be null.
                        Bitmap holderBitmap = cache.mCachePoolScrapHi.getAndNotifyUsed(url, "in_apply_image_view_operation");
                        if (holderBitmap == null) {
                            holderBitmap = cache.mCachePoolScrapLow.getAndNotifyUsed(url, "in_apply_image_view_operation");
                        }
                        onApplyHolderBitmap(holderBitmap);
                        PROCESS_IMAGE_FETCHER_TASKS_EXECUTOR.execute(() -> {
                            final ImageCache cache1 = ImageCache.getInstance();
                            // Checked again because the task may start long after it was queued.
                            if (!isCancelled()) {
                                Bitmap value1 = cache1.getFromMemCache(key);
                                if (value1 != null) {
                                    onTaskFinished(value1, url, false);
                                } else {
                                    // Memory first, then the file cache, so a derived bitmap saved
                                    // earlier is not processed again.
                                    value1 = cache1.loadFromFileCache(key, false);
                                    if (value1 != null) {
                                        onTaskFinished(value1, url, false);
                                    } else {
                                        value1 = processImage(bitmap);
                                        if (value1 != null) {
                                            cache1.notifyUsed("in_apply_image_view_operation", value1);
                                            // If processImage returns its input, nothing is
                                            // cached. Only a distinct result is stored in
                                            // memory and saved to disk.
                                            if (bitmap != value1) {
                                                cache1.add(key, value1);
                                                cache1.saveToDisk(key, value1);
                                            }
                                            onTaskFinished(value1, url, false);
                                        }
                                    }
                                }
                            }
                            // Runs after every path of the task, cancellation included, releasing
                            // the raw bitmap.
                            cache1.notifyUnused("in_apply_image_view_operation", bitmap);
                        });
                    } else {
                        // With a url but no bitmap, the null is passed on so the receiver learns
                        // the load produced nothing.
                        onTaskFinished(bitmap, url, fromCache);
                    }
                }
            } else {
                onTaskFinished(bitmap, url, fromCache);
            }
        } else {
            // A cancelled callback receives nothing; only the incoming bitmap is released.
            if (bitmap != null) {
                cache.notifyUnused("in_apply_image_view_operation", bitmap);
            }
        }
    }

    @Override
    public void setUrl(final String url) {
        // ImageFetcher.loadImage calls this before any cache lookup.
        this.mUrl = url;
    }
}

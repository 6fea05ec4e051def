package ru.valvonex.tools.imagefetcher;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;

import ru.valvonex.tools.EventBus;

/**
 * Load bitmap from web to disc and memory cache.
 * There is run-time priority and SD layer for displayed(visible) images.
 *
 * @see {@link ImageProcessorCallback}
 */
public class ImageFetcher {

    public static final Object INSTANCE_LOCK = new Object();
    public static volatile ImageFetcher sInstance;

    public static ImageFetcher getInstance(Context context) {
        // Double-checked locking: sInstance is volatile, so other threads see a fully built
        // instance. Once created, the context argument is ignored.
        if (sInstance == null) {
            synchronized (INSTANCE_LOCK) {
                if (sInstance == null) {
                    sInstance = new ImageFetcher(context);
                }
            }
        }
        return sInstance;
    }

    public static ImageFetcher getInstance() {
        if (sInstance == null) {
            synchronized (INSTANCE_LOCK) {
                if (sInstance == null) {
                    final EventBus eventBus = EventBus.sInstance;
                    final Context ctx = eventBus == null ? null : eventBus.mContext;
                    if (ctx == null) {
                        // When EventBus has no context yet, a new fetcher with its own new
                        // ImageCache is returned and is not stored in sInstance. A later call can
                        // still create the shared instance once a context exists.
                        return new ImageFetcher();
                    }
                    sInstance = new ImageFetcher(ctx);
                }
            }
        }
        return sInstance;
    }

    //************************************************************************************************************

    public final ImageCache mImageCache;
    public final Prefetcher mPrefetcher;

    //************************************************************************************************************

    public ImageFetcher() {
        mPrefetcher = Prefetcher.INSTANCE;
        mImageCache = new ImageCache();
    }

    public ImageFetcher(Context context) {
        mPrefetcher = Prefetcher.INSTANCE;
        mImageCache = ImageCache.getInstance(context);
    }

    /**
     * Loads image by <tt>url</tt>. Without <tt>callback</tt> the url is put to the prefetching queue,
     * otherwise <tt>callback</tt> methods are called on image loading finish or fail.
     *
     * @param url      address for retrieve image
     * @param callback callback to call when image loading is finished or failed
     */
    public final void loadImage(final String url, final ImageFetcherCallback callback) {
        // drop pending prefetch work for this url
        if (url != null) {
            // An explicit load supersedes prefetching. The url is marked cancelled and removed
            // from every prefetch queue, even when callback is null, before enque may re-add it
            // below.
            mPrefetcher.mCancelledTasks.add(url);
            mPrefetcher.mPausedTasks.remove(url);
            mPrefetcher.mPrefetchQue.remove(url);
            mPrefetcher.mPrefetchQueScraps.remove(url);
            mPrefetcher.mPrefetchNormal.remove(url);
        }
        if (callback != null) {
            callback.setUrl(url);
        }
        // An empty or null url with a callback ends at once with a null bitmap.
        if (TextUtils.isEmpty(url) && callback != null) {
            callback.onImageLoadingEnded(null, url, false);
        } else {
            if (callback != null && callback.isCancelled()) {
                return;
            }
            // спросить кеш у этого коллбэка
            if (callback instanceof ImageProcessorCallback) {
                final ImageProcessorCallback processorCallback = (ImageProcessorCallback) callback;
                // The processed-image key is the url plus the callback's suffix, built the same
                // way as in onImageLoadingEnded. mUrl was set by setUrl just above.
                final String key = processorCallback.mUrl + processorCallback.provideCacheKey();
                final Bitmap cache = ImageCache.getInstance().getFromMemCache(key);
                if (cache != null) {
                    processorCallback.onTaskFinished(cache, processorCallback.mUrl, true);
                    return;
                }
            }
            if (callback == null) {
                if (url != null) {
                    mPrefetcher.enque(url);
                }
            } else {
                Bitmap bitmap = mImageCache.getFromMemCache(url);
                if (bitmap != null) {
                    callback.onImageLoadingEnded(bitmap, url, true);
                } else {
                    // On a memory miss, a placeholder is taken from the Hi scrap pool, then the
                    // Low one, and may be null. The callback then waits in BitmapSdLayer for the
                    // real load.
                    bitmap = mImageCache.mCachePoolScrapHi.getAndNotifyUsed(url, "in_apply_image_view_operation");
                    if (bitmap == null) {
                        bitmap = mImageCache.mCachePoolScrapLow.getAndNotifyUsed(url, "in_apply_image_view_operation");
                    }
                    callback.onApplyHolderBitmap(bitmap);
                    BitmapSdLayer.INSTANCE.enque(callback);
                }
            }
        }
    }

    /**
     * Puts image to memory cache
     *
     * @param url    get key by url
     * @param bitmap image to put into cache
     */
    public final void putToCache(final String url, final Bitmap bitmap) {
        // Null bitmaps are ignored; nothing is added.
        if (bitmap != null) {
            mImageCache.add(url, bitmap);
        }
    }
}

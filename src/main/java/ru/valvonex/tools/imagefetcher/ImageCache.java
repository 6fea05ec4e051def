/*
 * Keeps decoded bitmaps in several places: a main memory cache-and-pool, two pools for small
 * placeholder "scraps" (hi at width 53, low at width 5), a flow LRU cache whose evicted entries
 * are written to disk, and a BitmapFileCache on disk. Loading from the file cache puts the bitmap
 * in the main pool and can queue scrap creation on a single-thread executor.
 * prefetchOrCreateScrapsSync finds or builds the hi scrap, then the low scrap from it. Pools are
 * chosen by bitmap width, and notifyUsed/notifyUnused tag a bitmap with an operation name around
 * each use. One shared instance is created lazily under INSTANCE_LOCK.
 */
package ru.valvonex.tools.imagefetcher;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.LruCache;

import androidx.core.util.LruCacheKt;

import java.io.BufferedInputStream;
import java.io.FileInputStream;
import java.util.HashSet;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

import ru.valvonex.tools.EventBus;
import ru.valvonex.tools.NamedThreadFactory;
import ru.valvonex.utils.Assert;
import ru.valvonex.utils.BitmapUtils;
import ru.valvonex.utils.DeviceUtils;
import ru.valvonex.utils.IoUtils;
import ru.valvonex.utils.ThreadUtils;

public final class ImageCache {
    public static final Object INSTANCE_LOCK = new Object();
    /**
     * Double-checked locking in both getInstance methods relies on this field being volatile, so
     * another thread never sees a reference to a half-built instance.
     */
    public static volatile ImageCache sInstance = null;

    /**
     * Each value is picked from five candidates by device memory rank and passed as the second
     * constructor argument of the matching BitmapCacheAndPool.
     */
    public final static int MAX_POOL_SIZE_INT = DeviceUtils.chooseByMemoryRank(1500, 500, 100, 10, 10);
    public final static int MAX_POOL_SIZE_SCRAP_HI = DeviceUtils.chooseByMemoryRank(120, 80, 40, 20, 5);
    public final static int MAX_POOL_SIZE_SCRAP_LOW = DeviceUtils.chooseByMemoryRank(150, 100, 50, 25, 5);


    public final BitmapFileCache mFileCache;
    /**
     * Keys of flow images written to disk on eviction; the eviction callback adds them and
     * clearFlowImages deletes their files and empties the set.
     */
    public final HashSet mFlowFileCacheKeys = new HashSet();
    /**
     * Кэш для временных изображений
     */
    public final LruCache mFlowImagesLRUCache;
    /**
     * Кэш для постоянных изображений
     */
    public final BitmapCacheAndPool mCachePool;
    /**
     * Selected by getBitmapCacheAndPool for bitmaps exactly 53 (hi) or 5 (low) pixels wide.
     */
    public final BitmapCacheAndPool mCachePoolScrapHi;
    public final BitmapCacheAndPool mCachePoolScrapLow;

    /**
     * A single thread runs queued scrap creations one at a time, in submit order.
     */
    public final ExecutorService mScrapsCreatorExecutor = Executors.newSingleThreadExecutor(new NamedThreadFactory("scraps creator"));

    /**
     * The context is used only by the call that creates the instance; later calls return the
     * existing one and ignore it.
     */
    public static ImageCache getInstance(final Context context) {
        if (sInstance == null) {
            synchronized (INSTANCE_LOCK) {
                if (sInstance == null) {
                    sInstance = new ImageCache(context);
                }
            }
        }
        return sInstance;
    }

    /**
     * On first creation this takes the context from EventBus.sInstance, so that bus must already
     * be set up.
     */
    public static ImageCache getInstance() {
        if (sInstance == null) {
            synchronized (INSTANCE_LOCK) {
                if (sInstance == null) {
                    final Context context = EventBus.sInstance.mContext;
                    sInstance = new ImageCache(context);
                }
            }
        }
        return sInstance;
    }

    public ImageCache(final Context context) {
        mFileCache = new BitmapFileCache(context, "imgcache", new BitmapCacheListener(this));
        mFlowImagesLRUCache = createFlowLRUCache(mFlowFileCacheKeys, mFileCache);
        // Main pool gets 8% of the max heap and each scrap pool a quarter of that; with a 256 MiB
        // heap that is about 21.5 million bytes and about 5.4 million per scrap pool.
        int cacheSize = Math.round(Runtime.getRuntime().maxMemory() * 0.08F);
        mCachePool = new BitmapCacheAndPool(cacheSize, MAX_POOL_SIZE_INT);
        mCachePoolScrapHi = new BitmapCacheAndPool(cacheSize / 4, MAX_POOL_SIZE_SCRAP_HI);
        mCachePoolScrapLow = new BitmapCacheAndPool(cacheSize / 4, MAX_POOL_SIZE_SCRAP_LOW);
    }

    public ImageCache() {
        mFileCache = new BitmapFileCache();
        mFlowImagesLRUCache = createFlowLRUCache(mFlowFileCacheKeys, mFileCache);
        int cacheSize = Math.round(Runtime.getRuntime().maxMemory() * 0.08F);
        mCachePool = new BitmapCacheAndPool(cacheSize, MAX_POOL_SIZE_INT);
        // This constructor uses a default BitmapFileCache and gives each scrap pool a third of the
        // main size rather than a quarter.
        mCachePoolScrapHi = new BitmapCacheAndPool(cacheSize / 3, MAX_POOL_SIZE_SCRAP_HI);
        mCachePoolScrapLow = new BitmapCacheAndPool(cacheSize / 3, MAX_POOL_SIZE_SCRAP_LOW);
    }

    public static LruCache createFlowLRUCache(final HashSet flowFileCacheKeys, final BitmapFileCache bitmapFileCache) {
        // Capacity is 30% of the max heap, counted in bytes because the size function below
        // returns each bitmap's byte count.
        int cacheSize = Math.round(Runtime.getRuntime().maxMemory() * 0.3F);
        return LruCacheKt.lruCache(cacheSize, new Function2<String, Bitmap, Integer>() {
                    @Override
                    public Integer invoke(final String s, final Bitmap bitmap) {
                        return bitmap.getByteCount();
                    }
                },
                new Function1<String, Bitmap>() {
                    @Override
                    public Bitmap invoke(final String key) {
                        // Returning null means a get() miss yields null; the cache never creates a
                        // missing value itself.
                        return null;
                    }
                }, new Function4<Boolean, String, Bitmap, Bitmap, Unit>() {
                    @Override
                    public Unit invoke(final Boolean saveFlag, final String key, final Bitmap oldValue, final Bitmap newValue) {
                        // evicted images are kept on disk and remembered for later cleanup
                        if (saveFlag) {
                            // The key is recorded before the write is queued, so clearFlowImages
                            // knows which disk files belong to flow images.
                            flowFileCacheKeys.add(key);
                            Assert.assertNotNull(key);
                            Assert.assertNotNull(oldValue);
                            String uri = bitmapFileCache.getFilenameForKeyUrl(key);
                            bitmapFileCache.mDiscCacheSaverExecutor.execute(
                                    new BitmapFileWriteTask(bitmapFileCache, uri, oldValue, key));
                        }
                        return Unit.INSTANCE;
                    }
                });
    }

    public void clearFlowImages() {
        // evictAll reports every entry as evicted, so the callback above also records each key and
        // queues its write before the loop below runs.
        mFlowImagesLRUCache.evictAll();

        for (Object key : mFlowFileCacheKeys) {
            mFileCache.deleteFile((String) key);
        }
        mFlowFileCacheKeys.clear();
    }

    /**
     * Memory pools are cleared on the calling thread, while flow clearing, which deletes files, is
     * handed to a worker thread.
     */
    public void clearMemCache() {
        mCachePool.clear();
        mCachePoolScrapHi.clear();
        mCachePoolScrapLow.clear();

        ThreadUtils.runOnWorker(new Runnable() {
            @Override
            public void run() {
                clearFlowImages();
            }
        }, true);
    }

    public BitmapCacheAndPool getBitmapCacheAndPool(final int width) {
        // Only the exact widths choose a scrap pool: a 54-pixel-wide bitmap goes to mCachePool,
        // while any bitmap exactly 53 wide lands in the hi scrap pool.
        if (width == 53) {
            return mCachePoolScrapHi;
        } else if (width == 5) {
            return mCachePoolScrapLow;
        } else {
            return mCachePool;
        }
    }

    public void prefetchOrCreateScrapsSync(final String posterUrl, final Bitmap bitmap) {
        Bitmap scrapBitmapHi;
        //1. Call set prefetch HI
        scrapBitmapHi = mCachePoolScrapHi.getAndNotifyUsed(posterUrl, "in_prefetch_hi_operation");
        if (scrapBitmapHi == null) {
            // The hi scrap is stored on disk under the url plus "_scrap_hi", separate from the
            // full image's file.
            scrapBitmapHi = mFileCache.load(posterUrl + "_scrap_hi");
            if (scrapBitmapHi == null) {
                // Scales the supplied bitmap when there is one, otherwise decodes the full image's
                // cached file straight to width 53.
                scrapBitmapHi = bitmap != null
                        ? ImageUtils.scaleDownToWidth(bitmap, 53)
                        : decodeSampledBitmapWithReuseBitmap(posterUrl, 53);

                // Nothing has been tagged yet on this path, so returning needs no notifyUnused.
                if (scrapBitmapHi == null) {
                    //bitmap was not found or not decoded
                    return;
                }

                notifyUsed("in_prefetch_hi_operation", scrapBitmapHi);
                ImageCacheChecker.of().addScrap(posterUrl, scrapBitmapHi);

                //2. Call save HI
                final String uriHi = posterUrl + "_scrap_hi";
                // A second tag, named for the disk write, is set before the write is queued on the
                // file cache's saver thread.
                notifyUsed("in_save_to_disk_operation", scrapBitmapHi);
                Assert.assertNotNull(uriHi);
                Assert.assertNotNull(scrapBitmapHi);
                final String filenameHi = mFileCache.getFilenameForKeyUrl(uriHi);
                mFileCache.mDiscCacheSaverExecutor.execute(
                        new BitmapFileWriteTask(mFileCache, filenameHi, scrapBitmapHi, uriHi));

                //3. Call add(key, bitmap) HI
                if (posterUrl != null) {
                    ImageCacheChecker.of().addInCache(posterUrl, scrapBitmapHi);
                    mCachePoolScrapHi.add(posterUrl, scrapBitmapHi);
                }
            } else {
                ImageCacheChecker.of().addScrap(posterUrl, scrapBitmapHi);
                notifyUsed("in_prefetch_hi_operation", scrapBitmapHi);
                if (posterUrl != null) {
                    ImageCacheChecker.of().addInCache(posterUrl, scrapBitmapHi);
                    mCachePoolScrapHi.add(posterUrl, scrapBitmapHi);
                }
            }
        }

        // The low scrap is built only when it is neither in memory nor loadable from disk;
        // scrapBitmapHi is non-null here because of the early return above.
        if (!mCachePoolScrapLow.contains(posterUrl) && !prefetchLow(posterUrl)) {
            //creating low resolution scrap from the hi one
            final Bitmap scrapBitmapLow = ImageUtils.scaleDownToWidth(scrapBitmapHi, 5);
            if (scrapBitmapLow != null) {
                notifyUsed("in_prefetch_low_operation", scrapBitmapLow);
                ImageCacheChecker.of().addScrap(posterUrl, scrapBitmapLow);
                final String uriLow = posterUrl + "_scrap_low";
                notifyUsed("in_save_to_disk_operation", scrapBitmapLow);
                Assert.assertNotNull(uriLow);
                Assert.assertNotNull(scrapBitmapLow);
                final String filenameLow = mFileCache.getFilenameForKeyUrl(uriLow);
                mFileCache.mDiscCacheSaverExecutor.execute(
                        new BitmapFileWriteTask(mFileCache, filenameLow, scrapBitmapLow, uriLow));
                if (posterUrl != null) {
                    ImageCacheChecker.of().addInCache(posterUrl, scrapBitmapLow);
                    mCachePoolScrapLow.add(posterUrl, scrapBitmapLow);
                }
                // Releases the tag set for the low prefetch; the disk-write tag is separate.
                notifyUnused("in_prefetch_low_operation", scrapBitmapLow);
            }
        }

        // Releases the hi tag taken by getAndNotifyUsed or notifyUsed above, on every path that
        // reaches here.
        notifyUnused("in_prefetch_hi_operation", scrapBitmapHi);
    }

    /**
     * Decodes the file cached for the key, scaled down to the given width and reusing a pooled bitmap when possible.
     */
    private Bitmap decodeSampledBitmapWithReuseBitmap(final String key, final int width) {
        final String filename = mFileCache.getFilenameForKeyUrl(key);
        Assert.assertNotNull(filename);
        BufferedInputStream stream = null;
        try {
            stream = new BufferedInputStream(new FileInputStream(filename));
            final BitmapFactory.Options options = ImageUtils.obtainBitmapSizes(filename);
            // Height keeps the file's aspect ratio: a 1000x1500 file at width 53 gives ceil(53 *
            // 1500 / 1000) = 80.
            final int height = (int) Math.ceil((float) width * options.outHeight / options.outWidth);
            final int inSampleSize = BitmapUtils.calculateInSampleSize(options, height);
            // Predicts the decoded size after sampling, so a pooled bitmap of that size can be
            // reused; with inSampleSize 4 a 1000x1500 file gives 250x375.
            options.outWidth = (int) Math.ceil(options.outWidth / (float) inSampleSize);
            options.outHeight = (int) Math.ceil(options.outHeight / (float) inSampleSize);
            options.inSampleSize = inSampleSize;
            final BitmapFactory.Options decodeOptions = ImageUtils.createOptionsAndCopyParams(options);
            // A reusable bitmap is requested only for positive predicted sizes.
            if (options.outHeight > 0 && options.outWidth > 0) {
                decodeOptions.inBitmap = ImageUtils.getFromPoolOrCreate(options.outWidth, options.outHeight);
            }
            Bitmap result = ImageUtils.decodeSampledBitmapFromStream(key, filename, stream, decodeOptions);
            // Sampling only gets near the target, so a result of any other width is scaled to
            // exactly width by height.
            if (result != null && result.getWidth() != width) {
                result = ImageUtils.scaleDown(result, width, height);
            }
            return result;
        } catch (Throwable e) {
            e.printStackTrace();
            return null;
        } finally {
            // The stream is closed on success and on failure.
            IoUtils.safelyClose(stream);
        }
    }

    /**
     * Unlike add, a loaded bitmap always goes to mCachePool regardless of width; with saveScrap
     * set, the same bitmap is later scaled into the scraps on the scraps executor.
     */
    public Bitmap loadFromFileCache(final String keyUrl, final boolean saveScrap) {
        final Bitmap bitmap = mFileCache.load(keyUrl);
        if (bitmap != null) {
            notifyUsed("in_apply_image_view_operation", bitmap);
            if (keyUrl != null) {
                ImageCacheChecker.of().addInCache(keyUrl, bitmap);
                mCachePool.add(keyUrl, bitmap);
            }

            if (saveScrap && keyUrl != null) {
                mScrapsCreatorExecutor.submit(() -> prefetchOrCreateScrapsSync(keyUrl, bitmap));
            }
        }
        return bitmap;
    }

    /** Puts the bitmap into the memory pool of its width (see getBitmapCacheAndPool). */
    public void add(final String keyUrl, final Bitmap bitmap) {
        // A null key or bitmap is ignored.
        if (keyUrl != null && bitmap != null) {
            ImageCacheChecker.of().addInCache(keyUrl, bitmap);
            getBitmapCacheAndPool(bitmap.getWidth()).add(keyUrl, bitmap);
        }
    }

    /**
     * Writes the bitmap to the file cache on its saver thread, as the scraps are saved: tagged used
     * until the write ends.
     */
    public void saveToDisk(final String keyUrl, final Bitmap bitmap) {
        notifyUsed("in_save_to_disk_operation", bitmap);
        final String filename = mFileCache.getFilenameForKeyUrl(keyUrl);
        mFileCache.mDiscCacheSaverExecutor.execute(
                new BitmapFileWriteTask(mFileCache, filename, bitmap, keyUrl));
    }

    /**
     * Checks only the main pool; scraps held in the scrap pools do not count.
     */
    public boolean containsKeyInBitmapCache(final String keyUrl) {
        return mCachePool.contains(keyUrl);
    }

    /** A flow image that the flow cache evicted to disk (createFlowLRUCache), or null. */
    public Bitmap getFlowImageFromDisk(final String keyUrl) {
        return mFileCache.load(keyUrl);
    }

    /**
     * The placeholder scrap for the url from memory, hi first, then low, tagged as ImageFetcher
     * takes it ("in_apply_image_view_operation"); null when neither is held.
     */
    public Bitmap getHolderImage(final String url) {
        final Bitmap holder = mCachePoolScrapHi.getAndNotifyUsed(url, "in_apply_image_view_operation");
        return holder != null ? holder : mCachePoolScrapLow.getAndNotifyUsed(url, "in_apply_image_view_operation");
    }

    public BitmapFileCache getFileCache() {
        return mFileCache;
    }

    /**
     * Reads only the main pool; a hit is tagged used for applying to a view.
     */
    public Bitmap getFromMemCache(final String keyUrl) {
        return mCachePool.getAndNotifyUsed(keyUrl, "in_apply_image_view_operation");
    }

    /**
     * The pool is picked by the bitmap's width with the same rule as add, so the tag reaches the
     * pool the bitmap was added to; null is ignored.
     */
    public void notifyUsed(final String temporal, final Bitmap bitmap) {
        if (bitmap != null) {
            getBitmapCacheAndPool(bitmap.getWidth()).notifyUsed(bitmap, temporal);
        }
    }

    public void notifyUnused(final String temporal, final Bitmap bitmap) {
        if (bitmap != null) {
            getBitmapCacheAndPool(bitmap.getWidth()).notifyUnused(bitmap, temporal);
        }
    }

    /**
     * {@link ImageCache#prefetchOrCreateScrapsSync(String, Bitmap)}
     */
    public boolean prefetchLow(final String posterUrl) {
        // True only when the low scrap was read from disk by this call; false when it is already
        // in memory or absent from disk.
        boolean prefetchedFromFileCache = false;
        if (!mCachePoolScrapLow.contains(posterUrl)) {
            String uri = posterUrl + "_scrap_low";
            final Bitmap lowScrapBitmap = mFileCache.load(uri);
            if (lowScrapBitmap != null) {
                ImageCacheChecker.of().addScrap(posterUrl, lowScrapBitmap);
                if (posterUrl != null) {
                    ImageCacheChecker.of().addInCache(posterUrl, lowScrapBitmap);
                    mCachePoolScrapLow.add(posterUrl, lowScrapBitmap);
                }
                prefetchedFromFileCache = true;
            }
        }
        return prefetchedFromFileCache;
    }
}

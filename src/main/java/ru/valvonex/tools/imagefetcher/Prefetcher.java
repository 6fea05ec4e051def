package ru.valvonex.tools.imagefetcher;

import android.graphics.Bitmap;
import android.util.Log;
import android.util.LruCache;

import androidx.compose.ui.unit.IntSize;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import ru.valvonex.constants.AppConfiguration;
import ru.valvonex.tools.NamedThreadFactory;
import ru.valvonex.tools.UrlReplacer;
import ru.valvonex.utils.ArrayUtils;
import ru.valvonex.utils.Assert;
import ru.valvonex.utils.IoUtils;
import ru.valvonex.utils.ThreadUtils;

/**
 * Предварительный загрузчик картинок, которые будут использоваться дальше в приложении.
 * enque добавляет задачу на предзагрузку (url картинки) в фоновую очередь,
 * Prefetcher загружает их и либо создает скрапы, либо передает их в имейдж фечер.
 */
public final class Prefetcher {

    /**
     * Building the singleton starts the "prefetcher" consumer thread, so the first access to
     * INSTANCE begins processing the queue.
     */
    public static final Prefetcher INSTANCE = new Prefetcher();

    public static final ExecutorService PREFETCH_TASKS_POOL = Executors.newSingleThreadExecutor(new NamedThreadFactory("PREFETCH_TASKS_POOL"));
    public static final ExecutorService LO_PREFETCH_TASKS_POOL = Executors.newSingleThreadExecutor(new NamedThreadFactory("LO_PREFETCH_TASKS_POOL"));

    public final Set<String> mCancelledTasks = ConcurrentHashMap.newKeySet();
    public final Set<String> mPausedTasks = ConcurrentHashMap.newKeySet();

    public final ConcurrentHashMap<String, Set<ImageFetcherCallback>> mListeners = new ConcurrentHashMap<>();
    /**
     * enque appends at the tail and the consumer polls from the tail, so the most recently queued
     * url is prefetched first.
     */
    public final LinkedBlockingDeque<String> mCallbacks = new LinkedBlockingDeque<>();
    /**
     * Volatile because the consumer thread and enque callers read it while other threads toggle
     * it.
     */
    public volatile boolean mIsPaused = false;

    /*
     * Для избежания лишних задач используем хранение загрузки , в очереди и в пуле
     */
    public final Set<String> mDownloading = ConcurrentHashMap.newKeySet();
    public final Set<String> mPrefetchQue = ConcurrentHashMap.newKeySet();
    public final Set<String> mPrefetchQueScraps = ConcurrentHashMap.newKeySet();
    public final Set<String> mPrefetchNormal = ConcurrentHashMap.newKeySet();

    /** The urls last registered under each batch key (registerBatch). */
    public final ConcurrentHashMap<String, String[]> mBatches = new ConcurrentHashMap<>();

    /** The "/<width>x<height>/" size segment of an image url (PosterUtils.getImageWithSize). */
    private static final Pattern SIZE_SEGMENT = Pattern.compile("/(\\d*)x(\\d*)/");

    /**
     * Rewrite rules: an image url -> the sized url its bitmap was loaded and cached under
     * (resolveBatch), bounded as the memory pool is.
     */
    public final LruCache<String, String> rewriteRulesMap = new LruCache<>(ImageCache.MAX_POOL_SIZE_INT);

    public Prefetcher() {
        Thread prefetchThread = new NamedThreadFactory("prefetcher").newThread(new PrefetcherRunnable(this, 0));
        prefetchThread.start();
    }

    /**
     * Drops queued urls and bookkeeping marks only. A download already in progress still finishes,
     * and mDownloading and mListeners are left as they are.
     */
    public void cancelPendingPrefetches() {
        mCallbacks.clear();

        mPrefetchQue.clear();
        mPrefetchQueScraps.clear();
        mPrefetchNormal.clear();
        mPausedTasks.clear();
        mCancelledTasks.clear();
    }

    /**
     * Frees the memory the images hold (the player's start asks so): queued prefetches are dropped
     * and the image cache's memory is cleared (ImageCache.clearMemCache).
     */
    public void clearAllImages() {
        cancelPendingPrefetches();
        ImageCache.getInstance().clearMemCache();
    }

    /**
     * Null urls are ignored. Urls not starting with "http" are dropped: only logged when k8s
     * replacements are configured, otherwise Assert.fail is raised. While paused, the url is
     * parked in mPausedTasks instead of the deque.
     */
    public void enque(String url) {
        if (AppConfiguration.Restrictions.Prefetcher.INSTANCE.isRestricted()) return;
        if (url != null) {
            if (!url.startsWith("http")) {
                if (!((Collection<?>) UrlReplacer.k8sRegexReplacements).isEmpty()) {
                    Log.d("PREFETCHER_LOG", "url not start with http. " +
                            "Loading aborted for url: " + url);
                } else {
                    Assert.fail("trying to prefetch not valid url: " + url);
                }
                return;
            }
            if (mIsPaused) {
                synchronized (mPausedTasks) {
                    mPausedTasks.add(url);
                }
            } else {
                try {
                    mCallbacks.putLast(url);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            LO_PREFETCH_TASKS_POOL.execute(new ImageCacheTask(url, 2));
        }
    }

    /**
     * The array is handed to PREFETCH_TASKS_POOL, so the caller does not wait. A null or empty
     * array does nothing.
     */
    public void enque(String[] urls) {
        enque(urls, true);
    }

    /**
     * As above; with toMemoryPool false the urls are only fetched to the disk cache, not marked
     * for the memory pool (the pages' rows prefetch so).
     */
    public void enque(String[] urls, boolean toMemoryPool) {
        if (!ArrayUtils.isEmpty(urls)) {
            PREFETCH_TASKS_POOL.execute(() -> {
                // Null links are skipped; each link is queued and marked for the memory pool.
                for (final String link : urls) {
                    if (link != null) {
                        enque(link);
                        if (toMemoryPool) {
                            mPrefetchNormal.add(link);
                        }
                    }
                }
            });
        }
    }

    /** enque under the name the screens call it by. */
    public void enqueue(String url) {
        enque(url);
    }

    public void enqueue(String[] urls) {
        enque(urls);
    }

    /**
     * Prefetches a batch of urls (a block's posters, say). A batch registered again under the same
     * key replaces the earlier one: its urls still waiting in the queue and absent from the new
     * batch are dropped. A null key registers the urls without replacing anything.
     */
    public void registerBatch(String key, String[] urls) {
        if (key != null) {
            final String[] previous = mBatches.put(key, urls != null ? urls : new String[0]);
            if (previous != null) {
                final Set<String> kept = new HashSet<>();
                if (urls != null) {
                    for (String url : urls) {
                        kept.add(url);
                    }
                }
                for (String url : previous) {
                    if (url != null && !kept.contains(url)) {
                        mCallbacks.remove(url);
                    }
                }
            }
        }
        enque(urls);
    }

    public void registerBatch(String key, String url) {
        registerBatch(key, new String[]{url});
    }

    /**
     * Runs on the consumer thread. Null urls and urls already in the memory cache are skipped.
     */
    public void doPrefetch(final String url) {
        final ImageCache imageCache = ImageCache.getInstance();
        if ((url == null) || imageCache.containsKeyInBitmapCache(url)) {
            return;
        }

        final BitmapFileCache fileCache = imageCache.getFileCache();
        if (fileCache.isBitmapInDisk(url)) {
            // add returns false when another caller already holds the mark, so only one caller
            // builds scraps for the url. The mark is released before the build.
            if (mPrefetchQueScraps.add(url)) {
                if (mPrefetchQueScraps.remove(url)) {
                    imageCache.prefetchOrCreateScrapsSync(url, null);
                }
            }
        } else {
            // While marked here, subscribeIfPrefetching attaches listeners to this download
            // instead of starting a second load.
            mDownloading.add(url);
            final boolean isDownloaded = IoUtils.downloadFile(url, imageCache.getFileCache().getFilenameForKeyUrl(url), null);
            mDownloading.remove(url);
            if (isDownloaded) {
                final ImageCache imageCache1 = ImageCache.getInstance();
                imageCache1.prefetchOrCreateScrapsSync(url, null);
            }


            final Set<ImageFetcherCallback> listeners;
            // Подписавшимся во время загрузки отдаем картинку через ImageFetcher
            synchronized (mListeners) {
                listeners = mListeners.remove(url);
                if (listeners != null) {
                    for (ImageFetcherCallback listener : listeners) {
                        ImageFetcher.getInstance().loadImage(url, listener);
                    }
                }
            }
        }


        // Подгрузка битмапа с диска в память
        if (mPrefetchQue.add(url)) {
            // The bitmap is loaded into the memory pool only if the url was also marked in
            // mPrefetchNormal. Both marks are consumed.
            if (mPrefetchNormal.contains(url)) {
                if (mPrefetchQue.remove(url)) {
                    if (mPrefetchNormal.remove(url)) {
                        if (!imageCache.containsKeyInBitmapCache(url)) {
                            final Bitmap bitmap = imageCache.getFileCache().load(url);
                            if (bitmap != null) {
                                imageCache.mCachePool.add(url, bitmap);
                            }
                        }
                    }
                }
            } else {
                mPrefetchQue.remove(url);
            }
        }

    }

    /**
     * Only a paused-to-unpaused change schedules a resume run. Repeating the current value does
     * nothing.
     */
    public void setPaused(boolean isPaused) {
        setIsPaused(isPaused);
    }

    public void setIsPaused(boolean isPaused) {
        boolean isUnpaused = mIsPaused && !isPaused;
        mIsPaused = isPaused;
        if (isUnpaused) {
            ThreadUtils.runOnWorker(new PrefetcherRunnable(this, 1), true);
        }
    }


    /**
     * Returns true only if the listener was attached to a running download. mDownloading is
     * checked again inside the lock.
     */
    public boolean subscribeIfPrefetching(final ImageFetcherCallback listener) {
        String url = listener.getUrl();
        if (mDownloading.contains(url)) {
            synchronized (mListeners) {
                if (mDownloading.contains(url)) {
                    Set<ImageFetcherCallback> listeners = mListeners.get(url);
                    if (listeners == null) {
                        listeners = new HashSet<>();
                        mListeners.put(url, listeners);
                    }
                    listeners.add(listener);
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Moves parked urls back to the deque tail. The loop stops early if pausing is switched on
     * again.
     */
    public void resumePausedTasks() {
        if (!mIsPaused && !mPausedTasks.isEmpty()) {
            synchronized (mPausedTasks) {
                while (!mIsPaused && !mPausedTasks.isEmpty()) {
                    for (String url : mPausedTasks) {
                        mCallbacks.addLast(url);
                    }
                    mPausedTasks.clear();
                }
            }
        }
    }

    /** False while the prefetcher is restricted (the check enque makes). */
    public static boolean isEnabled() {
        return !AppConfiguration.Restrictions.Prefetcher.INSTANCE.isRestricted();
    }

    /** Records that the url is loaded at the given size, under the url replaceSize gives. */
    public void resolveBatch(final IntSize size, final String url) {
        if (url != null && !url.isEmpty()) {
            rewriteRulesMap.put(url, replaceSize(size, url));
        }
    }

    /**
     * The url with its first size segment set to the given size; a zero side stays empty, as in
     * "/x200/". A url without a size segment is returned as it is.
     */
    public static String replaceSize(final IntSize size, final String url) {
        final Matcher matcher = SIZE_SEGMENT.matcher(url);
        if (!matcher.find()) {
            return url;
        }
        // IntSize packs the width in the high 32 bits and the height in the low 32 bits.
        final long packed = size.getPackedValue();
        final int width = (int) (packed >> 32);
        final int height = (int) packed;
        return url.substring(0, matcher.start()) + "/" + (width > 0 ? width : "") + "x" + (height > 0 ? height : "") + "/"
                + url.substring(matcher.end());
    }
}

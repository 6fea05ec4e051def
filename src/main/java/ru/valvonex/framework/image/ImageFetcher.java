/*
 * Process-wide entry point that starts image loads and tracks at most one running task per
 * callback object. loadImage tries, in order, a processor callback's own loader, a disk prefetch
 * for a null callback and the memory cache. Failing those, it creates a FetcherWorkerTask, run
 * inline for a SyncCallback or on a cached thread pool otherwise. Every task shares this
 * instance's exit-early and pause flags, and setPauseWork(false) wakes tasks waiting on them.
 * close flags exit and drops the singleton, so the next getInstance builds a fresh instance with
 * cleared flags.
 */
package ru.valvonex.framework.image;

import android.graphics.Bitmap;
import android.text.TextUtils;

import java.util.IdentityHashMap;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

import ru.valvonex.framework.image.callbacks.ImageFetcherCallback;
import ru.valvonex.framework.image.callbacks.ImageProcessorCallback;
import ru.valvonex.framework.image.callbacks.SyncCallback;
import ru.valvonex.framework.model.NamedThreadFactory;
import ru.valvonex.tools.imagefetcher.ImageCache;

public class ImageFetcher {
    /**
     * Cached pool: threads are created as needed, with no bound on their number.
     */
    public static final Executor IMAGE_FETCHER_TASKS_EXECUTOR = Executors.newCachedThreadPool(
            new NamedThreadFactory("image fetcher tasks executor"));

    //
    // ---------- Singleton ----------
    //

    private static final Object sInstanceLock = new Object();
    private static volatile ImageFetcher sInstance = null;

    /**
     * Double-checked locking; sInstance is volatile so a fully built instance is seen by other
     * threads.
     */
    public static ImageFetcher getInstance() {
        if (sInstance == null) {
            synchronized (sInstanceLock) {
                if (sInstance == null) {
                    sInstance = new ImageFetcher();
                }
            }
        }
        return sInstance;
    }

    public static void prefetchImage(String url) {
        Prefetcher.tryPrefetchFromDisk(url);
    }

    //
    // ---------- Fields ----------
    //

    private final Map<ImageFetcherCallback, FetcherWorkerTask> mRunningTasks = new IdentityHashMap<>();
    private final ImageCache mImageCache = ImageCache.getInstance();
    private final AtomicBoolean mExitTasksEarly = new AtomicBoolean(false);
    private final AtomicBoolean mPauseWork = new AtomicBoolean(false);

    //
    // ---------- Constructor ----------
    //

    protected ImageFetcher() {
    }

    //
    // ---------- Class ----------
    //

    public void cancelWork(ImageFetcherCallback listener) {
        final FetcherWorkerTask workerTask = mRunningTasks.get(listener);
        if (workerTask != null) workerTask.cancel();
    }

    /**
     * Called by a task once it has delivered or exited, so a later loadImage for the same callback
     * is not blocked.
     */
    public void notifyEnd(ImageFetcherCallback listener) {
        mRunningTasks.remove(listener);
    }

    /**
     * Returns true if the current download has been canceled or if there was no download in progress
     * for this callback
     */
    private boolean cancelPotentialWork(CharSequence url, ImageFetcherCallback listener) {
        final FetcherWorkerTask bitmapDownloaderTask = mRunningTasks.get(listener);
        if (bitmapDownloaderTask != null) {
            final CharSequence bitmapUrl = bitmapDownloaderTask.getUrl();
            // Same URL already loading gives false, so no second task starts. A different URL
            // cancels the old task, and its map entry is replaced by the put in loadImage, e.g. a
            // view asking for "a" then "b" keeps only b's task.
            if (TextUtils.equals(bitmapUrl, url)) {
                return false;
            } else {
                bitmapDownloaderTask.cancel();
            }
        }
        return true;
    }

    public void close() {
        setExitTasksEarly(true);
        sInstance = null;
        Prefetcher.cancelPendingPrefetches();
    }

    public void loadImage(String url, ImageFetcherCallback callback) {
        // A null URL is ignored, including for prefetching.
        if (url == null)
            return;

        // If ImageFetcherCallback is ImageProcessorCallback, try to load processed image by another facility
        if (callback instanceof ImageProcessorCallback) {
            if (((ImageProcessorCallback) callback).tryLoadProcessedImage(url)) {
                return;
            }
        }

        // Без callback только предзагружаем изображение
        if (callback == null) {
            Prefetcher.tryPrefetchFromDisk(url);
            return;
        }

        // Сначала проверяем есть ли изображение в кэше
        final Bitmap bitmap = mImageCache.getFromMemCache(url);
        // A memory hit is delivered synchronously, with fromMemCache true for ordinary callbacks.
        if (bitmap != null) {
            if (callback instanceof SyncCallback) {
                ((SyncCallback) callback).putResult(bitmap);
            } else {
                callback.onImageLoadingEnded(bitmap, url, true);
            }
            return;
        }

        // Проверяем есть ли задачи на загрузку данной картинки
        if (cancelPotentialWork(url, callback)) {
            final FetcherWorkerTask task = new FetcherWorkerTask(callback, url, mExitTasksEarly, mPauseWork);
            if (callback instanceof SyncCallback) {
                // Runs on the caller's thread and is never put in mRunningTasks, so cancelWork
                // cannot reach it.
                task.run();
            } else {
                mRunningTasks.put(callback, task);
                IMAGE_FETCHER_TASKS_EXECUTOR.execute(task);
            }
        }
    }

    public void setExitTasksEarly(boolean exitTasksEarly) {
        mExitTasksEarly.set(exitTasksEarly);
        // Clearing pause also wakes waiting tasks, so they can see the exit flag and stop.
        setPauseWork(false);
    }

    public void setPauseWork(boolean pauseWork) {
        // Setting and notifying under the same lock the tasks wait on means a task between its
        // check and wait cannot miss the wake-up.
        synchronized (mPauseWork) {
            mPauseWork.set(pauseWork);
            if (!pauseWork) {
                mPauseWork.notifyAll();
            }
        }
    }
}

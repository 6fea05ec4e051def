/*
 * Loads one URL's bitmap off the main thread, first from the disk cache and then from the network,
 * stores it in ImageCache and reports to the callback. For ordinary callbacks run executes twice.
 * The first pass runs on an executor thread and does the background work, then posts the same
 * object to the main-thread handler. In the second pass mIsPostExecute is true, so onPostExecute
 * delivers the result. A SyncCallback gets the result through putResult on the calling thread
 * instead. Cancellation uses the task's own flag plus the exit-early and pause flags shared by
 * every task of ImageFetcher, checked between stages.
 */
package ru.valvonex.framework.image;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.concurrent.atomic.AtomicBoolean;

import ru.valvonex.framework.image.callbacks.ImageFetcherCallback;
import ru.valvonex.framework.image.callbacks.SyncCallback;
import ru.valvonex.tools.imagefetcher.ImageCache;

public class FetcherWorkerTask implements Runnable {

    /**
     * Bound to the main looper, so the second pass of run and thus the callback happen on the UI
     * thread.
     */
    private static final Handler MAIN_THREAD_HANDLER = new Handler(Looper.getMainLooper());

    private final ImageFetcherCallback mFetcherCallback;
    private final String mUrl;
    private final ImageCache mImageCache = ImageCache.getInstance();

    private final AtomicBoolean mIsCancelled = new AtomicBoolean(false);
    private final AtomicBoolean mExitTasksEarly;
    private final AtomicBoolean mPauseWork;

    /**
     * Switches run from background work to delivery; volatile because it is written on the worker
     * thread and read again on the main thread.
     */
    private volatile boolean mIsPostExecute = false;

    private Bitmap mBitmap;

    public FetcherWorkerTask(ImageFetcherCallback imageFetcherCallback, String url, AtomicBoolean exitTasksEarly, AtomicBoolean pauseWork) {
        mFetcherCallback = imageFetcherCallback;
        mUrl = url;
        mExitTasksEarly = exitTasksEarly;
        mPauseWork = pauseWork;
    }

    /**
     * The exit and pause checks before each stage and before returning stop a cancelled task from
     * doing further I/O or delivering. Any Throwable yields null, and an OutOfMemoryError also
     * empties the memory cache.
     */
    private Bitmap doInBackground() {
        try {
            if (isExitEarly()) return null;
            awaitIfPaused();

            // Проверяем есть ли изображение в дисковом кэше
            Bitmap bmp = mImageCache.loadFromFileCache(mUrl, false);

            if (bmp != null) {
                // Добавляем в кеш в памяти
                mImageCache.add(mUrl, bmp);
            }

            if (isExitEarly()) return null;
            awaitIfPaused();

            // A downloaded bitmap goes into both the memory and the disk cache, so the next
            // request for this URL is served from the cache.
            if (bmp == null) { // Иначе загружаем изображение с сервера
                bmp = ImageUtils.downloadBitmap(mUrl);
                if (bmp != null) {
                    // Изображение было загружено, добавляем его в кеш
                    mImageCache.add(mUrl, bmp);
                    mImageCache.saveToDisk(mUrl, bmp);
                }
            }

            if (isExitEarly()) return null;
            awaitIfPaused();

            return bmp;
        } catch (Throwable e) {
            Log.e(FetcherWorkerTask.class.getSimpleName(), "image load from server error", e);
            if (e instanceof OutOfMemoryError) {
                ImageCache.getInstance().clearMemCache();
            }
        }

        return null;
    }

    private boolean isExitEarly() {
        return isCancelled() || mExitTasksEarly.get();
    }

    private boolean isCancelled() {
        return mIsCancelled.get();
    }

    /**
     * Waits on the shared AtomicBoolean as a monitor. setPauseWork(false) or cancel wakes it, and
     * cancellation ends the wait even while pause stays on. Interrupts are swallowed and the loop
     * re-checks.
     */
    private void awaitIfPaused() {
        synchronized (mPauseWork) {
            while (mPauseWork.get() && !isCancelled()) {
                try {
                    mPauseWork.wait();
                } catch (InterruptedException ignored) {
                }
            }
        }
    }

    // Сюда не попадаем, если callback в режиме SyncCallback
    protected void onPostExecute(Bitmap value) {
        try {
            if (!isExitEarly()) {
                if (value != null) {
                    mFetcherCallback.onImageLoadingEnded(value, mUrl, false);
                } else  {
                    mFetcherCallback.onImageLoadingFailed(null);
                }
            }
        } finally {
            notifyEnded();
        }
    }

    private void notifyEnded() {
        ImageFetcher.getInstance().notifyEnd(mFetcherCallback);
    }

    public void cancel() {
        mIsCancelled.set(true);
        // notifyAll wakes a task blocked in awaitIfPaused so it sees the cancel flag.
        synchronized (mPauseWork) {
            mPauseWork.notifyAll();
        }
    }

    public String getUrl() {
        return mUrl;
    }

    @Override
    public void run() {
        if (!mIsPostExecute) {
            try {
                mBitmap = doInBackground();
            } catch (Exception e) {
                mIsPostExecute = true;
                // A task told to exit early only unregisters and never calls the callback.
                if (isExitEarly()) {
                    notifyEnded();
                } else if (mFetcherCallback instanceof SyncCallback) {
                    ((SyncCallback) mFetcherCallback).putResult(mBitmap);
                } else {
                    // Reposting this object makes run execute again on the main thread, now taking
                    // the onPostExecute branch.
                    MAIN_THREAD_HANDLER.post(this);
                }
                return;
            } catch (Throwable e) {
                mIsPostExecute = true;
                if (isExitEarly()) {
                    notifyEnded();
                } else if (mFetcherCallback instanceof SyncCallback) {
                    ((SyncCallback) mFetcherCallback).putResult(mBitmap);
                } else {
                    MAIN_THREAD_HANDLER.post(this);
                }
                // Non-Exception throwables are still dispatched like a normal result before being
                // rethrown to the executor.
                throw e;
            }
            mIsPostExecute = true;
            if (isExitEarly()) {
                notifyEnded();
            } else if (mFetcherCallback instanceof SyncCallback) {
                ((SyncCallback) mFetcherCallback).putResult(mBitmap);
            } else {
                MAIN_THREAD_HANDLER.post(this);
            }
        } else {
            onPostExecute(mBitmap);
        }
    }
}

package ru.valvonex.framework.image;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.WindowManager;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

abstract public class ImageWorker {
    protected  Resources mResources;
    private final ImageCache mImageCache;
    private Bitmap mLoadingBitmap;
    private boolean mExitTasksEarly = false;
    protected boolean mPauseWork = false;
    private final Object mPauseWorkLock = new Object();
    private static final int CORE_POOL_SIZE = 5;
    /**
     * Worker threads are named with a counter starting at 1 and run one priority step below the
     * main thread. Example: main at 5 gives workers 4. If the main thread is already at
     * MIN_PRIORITY, workers keep that same priority instead of dropping below it.
     */
    private static final ThreadFactory sThreadFactory = new ThreadFactory() {
        private final AtomicInteger mCount = new AtomicInteger(1);
        @Override
        public Thread newThread(Runnable r) {
            final Thread thread = new Thread(r, "AsyncImageView #" + mCount.getAndIncrement());
            final int priority = Looper.getMainLooper().getThread().getPriority();
            thread.setPriority(priority - 1 < Thread.MIN_PRIORITY ? priority : priority - 1);
            return thread;
        }
    };
    /**
     * One static pool of five threads is shared by every ImageWorker instance. Tasks beyond five
     * wait in its queue.
     */
    public static final Executor EXECUTOR = Executors.newFixedThreadPool(CORE_POOL_SIZE, sThreadFactory);

    /**
     * Creates a new {@link ImageWorker} object.
     *
     * @param context Application context.
     */
    protected ImageWorker(Context context) {
        mResources = context.getResources();
        mImageCache = ImageCache.getInstance();
        setInDensity(context);
    }

    public void setInDensity(Context context) {
        DisplayMetrics metrics = new DisplayMetrics();
        WindowManager wm = (WindowManager)
                context.getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getMetrics(metrics);
    }

    /**
     * Load an image specified by the filename or url. The image will be assigned to the given ImageFetcherCallback.
     */
    public void loadImage(String filenameOrUrl, ImageFetcher.ImageFetcherCallback callback) {
        loadImage(filenameOrUrl, null, callback);
    }

    /**
     * Load an image specified by the resId. The image will be assigned to the given ImageFetcherCallback.
     */
    public void loadImage(int resId, ImageFetcher.ImageFetcherCallback callback) {
        // Decodes synchronously on the calling thread and bypasses the memory cache. If decoding
        // returns null, the callback is never called.
        Bitmap bitmap = BitmapFactory.decodeResource(mResources, resId);
        if (bitmap != null) {
            BitmapDrawable value = new RecyclingBitmapDrawable(mResources, bitmap);
            callback.onImageLoadingEnded(value, String.valueOf(resId), false);
        }
    }

    /**
     * Order matters. A null url is ignored, a processor callback may handle the url itself, and a
     * null callback only triggers tryLoadFromDisk without starting a task. Only after a
     * memory-cache miss is a background task started.
     */
    public void loadImage(String fullSizeUrl, String lowQuality, ImageFetcher.ImageFetcherCallback callback) {
        if (fullSizeUrl == null) {
            return;
        }

        if ((callback instanceof ImageFetcher.ImageProcessorCallback) && ((ImageFetcher.ImageProcessorCallback) callback).tryLoadProcessedImage(fullSizeUrl)) {
            return;
        }

        if (callback == null) {
            ImageFetcher.tryLoadFromDisk(mResources, fullSizeUrl);
        } else {
            // первым делом смотрим ,есть ли в кеше
            final BitmapDrawable value = mImageCache.getBitmapFromMemCache(fullSizeUrl);
            if (value != null) {
                // достаем и отправляем
                callback.onImageLoadingEnded(value, fullSizeUrl, true);
                // Clearing the helper detaches any earlier task, so that task's
                // getAttachedImageView returns null and its result is dropped.
                callback.setAsyncHelper(null);
            } else {
                if (!TextUtils.isEmpty(lowQuality)) {
                    final BitmapDrawable newValue = mImageCache.getBitmapFromMemCache(lowQuality);
                    if (newValue != null) {
                        // The low-quality preview is reported under fullSizeUrl. The full load
                        // still starts, so the callback can get onImageLoadingEnded twice.
                        callback.onImageLoadingEnded(newValue, fullSizeUrl, true);
                    }
                }
                load(fullSizeUrl, callback);
            }
        }
    }

    private void load(String fullSizeUrl, ImageFetcher.ImageFetcherCallback callback) {
        // The helper is attached before execute so the background checks in getAttachedImageView
        // already find this task. Attached later, the task could see no match and skip loading.
        if (cancelPotentialWork(fullSizeUrl, callback)) {
            final BitmapWorkerTask task = new BitmapWorkerTask(callback);
            final AsyncHelper asyncHelper = new AsyncHelper(task);
            callback.setAsyncHelper(asyncHelper);
            task.executeOnExecutor(EXECUTOR, fullSizeUrl);
        }
    }

    /**
     * Sets the loading image. The loading image is currently not used and is always cleared.
     *
     * @param bitmap ignored
     */
    public void setLoadingImage(Bitmap bitmap) {
        mLoadingBitmap = null;
    }

    /**
     * Sets the loading image. The loading image is currently not used and is always cleared.
     *
     * @param resId ignored
     */
    public void setLoadingImage(int resId) {
        mLoadingBitmap = null;
    }

    /**
     * Set if background thread execution of tasks should occur (they should exit early). This can
     * be used during Activity lifecycle events like onPause/onResume if {@link AsyncTask} is not
     * working correctly.
     *
     * @param exitTasksEarly
     */
    public void setExitTasksEarly(boolean exitTasksEarly) {
        mExitTasksEarly = exitTasksEarly;
        // Changing the exit flag also resumes paused work, so waiting tasks wake up and recheck
        // mExitTasksEarly.
        setPauseWork(false);
    }

    /**
     * Returns the {@link ImageCache} object used by this ImageWorker.
     */
    protected ImageCache getImageCache() {
        return mImageCache;
    }

    /**
     * Called in {@link AsyncTask#doInBackground} when the image should be processed.
     * Subclasses must implement this method.
     */
    protected abstract Bitmap processBitmap(final String fullSizeUrl, ImageFetcher.ImageFetcherCallback callback);

    /**
     * Does nothing when no helper is attached or the weakly held task has been collected.
     */
    public static void cancelWork(ImageFetcher.ImageFetcherCallback callback) {
        final BitmapWorkerTask bitmapWorkerTask = getBitmapWorkerTask(callback);
        if (bitmapWorkerTask != null) {
            bitmapWorkerTask.cancel(true);
        }
    }

    /**
     * Returns true if the current download has been canceled or if there was no download in
     * progress on this image view.
     * Returns false if the download in progress deals with the same url. The download is not
     * stopped in that case.
     */
    public static boolean cancelPotentialWork(String bitmapUrl, ImageFetcher.ImageFetcherCallback callback) {
        // TextUtils.equals treats two nulls as equal. mUrl stays null until doInBackground starts,
        // so a task still queued is cancelled for any new non-null url.
        boolean res = true;
        final BitmapWorkerTask bitmapWorkerTask = getBitmapWorkerTask(callback);

        if (bitmapWorkerTask != null) {
            final String bitmapData = bitmapWorkerTask.mUrl;
            // If bitmapData is not yet set or it differs from the new data
            if (!TextUtils.equals(bitmapData, bitmapUrl)) {
                // Cancel previous task
                bitmapWorkerTask.cancel(true);
            } else {
                // The same work is already in progress
                res = false;
            }
        }
        // No task associated with the ImageFetcherCallback - indicate to keep going
        return res;
    }

    /**
     * Returns the BitmapWorkerTask associated with a callback in progress.
     */
    private static BitmapWorkerTask getBitmapWorkerTask(ImageFetcher.ImageFetcherCallback callback) {
        // Returns null if the callback is null, it has no helper, or the task behind the helper's
        // weak reference is gone.
        if (callback != null) {
            final AsyncHelper asyncHelper = callback.getAsyncHelper();
            if (asyncHelper != null) {
                return asyncHelper.getBitmapWorkerTask();
            }
        }

        // No ImageFetcherCallback at this call or no bitmapWorkerTask provided
        return null;
    }

    /**
     * The actual AsyncTask that will asynchronously process the image.
     */
    private class BitmapWorkerTask extends AsyncTask<String, Void, BitmapDrawable> {
        /**
         * The url of the image being worked on right now.
         */
        private String mUrl;
        /**
         * Held weakly so a queued or running task does not keep the callback alive.
         */
        private final Reference<ImageFetcher.ImageFetcherCallback> mCallbackRef;

        public BitmapWorkerTask(ImageFetcher.ImageFetcherCallback callback) {
            mCallbackRef = new WeakReference<ImageFetcher.ImageFetcherCallback>(callback);
        }

        /**
         * Background processing.
         */
        @Override
        protected BitmapDrawable doInBackground(String... params) {
            // mUrl is set only here, on the worker thread. Until then cancelPotentialWork sees
            // null.
            mUrl = params[0];
            Bitmap bitmap = null;
            boolean loadedFromServer = false;
                // Wait here if work is paused and the task is not cancelled
                synchronized (mPauseWorkLock) {
                    while (mPauseWork && !isCancelled()) {
                        try {
                            // An interrupt is swallowed. The loop leaves only once work is resumed
                            // or the task reads as cancelled.
                            mPauseWorkLock.wait();
                        } catch (InterruptedException ignored) {
                        }
                    }
                }

            try {
                // Each stage rechecks cancellation, attachment and the exit flag, so a superseded
                // or detached task stops before disk or processBitmap work. processBitmap runs
                // only on a disk-cache miss.
                if (mImageCache != null && !isCancelled() && getAttachedImageView() != null && !mExitTasksEarly) {
                    bitmap = mImageCache.getFromDiscCache(mUrl);
                }

                if (bitmap == null && !isCancelled() && getAttachedImageView() != null && !mExitTasksEarly) {
                    // loadedFromServer marks that the bitmap came from processBitmap rather than
                    // from the disk cache.
                    bitmap = processBitmap(params[0], getAttachedImageView());
                    loadedFromServer = true;
                }
            } catch (Throwable e) {
                // Any Throwable is only logged. The task then returns null, which reaches the
                // callback as onImageLoadingFailed.
                Log.e("ImageWorker", "image load from server error", e);
            }
            BitmapDrawable drawable = null;
            if (bitmap != null) {
                try {
                    drawable = new RecyclingBitmapDrawable(mResources, bitmap);
                    if (mImageCache != null) {
                        mImageCache.addBitmapToCache(mUrl, drawable, loadedFromServer);
                    }
                } catch (Throwable e) {
                    Log.e("ImageWorker", "image load from server error", e);
                }
            }
            return drawable;
        }

        /**
         * Once the image is processed, associates it to the imageView
         */
        @Override
        protected void onPostExecute(BitmapDrawable value) {
            // A cancelled task, or any task finishing while the exit flag is set, is reported as a
            // failure, and only if still attached.
            if (isCancelled() || mExitTasksEarly) {
                value = null;
            }
            final ImageFetcher.ImageFetcherCallback imageCallback = getAttachedImageView();
            if (imageCallback != null) {
                if (value != null) {
                    imageCallback.onImageLoadingEnded(value, mUrl, false);
                } else {
                    imageCallback.onImageLoadingFailed(null);
                }
                // Clearing the helper lets a later request for the same url start a fresh task
                // instead of cancelPotentialWork returning false.
                imageCallback.setAsyncHelper(null);
            }
        }

        @Override
        protected void onCancelled(BitmapDrawable value) {
            super.onCancelled();
            synchronized (mPauseWorkLock) {
                // Wakes tasks blocked in the pause loop so a cancelled task can leave it.
                mPauseWorkLock.notifyAll();
            }
        }

        /**
         * Returns the callback associated with this task. null if there
         * is no associated callback.
         */
        private ImageFetcher.ImageFetcherCallback getAttachedImageView() {
            final ImageFetcher.ImageFetcherCallback callback = mCallbackRef.get();
            final BitmapWorkerTask bitmapWorkerTask = getBitmapWorkerTask(callback);

            // Only the most recently started task for this callback counts as attached. A
            // superseded task gets null here.
            if ((this == bitmapWorkerTask) && (callback != null)) {
                return callback;
            }

            return null;
        }
    }

    /**
     * A wrapper for a BitmapWorkerTask that will be attached to a callback. Contains a
     * reference to the actual worker task, so that it can be stopped if a new binding is
     * required, and makes sure that only the last started worker task can bind its result.
     */
    public static class AsyncHelper {
        /**
         * The task is held weakly, so the helper alone does not keep it reachable.
         */
        private final WeakReference<BitmapWorkerTask> bitmapWorkerTaskReference;

        public AsyncHelper(BitmapWorkerTask bitmapWorkerTask) {
            bitmapWorkerTaskReference =
                    new WeakReference<BitmapWorkerTask>(bitmapWorkerTask);
        }

        public BitmapWorkerTask getBitmapWorkerTask() {
            return bitmapWorkerTaskReference.get();
        }
    }

    /**
     * Pauses or resumes background work. Resuming wakes up waiting tasks.
     */
    public void setPauseWork(boolean pauseWork) {
        synchronized (mPauseWorkLock) {
            mPauseWork = pauseWork;
            // Waiters are notified only on resume. Pausing does not stop tasks already past the
            // wait loop.
            if (!mPauseWork) {
                mPauseWorkLock.notifyAll();
            }
        }
    }
}

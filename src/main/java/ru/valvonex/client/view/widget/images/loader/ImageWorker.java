package ru.valvonex.client.view.widget.images.loader;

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

import java.lang.ref.WeakReference;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

import ru.valvonex.framework.utils.L;

/**
 * This class wraps up completing some arbitrary long running work when loading a bitmap to an
 * ImageView. It handles things like using a memory and disk cache and running the work in a background
 * thread.
 */
public abstract class ImageWorker {
    //*********************************************
    //  Statics
    //*********************************************
    static private final ThreadFactory sThreadFactory = new ThreadFactory() {
        private final AtomicInteger mCount = new AtomicInteger(1);

        public Thread newThread(Runnable r) {
            Thread thread = new Thread(r, "AsyncImageView #" + mCount.getAndIncrement());
            // Workers run one priority step below the main thread, but never below MIN_PRIORITY.
            // For example, 5 becomes 4, and 1 stays 1.
            int priority = Looper.getMainLooper().getThread().getPriority();
            if (priority - 1 >= Thread.MIN_PRIORITY) {
                priority = priority - 1;
            }
            thread.setPriority(priority);
            return thread;
        }
    };

    private static final int CORE_POOL_SIZE = 5;

    /**
     * A static pool shared by every ImageWorker. At most five images load at once, and the rest
     * queue.
     */
    public static final Executor EXECUTOR = Executors.newFixedThreadPool(CORE_POOL_SIZE, sThreadFactory);
    //*********************************************
    //  Members
    //*********************************************
    private final Object mPauseWorkLock = new Object();
    protected boolean mPauseWork = false;
    protected Resources mResources;
    private Bitmap mLoadingBitmap;
    private boolean mExitTasksEarly = false;
    private ImageCache mImageCache;
    private static long totalTime = 0L;
    private static long totalSize = 0L;
    //*********************************************
    //  Constructors
    //*********************************************
    protected ImageWorker(Context context) {
        mResources = context.getResources();
        mImageCache = ImageCache.getInstance();
        setInDensity(context);
    }
    //*********************************************
    //  Public interface
    //*********************************************
    public void setInDensity(Context context) {
        final DisplayMetrics metrics = new DisplayMetrics();
        WindowManager mana = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        mana.getDefaultDisplay().getMetrics(metrics);
    }

    public void loadImage(Object data, ImageFetcher.ImageFetcherCallback callback) {
        loadImage(data, null, callback);
    }

    public void loadImage(Object data, String previewImage, ImageFetcher.ImageFetcherCallback callback) {
        // Null data is ignored and the callback is never called.
        if (data != null) {
            BitmapDrawable value = null;
            BitmapDrawable preview = null;
            if (mImageCache != null) {
                value = mImageCache.getBitmapFromMemCache(String.valueOf(data));
                if (value == null) {
                    if (!TextUtils.isEmpty(previewImage)) {
                        preview = mImageCache.getBitmapFromMemCache(previewImage);
                    }
                }
            }
            if (value != null) {
                L.dTag("ImageCache", "Image ", data, " was loaded from Memory cache");
                callback.onImageLoadingEnded(value, String.valueOf(String.valueOf(data)), true);
                // Clearing the helper detaches the callback from any running task. That task's
                // getAttachedImageView then returns null, and its result is dropped.
                callback.setAsyncHelper(null);
            } else if (preview != null) {
                L.dTag("ImageCache", "Preview of ", data, " was loaded from Memory cache");
                // On a preview hit the callback gets onImageLoadingEnded twice: first with the
                // preview, then with the full image. Both calls carry the key of data, not the key
                // of previewImage.
                callback.onImageLoadingEnded(preview, String.valueOf(String.valueOf(data)), true);
                load(data, callback);
            } else {
                load(data, callback);
            }
        }
    }

    private void load(Object data, ImageFetcher.ImageFetcherCallback cb) {
        if (cancelPotentialWork(data, cb)) {
            final BitmapWorkerTask task = new BitmapWorkerTask(cb);
            final AsyncHelper asyncHelper = new AsyncHelper(task);
            // The helper must be set before the task starts. Otherwise getAttachedImageView inside
            // doInBackground would not find this task and would skip the work.
            cb.setAsyncHelper(asyncHelper);
            task.executeOnExecutor(EXECUTOR, data);
        }
    }

    /**
     * Placeholder bitmaps are not used; this only clears the loading bitmap.
     */
    public void setLoadingImage(Bitmap bitmap) {
        mLoadingBitmap = null;
    }

    /**
     * Placeholder bitmaps are not used; this only clears the loading bitmap.
     */
    public void setLoadingImage(int resId) {
        mLoadingBitmap = null;
    }

    /**
     * Call to prevent getting into a queue for images that should not be shown anymore
     */
    public void setExitTasksEarly(boolean exit) {
        mExitTasksEarly = exit;
        // Unpausing lets queued tasks pass the wait and then skip work because of the exit flag.
        setPauseWork(false);
    }

    protected ImageCache getImageCache() {
        return mImageCache;
    }
    public static void cancelWork(ImageFetcher.ImageFetcherCallback imageView) {
        final BitmapWorkerTask bitmapWorkerTask = getBitmapWorkerTask(imageView);
        if (null != bitmapWorkerTask) {
            bitmapWorkerTask.cancel(true);
        }
    }

    public static boolean cancelPotentialWork(Object data, ImageFetcher.ImageFetcherCallback imageView) {
        final BitmapWorkerTask bitmapWorkerTask = getBitmapWorkerTask(imageView);
        if (null != bitmapWorkerTask) {
            final Object bitmapData = bitmapWorkerTask.data;
            // A task for different data, or one not yet started (data is set only in
            // doInBackground), is cancelled. Returns true when a new load should start.
            if (bitmapData == null || !bitmapData.equals(data)) {
                bitmapWorkerTask.cancel(true);
            } else{
                return false; // The same work is already in progress.
            }
        }
        return true;
    }

    /**
     * @param imageView Any imageView
     * @return Retrieve the currently active work task (if any) associated with this imageView.
     * null if there is no such task.
     * // TODO: хранить задачи в хэшмапе
     */
    private static BitmapWorkerTask getBitmapWorkerTask(ImageFetcher.ImageFetcherCallback imageView) {
        if(imageView != null) {
            final AsyncHelper asyncHelper = imageView.getAsyncHelper();
            if(asyncHelper != null) return asyncHelper.getBitmapWorkerTask();
        }
        return null;
    }

    /**
     * Subclasses should override this to define any processing work that must happen to produce
     * the final. This will be executed in a background thread and be long
     * running. For example, you could resize a large bitmap here, or pull down an image from the
     * network.
     *
     * @param data The data to identify which image to process
     * @return The processed bitmap
     */
    abstract protected Bitmap processBitmap(Object data, ImageFetcher.ImageFetcherCallback imageCallback);
    /**
     * Pause any ongoing background work. This can be used as a temporary
     * measure to improve performance. For example background work could
     * be paused when a ListView or GridView is being scrolled using a
     * {@link android.widget.AbsListView.OnScrollListener} to keep
     * scrolling smooth.
     * <p/>
     * If work is paused, be sure setPauseWork(false) is called again
     * before your fragment or activity is destroyed (for example during
     * {@link android.app.Activity#onPause()}), or there is a risk the
     * background thread will never finish.
     */
    public void setPauseWork(boolean pauseWork) {
        synchronized (mPauseWorkLock) {
            mPauseWork = pauseWork;
            // Waiters are only notified on unpause. Setting pause does not disturb tasks already
            // past the wait.
            if (!mPauseWork) {
                mPauseWorkLock.notifyAll();
            }
        }
    }
    //*********************************************
    //  Children
    //*********************************************
    public static class AsyncHelper{
        private final WeakReference<BitmapWorkerTask> bitmapWorkerTaskReference;

        public AsyncHelper(BitmapWorkerTask bitmapWorkerTask){
            // A weak reference, so the callback does not keep the task alive. A collected task
            // reads as no work, and a new load is started.
            bitmapWorkerTaskReference = new WeakReference<BitmapWorkerTask>(bitmapWorkerTask);
        }

        public BitmapWorkerTask getBitmapWorkerTask() {
            return bitmapWorkerTaskReference.get();
        }
    }
    /**
     * The actual AsyncTask that will asynchronously process the image.
     */
    private class BitmapWorkerTask extends AsyncTask<Object, Void, BitmapDrawable> {
        //*********************************************
        //  Members
        //*********************************************
        private final WeakReference<ImageFetcher.ImageFetcherCallback> imageViewReference;
        private Object data;
        //*********************************************
        //  Constructor
        //*********************************************
        public BitmapWorkerTask(ImageFetcher.ImageFetcherCallback imageView) {
            imageViewReference = new WeakReference<ImageFetcher.ImageFetcherCallback>(imageView);
        }
        //*********************************************
        //  Overridden
        //*********************************************
        /**
         * Background processing.
         */
        @Override
        protected BitmapDrawable doInBackground(Object... params) {
            data = params[0];
            final String dataString = String.valueOf(data);
            BitmapDrawable drawable = null;
            Bitmap bitmap = null;
            boolean saveToDisc = false;
            // Wait here if work is paused and the task is not cancelled
            synchronized (mPauseWorkLock) {
                // The loop re-checks after every wake-up. Waking can come from
                // setPauseWork(false), from onCancelled's notifyAll, or be spurious. An interrupt
                // is swallowed and the wait continues while paused.
                while (mPauseWork && !isCancelled()) {
                    try {
                        mPauseWorkLock.wait();
                    } catch (InterruptedException ignored) {
                    }
                }
            }
            try {
                // If the image cache is available then we must try to get bitmap from its disc cache.
                // Otherwise the bitmap is decoded from resources or processed and added to the cache.
                if (mImageCache != null && !isCancelled() && getAttachedImageView() != null && !mExitTasksEarly) {
                    bitmap = mImageCache.getFromDiscCache(dataString);
                    if(bitmap != null) L.dTag("ImageCache", "Image ", params[0], " was loaded from Disc cache");
                }
                try {
                    int res = Integer.parseInt(dataString);
                    // Data that parses as a non-zero integer is treated as a drawable resource id
                    // and decoded from mResources. Non-numeric data such as a URL, or the value 0,
                    // falls through to processBitmap.
                    if (bitmap == null && res != 0) {
                        bitmap = BitmapFactory.decodeResource(mResources, res);
                    }
                } catch (NumberFormatException ignored) {
                }
                if (bitmap == null) {
                    if (!isCancelled() && getAttachedImageView() != null && !mExitTasksEarly) {
                        bitmap = processBitmap(params[0], getAttachedImageView());
                        L.dTag("ImageCache", "Image ", params[0], " was loaded from Internet ");
                        // Only bitmaps from processBitmap are written to disk. Disk and resource
                        // hits go to the memory cache only.
                        saveToDisc = true;
                    }
                }
                // If the bitmap was processed and the image cache is available, then add the processed
                // bitmap to the cache for future use. Note we don't check if the task was cancelled
                // here, if it was, and the thread is still running, we may as well add the processed
                // bitmap to our cache as it might be used again in the future
                if (bitmap != null) {
                    drawable = new RecyclingBitmapDrawable(mResources, bitmap);
                    if (mImageCache != null) {
                        mImageCache.addBitmapToCache(dataString, drawable, saveToDisc);
                    }
                }
            } catch (Throwable t){
                Log.e("ImageWorker", "image load from server error", t);
            }
            return drawable;
        }

        /**
         * Once the image is processed, associates it to the imageView
         */
        @Override
        protected void onPostExecute(BitmapDrawable value) {
            // if cancel was called on this task or the "exit early" flag is set then we're done
            if (isCancelled() || mExitTasksEarly) {
                // A finished result is still discarded if the task was cancelled or exit-early was
                // set in the meantime.
                value = null;
            }

            final ImageFetcher.ImageFetcherCallback imageView = getAttachedImageView();
            if (imageView != null) {
                if (value != null) {
                    imageView.onImageLoadingEnded(value, String.valueOf(data), false);
                } else {
                    imageView.onImageLoadingFailed(null); //TODO тут нужно прислать не null а проиллюстрировать
                }
                imageView.setAsyncHelper(null);
            }
        }

        @Override
        protected void onCancelled(BitmapDrawable value) {
            super.onCancelled();
            // Wakes every paused worker so that this cancelled task can leave its wait loop.
            // Workers that are still not cancelled go back to waiting.
            synchronized (mPauseWorkLock) {
                mPauseWorkLock.notifyAll();
            }
        }

        /**
         * Returns the ImageView associated with this task as long as the ImageView's task still
         * points to this task as well. Returns null otherwise.
         */
        private ImageFetcher.ImageFetcherCallback getAttachedImageView() {
            final ImageFetcher.ImageFetcherCallback imageView = imageViewReference.get();
            final BitmapWorkerTask bitmapWorkerTask = getBitmapWorkerTask(imageView);

            // This is an identity check. Once the callback has been given another task or a null
            // helper, this stale task stops touching it, so a reused row never shows an older
            // image.
            if (this == bitmapWorkerTask) {
                return imageView;
            }

            return null;
        }
    }


}

/*
 * Warms the in-memory bitmap cache from the disk cache on a single background thread.
 * tryPrefetchFromDisk keeps at most one pending task per URL, tracked in PREFETCHING_TASKS under
 * that map's own lock. The priority queue orders tasks newest first, so the most recently
 * requested images load before older ones. Each task drops its map entry when it starts and reads
 * from disk only if the URL is still missing from memory.
 */
package ru.valvonex.framework.image;

import android.graphics.Bitmap;
import android.support.annotation.NonNull;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Executor;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import ru.valvonex.framework.model.NamedThreadFactory;
import ru.valvonex.tools.imagefetcher.ImageCache;

public class Prefetcher {
    /**
     * With one core thread the first task runs at once, and later ones wait in the priority queue
     * ordered by PrefetchRunnable.compareTo, where a later creation time sorts ahead.
     */
    private static final Executor PREFETCH_EXECUTOR = new ThreadPoolExecutor(1, 1, 0L, TimeUnit.MILLISECONDS, new PriorityBlockingQueue<Runnable>(), new NamedThreadFactory("prefetcher executor"));
    private static final Map<String, Runnable> PREFETCHING_TASKS = new HashMap<String, Runnable>();

    /**
     * Only queued tasks are dropped; a task that is already running completes.
     */
    public static void cancelPendingPrefetches() {
        final BlockingQueue<Runnable> queue = ((ThreadPoolExecutor) PREFETCH_EXECUTOR).getQueue();
        queue.clear();
    }

    public static void tryPrefetchFromDisk(final String url) {
        if (url != null && !ImageCache.getInstance().containsKeyInBitmapCache(url)) {
            synchronized (PREFETCHING_TASKS) {
                final ThreadPoolExecutor threadPoolExecutor = (ThreadPoolExecutor) PREFETCH_EXECUTOR;
                // Asking for a URL again removes its queued task and enqueues a fresh one with a
                // newer timestamp, which moves it to the front of the queue.
                final Runnable oldTask = PREFETCHING_TASKS.remove(url);
                threadPoolExecutor.remove(oldTask);
                final Runnable task = new PrefetchRunnable(url);
                PREFETCHING_TASKS.put(url, task);
                PREFETCH_EXECUTOR.execute(task);
            }
        }
    }

    public static class PrefetchRunnable implements Runnable, Comparable<Prefetcher.PrefetchRunnable> {
        private final String mUrl;
        private final long mCreateTime = System.currentTimeMillis();

        public PrefetchRunnable(String url) {
            mUrl = url;
        }

        @Override
        public int compareTo(@NonNull PrefetchRunnable another) {
            return mCreateTime > another.mCreateTime ? -1 : mCreateTime == another.mCreateTime ? 0 : 1;
        }

        @Override
        public void run() {
            synchronized (PREFETCHING_TASKS) {
                PREFETCHING_TASKS.remove(mUrl);
            }
            // Checked again here because the image may have reached memory while the task was
            // waiting.
            if (!ImageCache.getInstance().containsKeyInBitmapCache(mUrl)) {
                final Bitmap bitmap = ImageCache.getInstance().loadFromFileCache(mUrl, false);
                if (bitmap != null) {
                    ImageCache.getInstance().add(mUrl, bitmap);
                }
            }
        }
    }
}

/*
 * Loads categories on a background thread. load() gets the lazily created shared instance and
 * queues a job on its single-thread executor, so jobs run one at a time in the order they were
 * queued. The job runs a CategoriesLoaderTask on that thread on the first call, or again whenever
 * forceReload is set. Otherwise it only sends view message 1104 through the event bus.
 */
package ru.valvonex.modelrepository;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

import ru.valvonex.tools.EventBus;
import ru.valvonex.tools.NamedThreadFactory;

public final class CategoriesLoader {
    private CategoriesLoader() {
    }

    private final Executor mExecutor = Executors.newSingleThreadExecutor(new NamedThreadFactory("categories loader executor"));

    final AtomicBoolean mAreCategoriesLoaded = new AtomicBoolean();

    private static final Object INSTANCE_LOCK = new Object();
    private static volatile CategoriesLoader sInstance = null;

    /**
     * Double-checked locking: because the field is volatile, the unlocked first check can see an
     * instance that another thread built.
     */
    private static CategoriesLoader getInstance() {
        if (sInstance == null) {
            synchronized (INSTANCE_LOCK) {
                if (sInstance == null) {
                    sInstance = new CategoriesLoader();
                }
            }
        }
        return sInstance;
    }

    public static void load(int appVersion, boolean forceReload) {
        final CategoriesLoader instance = getInstance();
        instance.mExecutor.execute(() -> {
            // The compareAndSet is evaluated before forceReload, so even a forced first load sets
            // the flag to true.
            if (instance.mAreCategoriesLoaded.compareAndSet(false, true)
                    || forceReload) {
                final CategoriesLoaderTask task = new CategoriesLoaderTask(appVersion);
                task.run();
            } else {
                // categories are already loaded, just notify the views
                EventBus.getInst().sendViewMessage(1104);
            }
        });
    }
}

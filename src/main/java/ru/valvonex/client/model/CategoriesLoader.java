/*
 * Lazily created singleton that runs category loading on one named background thread, so loads run
 * one after another. load queues a task that runs CategoriesLoaderTask on the first call or when
 * forceReload is set; otherwise the task only sends view message 1104.
 */
package ru.valvonex.client.model;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

import ru.valvonex.client.model.runnables.CategoriesLoaderTask;
import ru.valvonex.tools.EventBus;
import ru.valvonex.tools.NamedThreadFactory;

public final class CategoriesLoader {
    private static final Object INSTANCE_LOCK = new Object();
    /**
     * Volatile together with the lock in getInstance, so only one instance is ever created even
     * when threads race.
     */
    private static volatile CategoriesLoader sInstance = null;

    private final Executor mExecutor = Executors.newSingleThreadExecutor(new NamedThreadFactory("categories loader executor"));
    final AtomicBoolean mAreCategoriesLoaded = new AtomicBoolean();

    private CategoriesLoader() {}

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

    public static void load(final int appVersion, final boolean forceReload) {
        final CategoriesLoader instance = getInstance();

        instance.mExecutor.execute(new Runnable() {
            @Override
            public void run() {
                // compareAndSet turns the flag on only at the first call, so later calls without
                // forceReload stop here. With forceReload the flag stays true and the task runs
                // again.
                if (!instance.mAreCategoriesLoaded.compareAndSet(false, true) && !forceReload) {
                    EventBus.getInst().sendViewMessage(1104);
                    return;
                }

                new CategoriesLoaderTask(appVersion).run();
            }
        });
    }
}

/*
 * Loads countries on a background thread. load() queues a job on the shared instance's
 * single-thread executor, and the job runs a CountriesLoaderTask only if the loaded flag is still
 * false. There is no forced reload, and nothing is sent when loading is skipped.
 */
package ru.valvonex.modelrepository;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

import ru.valvonex.tools.NamedThreadFactory;

public final class CountriesLoader {
    private CountriesLoader() {
    }

    private final Executor mExecutor = Executors.newSingleThreadExecutor(new NamedThreadFactory("countries loader executor"));

    final AtomicBoolean mAreCountriesLoaded = new AtomicBoolean();

    private static final Object INSTANCE_LOCK = new Object();
    private static volatile CountriesLoader sInstance = null;

    private static CountriesLoader getInstance() {
        if (sInstance == null) {
            synchronized (INSTANCE_LOCK) {
                if (sInstance == null) {
                    sInstance = new CountriesLoader();
                }
            }
        }
        return sInstance;
    }

    public static void load(int appVersion) {
        final CountriesLoader instance = getInstance();
        instance.mExecutor.execute(() -> {
            // compareAndSet sets the flag before the task runs, whether or not the task later
            // succeeds.
            if (instance.mAreCountriesLoaded.compareAndSet(false, true)) {
                final CountriesLoaderTask task = new CountriesLoaderTask(appVersion);
                task.run();
            }
        });
    }
}

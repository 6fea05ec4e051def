/*
 * Runs the localization load at most once per process. load queues a task on a single-thread
 * executor that is created lazily. The task starts LocalizationLoaderTask only if it is the first
 * to flip mAreCountriesLoaded from false to true.
 */
package ru.valvonex.modelrepository;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

import ru.valvonex.tools.NamedThreadFactory;

public final class LocalizationLoader {
    private final Executor mExecutor;
    final AtomicBoolean mAreCountriesLoaded;

    private LocalizationLoader() {
        mExecutor = Executors.newSingleThreadExecutor(new NamedThreadFactory("countries loader executor"));
        mAreCountriesLoaded = new AtomicBoolean();
    }

    private static final Object INSTANCE_LOCK = new Object();
    /**
     * volatile, together with the second null check inside the lock, means getInstance creates the
     * instance only once even when several threads call it first.
     */
    private static volatile LocalizationLoader sInstance;

    private static LocalizationLoader getInstance() {
        if (sInstance == null) {
            synchronized (INSTANCE_LOCK) {
                if (sInstance == null) {
                    sInstance = new LocalizationLoader();
                }
            }
        }
        return sInstance;
    }

    public static void load(final int appVersion) {
        final LocalizationLoader loader = getInstance();
        loader.mExecutor.execute(() -> {
            // не позволяем случиться двойной загрузке под
            // многопоточностью таким образом
            if (loader.mAreCountriesLoaded.compareAndSet(false, true)) {
                new LocalizationLoaderTask(appVersion).run();
            }
        });
    }
}

package ru.valvonex.client.model;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

import ru.valvonex.constants.AppConfiguration;
import ru.valvonex.tools.NamedThreadFactory;

/**
 * A lazily created singleton that fetches localizations on its own single thread, at most once per
 * process.
 */
final class LocalizationLoader {
    private static final Object INSTANCE_LOCK = new Object();
    private static volatile LocalizationLoader sInstance = null;

    private final Executor mExecutor = Executors.newSingleThreadExecutor(new NamedThreadFactory("localization loader executor"));

    final AtomicBoolean mAreCountriesLoaded = new AtomicBoolean();

    private LocalizationLoader() {
    }

    private static LocalizationLoader getInstance() {
        //1-я проверка без блокировки: загрузчик может быть уже создан.
        if (sInstance == null) {
            synchronized (INSTANCE_LOCK) {
                //2-я проверка под блокировкой: если два потока одновременно прошли 1-ю проверку и зашли в synchronized,
                //то без повторной проверки sInstance == null загрузчик был бы пересоздан
                if (sInstance == null) {
                    sInstance = new LocalizationLoader();
                }
            }
        }
        return sInstance;
    }

    public static void load() {
        // The app version is read on the calling thread at the moment load() is called.
        final int baseAppVersion = AppConfiguration.getBaseAppVersion();
        final LocalizationLoader instance = getInstance();
        instance.mExecutor.execute(new Runnable() {
            @Override
            public void run() {
                // The flag name is the same as in CountriesLoader, but it guards only this
                // loader's task. After the first run, load() does nothing, even if fetching
                // failed.
                if (instance.mAreCountriesLoaded.compareAndSet(false, true)) {
                    new LocalizationLoaderTask(baseAppVersion).run();
                }
            }
        });
    }
}

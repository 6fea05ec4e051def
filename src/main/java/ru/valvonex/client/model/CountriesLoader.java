package ru.valvonex.client.model;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

import ru.valvonex.client.model.runnables.CountriesLoaderTask;
import ru.valvonex.constants.AppConfiguration;
import ru.valvonex.tools.NamedThreadFactory;

/**
 * A process-wide, lazily created loader that runs the countries task at most once.
 */
public final class CountriesLoader {
    private static final Object INSTANCE_LOCK = new Object();
    /**
     * volatile is what lets the double-checked locking in getInstance publish a fully built
     * instance.
     */
    private static volatile CountriesLoader sInstance = null;

    /**
     * A single worker thread runs load() requests one after another.
     */
    private final Executor mExecutor = Executors.newSingleThreadExecutor(new NamedThreadFactory("countries loader executor"));

    final AtomicBoolean mAreCountriesLoaded = new AtomicBoolean();

    private CountriesLoader() {
    }

    private static CountriesLoader getInstance() {
        //1-я проверка без блокировки: загрузчик может быть уже создан.
        if (sInstance == null) {
            synchronized (INSTANCE_LOCK) {
                //2-я проверка под блокировкой: если два потока одновременно прошли 1-ю проверку и зашли в synchronized,
                //то без повторной проверки sInstance == null загрузчик был бы пересоздан
                if (sInstance == null) {
                    sInstance = new CountriesLoader();
                }
            }
        }
        return sInstance;
    }

    public static void load() {
        final int baseAppVersion = AppConfiguration.getBaseAppVersion();
        final CountriesLoader instance = getInstance();
        instance.mExecutor.execute(new Runnable() {
            @Override
            public void run() {
                // After the first run, later load() calls do nothing, whatever that run's outcome
                // was; the flag is never reset.
                if (instance.mAreCountriesLoaded.compareAndSet(false, true)) {
                    new CountriesLoaderTask(baseAppVersion).run();
                }
            }
        });
    }
}

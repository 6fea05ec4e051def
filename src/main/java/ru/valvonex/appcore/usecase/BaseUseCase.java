/*
 * Tracks and logs startup progress for use cases. The static sets are shared by every use case and
 * keyed by class simple name. notifyStartupUseCase marks a class as awaited and returns a consumer
 * that marks it as started. Per-instance sets do the same for named stages, where stage registers
 * a key and its consumer reports progress. Because all of these are sets, repeated keys or
 * repeated emissions are counted once.
 */
package ru.valvonex.appcore.usecase;

import androidx.annotation.NonNull;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.Collection;
import java.util.concurrent.ConcurrentSkipListSet;
import java.util.concurrent.atomic.AtomicInteger;

import org.jetbrains.annotations.NotNull;

import ru.valvonex.logging.L;
import ru.valvonex.mapi.RxUtils;

public class BaseUseCase {
    private final static Collection<String> STARTUP_AWAITING_USE_CASES = new ConcurrentSkipListSet<>();
    private final static Collection<String> STARTUP_HAPPENED_USE_CASES = new ConcurrentSkipListSet<>();

    private final static AtomicInteger KEY_COUNTER = new AtomicInteger(0);

    private final Collection<String> mStartupAwaitingStages = new ConcurrentSkipListSet<>();
    private final Collection<String> mStartupHappenedStages = new ConcurrentSkipListSet<>();

    private final String mClassName;

    public BaseUseCase() {
        // The simple name is the key in the shared sets, so two classes with the same simple name
        // in different packages count as one use case.
        mClassName = getClass().getSimpleName();
    }

    @NotNull
    public final <T> Consumer<T> notifyStartupUseCase() {
        STARTUP_AWAITING_USE_CASES.add(mClassName);
        return new UseCaseConsumer(this);
    }

    public final <T> Consumer<T> stage(String key) {
        mStartupAwaitingStages.add(key);
        return data -> logStageHappened(BaseUseCase.this, key);
    }

    public static void logStageHappened(BaseUseCase usecase, String stage) {
        usecase.mStartupHappenedStages.add(stage);
        final int all = usecase.mStartupAwaitingStages.size();
        final int happened = usecase.mStartupHappenedStages.size();
        // all is zero only if no stage was registered on this instance. For example, with 3
        // registered stages and 2 happened, this gives round(66.67) = 67.
        final int percent = all > 0 ? Math.round(100f * happened / all) : 0;
        L.d("Startup process: ", usecase.mClassName, percent, usecase.mStartupHappenedStages, usecase.mStartupAwaitingStages);
    }

    public static void logStartupHappened(BaseUseCase usecase) {
        STARTUP_HAPPENED_USE_CASES.add(usecase.mClassName);
        L.d("Startup process: happened=", STARTUP_HAPPENED_USE_CASES.size(), "all=", STARTUP_AWAITING_USE_CASES.size(), STARTUP_HAPPENED_USE_CASES, STARTUP_AWAITING_USE_CASES);
    }

    // Returns a no-op consumer; the tag is ignored.
    @NonNull
    @SuppressWarnings("unchecked")
    public static <T> Consumer<T> l(String tag) {
        return (Consumer<T>) (Consumer<?>) RxUtils.EMPTY_CONSUMER;
    }
}

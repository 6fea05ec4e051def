/*
 * Ties Rx subscriptions and coroutine scopes to the activity's lifetime. Everything is collected
 * in one CompositeDisposable or runs under one supervisor job, and both are torn down when the
 * lifecycle provider reports onDestroy. The constructor registers that listener, so every instance
 * starts tracking the lifecycle at once. runOnUiWhileAlive holds work back until the activity has
 * started, doOnIoWhileAlive runs an observable on the IO scheduler, and the scope methods return
 * coroutine scopes on the main, IO or worker dispatchers.
 */
package ru.valvonex.appcore.entity;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.functions.Functions;

import java.util.Arrays;

import javax.inject.Inject;
import javax.inject.Singleton;

import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobSupport;
import kotlinx.coroutines.SupervisorKt;
import kotlinx.coroutines.internal.ContextScope;

import ru.valvonex.appcore.ActivityCallbacksProvider;
import ru.valvonex.appcore.AppStatesGraph;
import ru.valvonex.appcore.StreamSideEffects;
import ru.valvonex.appcore.events.lifecycle.LifecycleEventResume;
import ru.valvonex.logging.L;
import ru.valvonex.mapi.RxUtils;
import ru.valvonex.nonsdkutils.CoroutineUtils;
import ru.valvonex.tools.lifecycle.ActivityLifecycleListener;
import ru.valvonex.tools.lifecycle.SimpleActivityLifecycleListener;
import ru.valvonex.utils.Assert;
import ru.valvonex.utils.ThreadUtils;
import ru.valvonex.utils.Tracer;

/**
 * Хранит почти все rx-ые ссылки, что выполнение подписок, коллбеков, тасков, экшенов происходило только пока наша активити жива.
 */
@Singleton
public class AliveRunner {
    public final ActivityCallbacksProvider mLifecycleProvider;
    public final CompositeDisposable mAliveDisposable = new CompositeDisposable();
    /**
     * Created without a parent job. As a supervisor, a failing child does not cancel its siblings,
     * but cancelling this job stops every scope built from it.
     */
    public final Job mAliveSupervisorJob = SupervisorKt.SupervisorJob(null);
    public final AppStatesGraph mAppStatesGraph;

    public final ActivityLifecycleListener mLifecycleListener = new SimpleActivityLifecycleListener() {
        @Override
        public void onDestroy() {
            // Unregisters itself first, then disposes and cancels; once disposed, the
            // CompositeDisposable disposes anything added later straight away.
            mLifecycleProvider.unregister(mLifecycleListener);

            mAliveDisposable.dispose();
            ((JobSupport) mAliveSupervisorJob).cancel(null);
        }
    };

    @Inject
    public AliveRunner(ActivityCallbacksProvider lifecycleProvider, AppStatesGraph appStatesGraph) {
        mLifecycleProvider = lifecycleProvider;
        mAppStatesGraph = appStatesGraph;

        mLifecycleProvider.register((SimpleActivityLifecycleListener) mLifecycleListener);
    }

    /** The subscriptions that live as long as the activity (mAliveDisposable). */
    public CompositeDisposable getAliveDisposable() {
        return mAliveDisposable;
    }

    public void runOnUiWhileAlive(final Runnable runnable) {
        ThreadUtils.runOnUiThread(() -> {
            // The state is checked on the UI thread when the posted block runs, not at call time.
            if (mLifecycleProvider.getCurrentState() == ActivityCallbacksProvider.State.DESTROYED) {
                Assert.fail("failed to schedule action after destroyed");
            } else if (mLifecycleProvider.stateIsAtLeast(ActivityCallbacksProvider.State.STARTED)) {
                runnable.run();
            } else if (mLifecycleProvider.stateIsAtLeast(ActivityCallbacksProvider.State.INITIALIZED)) {
                // not started yet: wait for the next resume event and try again
                Disposable disposableByResume = mAppStatesGraph.eventsOfType(10, LifecycleEventResume.class)
                        .take(1)
                        .doOnNext(new StreamSideEffects(1))
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(event -> runOnUiWhileAlive(runnable), RxUtils.assertOnError());

                // Kept in the alive set so a pending wait is dropped if the activity is destroyed
                // before it resumes; the retry checks the state again from the start.
                mAliveDisposable.add(disposableByResume);
            } else {
                Assert.fail("failed to schedule action after destroyed");
            }
        });
    }

    public void doOnIoWhileAlive(String tag, Observable requester, ErrorHandler errorHandler) {
        // Emitted values are dropped apart from tracing. Errors are logged under the tag and
        // passed to errorHandler when one is given, and the subscription is disposed along with
        // the activity.
        Disposable disposable = requester
                .subscribeOn(RxUtils.IO_SCHEDULER)
                .compose(RxUtils.betterErrorStackTrace()).subscribe(
                result -> {
                    Object[] traceArgs = {tag};
                    if (!Tracer.sIsDisabled) {
                        Arrays.copyOf(traceArgs, 1);
                    }
                },
                error -> {
                    L.d(tag, error);
                    if (errorHandler != null) {
                        errorHandler.onError((Throwable) error);
                    }
                },
                Functions.EMPTY_ACTION
        );

        mAliveDisposable.add(disposable);
    }

    public ContextScope newAliveMainCoroutineScope() {
        // Each call builds a new scope around the shared supervisor job, so cancelling any
        // returned scope cancels that job and, with it, every other alive scope.
        return (ContextScope) CoroutineScopeKt.CoroutineScope(
                CoroutineUtils.Dispatchers.INSTANCE.getMAIN_THREAD_DISPATCHER().plus(mAliveSupervisorJob));
    }

    public ContextScope newAliveIOCoroutineScope() {
        return (ContextScope) CoroutineScopeKt.CoroutineScope(Dispatchers.getIO().plus(mAliveSupervisorJob));
    }

    public ContextScope newAliveWorkerCoroutineScope() {
        return (ContextScope) CoroutineScopeKt.CoroutineScope(
                CoroutineUtils.Dispatchers.INSTANCE.getUNBOUND_WORKER_DISPATCHER().plus(mAliveSupervisorJob));
    }

    public interface ErrorHandler {
        void onError(Throwable e);
    }
}

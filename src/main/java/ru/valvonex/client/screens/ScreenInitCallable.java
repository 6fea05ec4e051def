/*
 * Initialises a presenter for its screen and returns what the screen reads from. Case 0 serves the
 * Rx BaseScreen: it hands the presenter its init data, the screen's events and a worker scheduler,
 * creates the presenter's state subject, subscribes the presenter's event streams, and returns the
 * state stream for the screen. Case 1 and any other id call init on a
 * BaseCoroutineScreenPresenter, with a SharedFlowsCollector over the given holder and two
 * coroutine scopes.
 */
package ru.valvonex.client.screens;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.internal.schedulers.ExecutorScheduler;
import io.reactivex.rxjava3.subjects.BehaviorSubject;

import java.util.concurrent.Callable;

import kotlinx.coroutines.internal.ContextScope;

import ru.valvonex.client.arch.screen.BaseComposeScreen;
import ru.valvonex.client.arch.screen.BaseCoroutineScreen;
import ru.valvonex.client.arch.screen.BaseCoroutineScreenPresenter;
import ru.valvonex.client.arch.screen.SharedFlowsCollector;
import ru.valvonex.client.arch.screen.SharedFlowsHolder;
import ru.valvonex.constants.GeneralConstants;
import ru.valvonex.mapi.RxUtils;
import ru.valvonex.models.screen.initdata.ScreenInitData;
import ru.valvonex.models.screen.state.ScreenState;
import ru.valvonex.utils.Assert;

public final class ScreenInitCallable implements Callable {
    /**
     * In case 0 the three extra arguments are the UI-task, completion and IO schedulers. In the
     * other cases arg2 is the SharedFlowsHolder and arg3 and arg4 are the two ContextScopes.
     */
    public final Object arg2;
    public final Object target;
    public final Object arg3;
    public final Object arg4;
    public final ScreenInitData initData;
    public final int caseId;

    public ScreenInitCallable(Object targetObject, ScreenInitData data, Object object2, Object object3, Object object4, int id) {
        caseId = id;
        target = targetObject;
        initData = data;
        arg2 = object2;
        arg3 = object3;
        arg4 = object4;
    }

    @Override
    public final Object call() {
        switch (caseId) {
            case 0: {
                BaseScreen screen = (BaseScreen) target;
                ScreenInitData data = initData;
                ExecutorScheduler uiTasksScheduler = (ExecutorScheduler) arg2;
                Scheduler completeTasksScheduler = (Scheduler) arg3;
                Scheduler ioTasksScheduler = (Scheduler) arg4;
                BaseScreenPresenter presenter = screen.mPresenter;
                // The presenter reads the screen's mEventMultiSubject on uiTasksScheduler.
                // ScreenViewRunnable passes an ExecutorScheduler over the unbound worker pool
                // here.
                RxUtils.MultiSubject.MultiObservableImpl screenEvents = new RxUtils.MultiSubject.MultiObservableImpl(screen.mEventMultiSubject,
                        uiTasksScheduler);
                // Init runs once per presenter: its init data and states must still be unset.
                Assert.assertNull(presenter.mInitData);
                Assert.assertNull(presenter.mScreenStates);
                presenter.mInitData = data;
                presenter.mScreenEvents = screenEvents;
                presenter.mWorkerScheduler = ioTasksScheduler;
                // Each presenter gets its own state subject. Because its subjects are
                // BehaviorSubjects, a screen that stops and starts again receives the last state
                // of each type at once.
                RxUtils.MultiSubject statesSubject = new RxUtils.MultiSubject<>(() -> BehaviorSubject.create().toSerialized());
                RxUtils.MultiSubject.MultiObserverImpl screenStates = new RxUtils.MultiSubject.MultiObserverImpl(statesSubject,
                        (Class) ScreenState.class);
                presenter.mScreenStates = screenStates;
                // With the replay option on, this presenter's states are also exposed statically,
                // and the flow-based slot is cleared.
                if (GeneralConstants.DevelopOptions.sReplay) {
                    ScreenReplay.sStates = screenStates;
                    ScreenReplay.sStatesFlow = null;
                }
                presenter.mShouldHandleUseCaseExceptions = true;
                // PresenterRunnable 0 and then 1 run before any event stream is subscribed.
                Assert.safelyRunTask(new PresenterRunnable(presenter, 0));
                Assert.safelyRunTask(new PresenterRunnable(presenter, 1));
                presenter.checkNotDestroyed();
                // There must be no earlier event container; case 6 of ScreenLifecycleRunnable
                // disposes it and sets it back to null.
                Assert.assertNull(presenter.mEventsDisposable);
                presenter.mEventsDisposable = new CompositeDisposable();
                RxUtils.MultiSubject.MultiObservableSession session = presenter.mScreenEvents.newSession();
                Observable[] obs = presenter.subscribeToScreenEvents(session);

                for (int i = 0; i < obs.length; ++i) {
                    Observable observable = obs[i];
                    if (observable != null) {
                        // Id 4 reaches the default case of ScreenTaskRunnable, which subscribes
                        // the stream with retry into mEventsDisposable.
                        Assert.safelyRunTask(new ScreenTaskRunnable(presenter, observable, session, i, 4));
                    }
                }
                // The screen observes the same subject on completeTasksScheduler;
                // ScreenViewRunnable passes the Android main-thread scheduler.
                return new RxUtils.MultiSubject.MultiObservableImpl(statesSubject, completeTasksScheduler);
            }
            case 1: {
                BaseComposeScreen.Companion companion = BaseComposeScreen.Companion;
                SharedFlowsHolder holder = (SharedFlowsHolder) arg2;
                SharedFlowsCollector collector = new SharedFlowsCollector(holder);
                // Whatever init returns is passed straight back to the caller.
                return ((BaseCoroutineScreenPresenter) this.target).init(this.initData, collector, (ContextScope) this.arg3, (ContextScope) this.arg4);
            }
            // Same as case 1 (BaseCoroutineScreen has no companion to reference).
            default: {
                SharedFlowsHolder holder = (SharedFlowsHolder) arg2;
                SharedFlowsCollector collector = new SharedFlowsCollector(holder);
                return ((BaseCoroutineScreenPresenter) this.target).init(this.initData, collector, (ContextScope) this.arg3, (ContextScope) this.arg4);
            }
        }
    }
}

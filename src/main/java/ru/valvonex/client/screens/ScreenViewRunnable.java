/*
 * Runs one view step chosen by caseId. Case 0 destroys the given layout and case 1 reports the
 * newly bound layout along with the previous one. Any other id creates the link between a
 * fragment's screen and its presenter: it sets the presenter, initialises it through
 * ScreenInitCallable case 0 with three schedulers, and publishes the resulting streams.
 */
package ru.valvonex.client.screens;

import androidx.databinding.ViewDataBinding;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.internal.schedulers.ExecutorScheduler;

import java.util.concurrent.ExecutorService;

import ru.valvonex.client.arch.event.ScreenEvent;
import ru.valvonex.mapi.RxUtils;
import ru.valvonex.models.screen.initdata.ScreenInitData;
import ru.valvonex.utils.Assert;
import ru.valvonex.utils.ThreadUtils;

public final class ScreenViewRunnable implements Runnable {
    public final Object value;
    public final Object target;
    public final int caseId;

    public ScreenViewRunnable(Object targetObject, Object valueObject, int id) {
        caseId = id;
        target = targetObject;
        value = valueObject;
    }

    @Override
    public final void run() {
        switch (caseId) {
            case 0:
                BaseScreen screen = (BaseScreen) target;
                Object view = value;
                screen.onViewDestroy((ViewDataBinding) view);
                return;
            case 1:
                BaseScreen screen2 = (BaseScreen) target;
                Object view2 = value;
                // The new layout is read from the screen and the old one comes from value.
                screen2.onViewInflated(screen2.mLayoutBinding, (ViewDataBinding) view2);
                return;
            default:
                ScreenFragment fragment = (ScreenFragment) target;
                BaseScreen mScreen = fragment.mScreen;
                ScreenInitData initData = fragment.getInitData();
                ExecutorService unboundWorkerPool = ThreadUtils.getUnboundWorkerPool();
                // The UI-task scheduler handed to ScreenInitCallable, which the presenter uses to
                // read screen events.
                ExecutorScheduler workerScheduler = new ExecutorScheduler(unboundWorkerPool, false, false);
                Scheduler mainThreadScheduler = AndroidSchedulers.mainThread();
                Scheduler ioScheduler = RxUtils.IO_SCHEDULER;

                Assert.assertNotNull("init data can't be null", initData);
                // Only a screen still INSTANTIATED passes, so this link is made at most once per
                // screen.
                Assert.assertEquals(mScreen.mScreenLifecycle, BaseScreen.ScreenLifecycle.INSTANTIATED);
                mScreen.mScreenLifecycle = BaseScreen.ScreenLifecycle.CREATED;
                mScreen.mScreenEvents = (RxUtils.MultiSubject.MultiObserver) new RxUtils.MultiSubject.MultiObserverImpl(mScreen.mEventMultiSubject, (Class) ScreenEvent.class);
                // Must be set before ScreenInitCallable runs, because that call reads
                // screen.mPresenter.
                mScreen.mPresenter = (BaseScreenPresenter) value;
                mScreen.mScreenStates = (RxUtils.MultiSubject.MultiObservable) Assert.safe(new ScreenInitCallable(mScreen, initData, workerScheduler, mainThreadScheduler, ioScheduler, 0));
                // Published last, so an auto-subscription provided after this point captures both
                // streams.
                mScreen.mScreenEventsRef.set(mScreen.mScreenEvents);
                mScreen.mScreenStatesRef.set(mScreen.mScreenStates);
        }
    }
}

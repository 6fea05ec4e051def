/*
 * Runs one subscription or permission-result task chosen by caseId. Tasks built with the stream
 * constructor either subscribe a screen's state stream into the screen's mStatesDisposable (case
 * 0) or subscribe a presenter's event stream into its mEventsDisposable (any id not listed, such
 * as 4). Both attach an unbounded retry. Tasks built with the permission constructor forward a
 * permission result to an ActivityLifecycleListener (case 2) or to a BaseMainActivity's callbacks
 * provider (case 3).
 */
package ru.valvonex.client.screens;



import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.internal.operators.observable.ObservableRetryPredicate;


import ru.valvonex.appcore.ActivityCallbacksProvider;
import ru.valvonex.client.activity.BaseMainActivity;
import ru.valvonex.constants.GeneralConstants;
import ru.valvonex.debug.RuntimeExplorerExternalSyntheticLambda4;
import ru.valvonex.mapi.RxUtils;
import ru.valvonex.player.model.EpisodesCallback;
import ru.valvonex.tools.lifecycle.ActivityLifecycleListener;

/**
 * The constructor determines the case.
 */
public final class ScreenTaskRunnable implements Runnable {
    /**
     * A stream and its session for the stream constructor, or the permissions and grant results
     * for the permission constructor.
     */
    public final Object arg1;
    public final Object arg2;
    public final Object target;
    /**
     * The stream's slot in the session, or the permission request code.
     */
    public final int index;
    public final int caseId;

    public ScreenTaskRunnable(Object screen, Observable observable, RxUtils.MultiSubject.MultiObservableSession session, int index1, int id) {
        caseId = id;
        target = screen;
        arg1 = observable;
        arg2 = session;
        index = index1;
    }

    public ScreenTaskRunnable(Object screen, int index1, String[] permissions, int[] grantResults, int id) {
        caseId = id;
        target = screen;
        index = index1;
        arg1 = permissions;
        arg2 = grantResults;
    }

    @Override
    public final void run() {
        switch (caseId) {
            case 0: {
                BaseScreen screen = (BaseScreen) target;
                // Read when the task runs. startView() creates this container before it queues any
                // case-0 task.
                CompositeDisposable mStatesDisposable = screen.mStatesDisposable;
                ScreenReplay replay = screen.mScreenReplay;
                // With the replay option on, each state is also recorded into the screen's
                // ScreenReplay.
                Consumer consumer = GeneralConstants.DevelopOptions.sReplay
                        ? (Consumer) state -> replay.addState((ru.valvonex.models.screen.state.ScreenState) state) : RxUtils.EMPTY_CONSUMER;
                Observable withReplay = ((Observable) arg1).doOnNext(consumer);
                // The state type at this slot is handed to the retry predicate.
                Class type = ((RxUtils.MultiSubject.MultiObservableSession) arg2).getTypeByIndex(index);
                RuntimeExplorerExternalSyntheticLambda4 retryPredicate = new RuntimeExplorerExternalSyntheticLambda4(9,
                        screen.getClass(), type, screen.mScreenStates);
                Observable observable = Observable.wrap(new ObservableRetryPredicate<>(withReplay, Long.MAX_VALUE, retryPredicate));
                // Held in the screen's container, so stopView() ends it by disposing that
                // container.
                mStatesDisposable.add(observable.subscribe(RxUtils.EMPTY_CONSUMER, RxUtils.EMPTY_CONSUMER, Functions.EMPTY_ACTION));
                return;
            }
            case 2:
                ((ActivityLifecycleListener) target).onRequestPermissionsResult(index, (String[]) arg1, (int[]) arg2);
                return;
            case 3: {
                BaseMainActivity activity = (BaseMainActivity) target;
                int requestCode = index;
                String[] permissions = (String[]) arg1;
                int[] grantResults = (int[]) arg2;
                ActivityCallbacksProvider callbacksProvider = activity.getActivityCallbacksProvider();
                // Without a callbacks provider the result is dropped.
                if (callbacksProvider != null) {
                    callbacksProvider.onRequestPermissionsResult(requestCode, permissions, grantResults);
                }
                return;
            }
            default: {
                BaseScreenPresenter presenter = (BaseScreenPresenter) target;
                CompositeDisposable eventsDisposable = presenter.mEventsDisposable;
                // EpisodesCallback is the retry predicate here, built from the presenter, the
                // session and the slot index.
                EpisodesCallback retryPredicate = new EpisodesCallback(presenter,
                        (RxUtils.MultiSubject.MultiObservableSession) arg2, index);
                Observable observable = (Observable) arg1;
                // Unlike states in case 0, an error the predicate does not retry reaches
                // presenter.handleErrorInner with an empty message.
                eventsDisposable.add(new ObservableRetryPredicate<>(observable, Long.MAX_VALUE, retryPredicate)
                        .subscribe(RxUtils.EMPTY_CONSUMER, throwable -> presenter.handleErrorInner("", (Throwable) throwable),
                                Functions.EMPTY_ACTION));
            }
        }
    }
}

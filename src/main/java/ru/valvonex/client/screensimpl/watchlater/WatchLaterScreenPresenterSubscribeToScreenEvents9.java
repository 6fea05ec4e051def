/*
 * Starts a page load on the presenter for a LoadNewDataEvent, with two guards. The items
 * interactor's mIsLastPageLoaded flag stops loading past the end. compareAndSet(false, true) on
 * mIsLoading lets only one load begin at a time. The load itself is the use case built by
 * getWatchLaterState and handed to fireUseCase under the key load_WatchLaterScreenItemsState.
 */
package ru.valvonex.client.screensimpl.watchlater;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import ru.valvonex.client.screens.event.LoadNewDataEvent;

/* Loads the next page unless the last one is loaded or a load is already running. */
final class WatchLaterScreenPresenterSubscribeToScreenEvents9 extends SuspendLambda
        implements Function2<LoadNewDataEvent, Continuation<? super Unit>, Object> {
    public final WatchLaterScreenPresenter this$0;

    public WatchLaterScreenPresenterSubscribeToScreenEvents9(
            WatchLaterScreenPresenter watchLaterScreenPresenter,
            Continuation<? super WatchLaterScreenPresenterSubscribeToScreenEvents9> continuation) {
        super(2, (Continuation) continuation);
        this.this$0 = watchLaterScreenPresenter;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new WatchLaterScreenPresenterSubscribeToScreenEvents9(this.this$0, continuation);
    }

    @Override
    public final Object invoke(LoadNewDataEvent obj,
                               Continuation<? super Unit> continuation) {
        return ((WatchLaterScreenPresenterSubscribeToScreenEvents9) create(obj, continuation))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        if (!this.this$0.watchLaterItemsInteractor.mIsLastPageLoaded) {
            WatchLaterScreenPresenter watchLaterScreenPresenter =
                    this.this$0;
            // z is true when a motivation state is stored. It becomes getWatchLaterState's second
            // argument, with false first and null third.
            boolean z = watchLaterScreenPresenter.mStoredMotivationState != null;
            // Only the caller that flips false to true fires, so two events arriving together
            // start one load. Nothing here sets the flag back, so later events are dropped until
            // it is false again.
            if (watchLaterScreenPresenter.mIsLoading.compareAndSet(false, true)) {
                watchLaterScreenPresenter.fireUseCase(watchLaterScreenPresenter.getWatchLaterState(false, z, null),
                        "load_WatchLaterScreenItemsState");
            }
        }
        return Unit.INSTANCE;
    }
}

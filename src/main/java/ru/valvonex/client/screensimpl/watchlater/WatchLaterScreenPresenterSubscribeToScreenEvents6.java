/*
 * A coroutine handler for one ToolBarCancelClickEvent that reports a clear-list click through the
 * presenter's profileRocketInteractor and then resets the presenter's mIsInDeleteMode flag. Here
 * create builds a fresh instance bound to the same presenter, and invoke runs that instance with
 * Unit as the resume value. invokeSuspend does all the work without suspending, and the event
 * argument is never read.
 */
package ru.valvonex.client.screensimpl.watchlater;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import ru.valvonex.client.screens.event.ToolBarCancelClickEvent;
import ru.valvonex.rocket.RocketUiFactory;

/* Reports the "clear list" click and leaves delete mode. */
final class WatchLaterScreenPresenterSubscribeToScreenEvents6 extends SuspendLambda
        implements Function2<ToolBarCancelClickEvent, Continuation<? super Unit>, Object> {
    public final WatchLaterScreenPresenter this$0;

    public WatchLaterScreenPresenterSubscribeToScreenEvents6(WatchLaterScreenPresenter watchLaterScreenPresenter,
                                                             Continuation<? super WatchLaterScreenPresenterSubscribeToScreenEvents6> continuation) {
        // Arity 2 matches the Function2 shape: the event plus the continuation.
        super(2, (Continuation) continuation);
        this.this$0 = watchLaterScreenPresenter;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new WatchLaterScreenPresenterSubscribeToScreenEvents6(this.this$0, continuation);
    }

    @Override
    public final Object invoke(ToolBarCancelClickEvent obj, Continuation<? super Unit> obj2) {
        return ((WatchLaterScreenPresenterSubscribeToScreenEvents6) create(obj, obj2)).invokeSuspend(
                Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine was resumed with a failure result instead of a value.
        ResultKt.throwOnFailure(obj);
        WatchLaterScreenPresenter watchLaterScreenPresenter = this.this$0;
        watchLaterScreenPresenter.profileRocketInteractor.clickClearList(
                watchLaterScreenPresenter.strings.getString(2131954919),
                watchLaterScreenPresenter.watchLaterRocketInteractor.getPage(),
                RocketUiFactory.favourites(watchLaterScreenPresenter.watchLaterRocketInteractor.pageTitle));
        // The flag is cleared only after the report call returns, so if clickClearList throws,
        // delete mode stays on.
        watchLaterScreenPresenter.mIsInDeleteMode = false;
        return Unit.INSTANCE;
    }
}

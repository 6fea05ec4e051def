/*
 * Maps a ToolBarCancelClickEvent to a Flow of DeleteModeState, obtained from the presenter through
 * its static _access$getRemovedCheckedItems helper. The handler returns the flow itself rather
 * than collecting it, so whatever consumes this result decides when the removal states are
 * produced. create and invoke follow the usual pattern: a new instance tied to the same presenter
 * is run with Unit.
 */
package ru.valvonex.client.screensimpl.watchlater;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.flow.Flow;

import ru.valvonex.client.screens.event.ToolBarCancelClickEvent;
import ru.valvonex.models.screen.state.DeleteModeState;

/* On toolbar cancel, yields the flow of states for removing the checked items. */
final class WatchLaterScreenPresenterSubscribeToScreenEvents7 extends SuspendLambda
        implements Function2<ToolBarCancelClickEvent, Continuation<? super Flow<? extends DeleteModeState>>, Object> {
    public final WatchLaterScreenPresenter this$0;

    public WatchLaterScreenPresenterSubscribeToScreenEvents7(
            WatchLaterScreenPresenter watchLaterScreenPresenter,
            Continuation<? super WatchLaterScreenPresenterSubscribeToScreenEvents7> continuation) {
        // Arity 2: the event and the continuation.
        super(2, (Continuation) continuation);
        this.this$0 = watchLaterScreenPresenter;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new WatchLaterScreenPresenterSubscribeToScreenEvents7(this.this$0, continuation);
    }

    @Override
    public final Object invoke(ToolBarCancelClickEvent obj,
                               Continuation<? super Flow<? extends DeleteModeState>> obj2) {
        return ((WatchLaterScreenPresenterSubscribeToScreenEvents7) create(obj, obj2)).invokeSuspend(
                Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // Nothing here suspends, so the flow comes back on the first call; the event is not read.
        return WatchLaterScreenPresenter._access$getRemovedCheckedItems(
                this.this$0);
    }
}

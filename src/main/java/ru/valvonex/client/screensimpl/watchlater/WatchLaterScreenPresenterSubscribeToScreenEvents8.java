/*
 * Handles each DeleteModeState by passing it to the presenter's fireState. Unlike handlers that
 * ignore their argument, create stores the incoming value in L$0. invokeSuspend receives only the
 * resume value, so it reads the state back from that field.
 */
package ru.valvonex.client.screensimpl.watchlater;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import ru.valvonex.models.screen.state.DeleteModeState;

/* Pushes each delete-mode state to the screen. */
final class WatchLaterScreenPresenterSubscribeToScreenEvents8 extends SuspendLambda
        implements Function2<DeleteModeState, Continuation<? super Unit>, Object> {
    /**
     * Holds the argument given to create; it is the only way that argument reaches invokeSuspend.
     */
    public Object L$0;
    public final WatchLaterScreenPresenter this$0;

    public WatchLaterScreenPresenterSubscribeToScreenEvents8(
            WatchLaterScreenPresenter watchLaterScreenPresenter,
            Continuation<? super WatchLaterScreenPresenterSubscribeToScreenEvents8> continuation) {
        super(2, (Continuation) continuation);
        this.this$0 = watchLaterScreenPresenter;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        WatchLaterScreenPresenterSubscribeToScreenEvents8 lambda =
                new WatchLaterScreenPresenterSubscribeToScreenEvents8(this.this$0, continuation);
        lambda.L$0 = obj;
        return lambda;
    }

    @Override
    public final Object invoke(DeleteModeState obj, Continuation<? super Unit> continuation) {
        return ((WatchLaterScreenPresenterSubscribeToScreenEvents8) create(obj, continuation))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // The cast holds for calls made through invoke, which is typed to DeleteModeState. Any
        // other object passed to the public create would fail here with ClassCastException.
        this.this$0.fireState((DeleteModeState) this.L$0);
        return Unit.INSTANCE;
    }
}

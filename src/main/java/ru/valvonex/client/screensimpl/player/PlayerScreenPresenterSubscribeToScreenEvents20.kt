// SuspendLambda is internal to the standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ru.valvonex.client.screensimpl.player

import kotlin.Unit
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2

import ru.valvonex.client.screensimpl.player.marathon.controller.MarathonUiEvent

/**
 * Coroutine body that passes each MarathonButtonShown event to the presenter's
 * playerScreenControllerDelegate through onMarathonUiEvent, running to completion without
 * suspending.
 */
internal class PlayerScreenPresenterSubscribeToScreenEvents20(
    private val presenter: PlayerScreenPresenter,
    continuation: Continuation<in PlayerScreenPresenterSubscribeToScreenEvents20>?
) : SuspendLambda(2, continuation as Continuation<Any?>?),
    Function2<MarathonUiEvent.MarathonButtonShown, Continuation<Unit>, Any?> {
    /**
     * Set only by create and read once by invokeSuspend; it stays null on an instance that is used
     * only to build others.
     */
    var event: Any? = null

    /**
     * Each event gets a new instance that shares the presenter and is bound to the caller's
     * continuation, so two events never share one event field.
     */
    override fun create(invoke: Any?, continuation: Continuation<*>): Continuation<Unit> {
        val type = PlayerScreenPresenterSubscribeToScreenEvents20(
            this.presenter,
            continuation as Continuation<in PlayerScreenPresenterSubscribeToScreenEvents20>
        )
        type.event = invoke
        return type
    }

    override fun invoke(
        marathonButtonShown: MarathonUiEvent.MarathonButtonShown,
        continuation: Continuation<Unit>
    ): Any? {
        // Runs the body at once with a successful Unit result and returns whatever invokeSuspend
        // returns.
        return (create(marathonButtonShown, continuation) as PlayerScreenPresenterSubscribeToScreenEvents20).invokeSuspend(
            Result.success(Unit)
        )
    }

    override fun invokeSuspend(any: Result<Any?>): Any? {
        // A failed resume result is rethrown here, before the event is read.
        any.getOrThrow()
        // Throws ClassCastException if create stored anything other than a MarathonButtonShown.
        val marathonButtonShown = this.event as MarathonUiEvent.MarathonButtonShown

        this.presenter.playerScreenControllerDelegate.onMarathonUiEvent(marathonButtonShown)
        return Unit
    }
}

// SuspendLambda is internal to the standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ru.valvonex.client.screensimpl.player

import kotlin.Unit
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2

/**
 * Coroutine body that answers each PlayPauseClickEvent by handing a
 * PlayerScreenControllerDelegateSwitchPlayPause1 action to the delegate's runIfReady, finishing
 * without suspending.
 */
internal class PlayerScreenPresenterSubscribeToScreenEvents5(
    private val presenter: PlayerScreenPresenter,
    continuation: Continuation<in PlayerScreenPresenterSubscribeToScreenEvents5>?
) : SuspendLambda(2, continuation as Continuation<Any?>?),
    Function2<PlayPauseClickEvent, Continuation<Unit>, Any?> {
    /**
     * The incoming event is not stored: the body needs nothing from it, so this class has no event
     * field.
     */
    override fun create(any: Any?, continuation: Continuation<*>): Continuation<Unit> {
        val type = PlayerScreenPresenterSubscribeToScreenEvents5(
            this.presenter,
            continuation as Continuation<in PlayerScreenPresenterSubscribeToScreenEvents5>
        )
        return type
    }

    override fun invoke(playPauseClickEvent: PlayPauseClickEvent, continuation: Continuation<Unit>): Any? {
        // Runs the body at once with Result.success(Unit); the click argument plays no part beyond
        // creating the instance.
        return (create(playPauseClickEvent, continuation) as PlayerScreenPresenterSubscribeToScreenEvents5).invokeSuspend(
            Result.success(Unit)
        )
    }

    override fun invokeSuspend(any: Result<Any?>): Any? {
        // A failed resume result is rethrown before the delegate is called.
        any.getOrThrow()
        val playerScreenControllerDelegate = this.presenter.playerScreenControllerDelegate
        // A new action is built on every click with a null continuation, and runIfReady gets null
        // as its first argument.
        val lambda = PlayerScreenControllerDelegateSwitchPlayPause1(null)
        playerScreenControllerDelegate.runIfReady(
            null,
            lambda
        )
        return Unit
    }
}

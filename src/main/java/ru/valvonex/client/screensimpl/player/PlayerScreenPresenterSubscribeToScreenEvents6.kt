// SuspendLambda is internal to the standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ru.valvonex.client.screensimpl.player

import kotlin.Unit
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2

import ru.valvonex.player.controller.IPlayerController

/**
 * Coroutine body that seeks the player to the position in seconds carried by a SeekToEvent.
 */
internal class PlayerScreenPresenterSubscribeToScreenEvents6(
    private val presenter: PlayerScreenPresenter,
    continuation: Continuation<in PlayerScreenPresenterSubscribeToScreenEvents6>?
) : SuspendLambda(2, continuation as Continuation<Any?>?),
    Function2<SeekToEvent, Continuation<Unit>, Any?> {
    /**
     * Set by create and read once when the body runs.
     */
    var event: Any? = null

    /**
     * Builds a separate instance per event so seek positions are not shared between events.
     */
    override fun create(invoke: Any?, continuation: Continuation<*>): Continuation<Unit> {
        val type = PlayerScreenPresenterSubscribeToScreenEvents6(
            this.presenter,
            continuation as Continuation<in PlayerScreenPresenterSubscribeToScreenEvents6>
        )
        type.event = invoke
        return type
    }

    override fun invoke(seekToEvent: SeekToEvent, continuation: Continuation<Unit>): Any? {
        return (create(seekToEvent, continuation) as PlayerScreenPresenterSubscribeToScreenEvents6).invokeSuspend(
            Result.success(Unit)
        )
    }

    override fun invokeSuspend(any: Result<Any?>): Any? {
        // A failed resume result is rethrown before the seek.
        any.getOrThrow()
        val seekToEvent = this.event as SeekToEvent

        // The controller is read from the delegate on every event, so a controller swapped in
        // later is used for the next seek.
        val playerController: IPlayerController? = this.presenter.playerScreenControllerDelegate.playerController
        // Seconds become milliseconds, so 90 seconds becomes 90000. If the controller is null, the
        // seek is skipped without any error.
        playerController?.seekToMs(seekToEvent.seekToPositionSeconds * 1000, true)
        return Unit
    }
}

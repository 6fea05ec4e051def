// SuspendLambda is internal to the standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ru.valvonex.client.screensimpl.player

import kotlin.Unit
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2

/**
 * Coroutine body that reacts to a WatermarkShownEvent by storing the watermark countdown and shown
 * flag on the presenter, then refreshing the controls through fireControls.
 */
internal class PlayerScreenPresenterSubscribeToScreenEvents3(
    private val presenter: PlayerScreenPresenter,
    continuation: Continuation<in PlayerScreenPresenterSubscribeToScreenEvents3>?
) : SuspendLambda(2, continuation as Continuation<Any?>?),
    Function2<WatermarkShownEvent, Continuation<Unit>, Any?> {
    /**
     * Set by create and read once in invokeSuspend.
     */
    var event: Any? = null

    /**
     * Builds a fresh instance for each event, so every event keeps its own event field.
     */
    override fun create(invoke: Any?, continuation: Continuation<*>): Continuation<Unit> {
        val type = PlayerScreenPresenterSubscribeToScreenEvents3(
            this.presenter,
            continuation as Continuation<in PlayerScreenPresenterSubscribeToScreenEvents3>
        )
        type.event = invoke
        return type
    }

    override fun invoke(watermarkShownEvent: WatermarkShownEvent, continuation: Continuation<Unit>): Any? {
        return (create(watermarkShownEvent, continuation) as PlayerScreenPresenterSubscribeToScreenEvents3).invokeSuspend(
            Result.success(Unit)
        )
    }

    override fun invokeSuspend(any: Result<Any?>): Any? {
        // A failed resume result is rethrown before the event is read.
        any.getOrThrow()
        val watermarkShownEvent = this.event as WatermarkShownEvent
        val remainingSecondsToShow = watermarkShownEvent.remainingSecondsToShow
        // The watermark counts as shown only once the countdown reaches zero: 3 seconds left gives
        // false, 0 gives true.
        val isWatermarkShown = remainingSecondsToShow == 0
        this.presenter.isWatermarkShown = isWatermarkShown
        // The presenter keeps the same countdown it passes to fireControls, so its stored fields
        // match the controls just fired.
        this.presenter.remainingSecondsToShowWatermark = remainingSecondsToShow
        // Fills the first two positions with the watermark countdown and flag, and puts 0 and
        // false in the last two, the positions the smoke-warning handler uses; 3 seconds left
        // fires (3, false, 0, false).
        this.presenter.fireControls(
            watermarkShownEvent.remainingSecondsToShow,
            isWatermarkShown,
            0,
            false
        )
        return Unit
    }
}

// SuspendLambda is internal to the standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ru.valvonex.client.screensimpl.player

import kotlin.Unit
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2

/**
 * Coroutine body that copies a SmokeWarningShownEvent's shown flag and countdown onto the
 * presenter, then refreshes the controls through fireControls.
 */
internal class PlayerScreenPresenterSubscribeToScreenEvents4(
    private val presenter: PlayerScreenPresenter,
    continuation: Continuation<in PlayerScreenPresenterSubscribeToScreenEvents4>?
) : SuspendLambda(2, continuation as Continuation<Any?>?),
    Function2<SmokeWarningShownEvent, Continuation<Unit>, Any?> {
    /**
     * Holds the event given to create until invokeSuspend reads it.
     */
    var event: Any? = null

    /**
     * Builds a new instance per event so events never overwrite each other's stored value.
     */
    override fun create(invoke: Any?, continuation: Continuation<*>): Continuation<Unit> {
        val type = PlayerScreenPresenterSubscribeToScreenEvents4(
            this.presenter,
            continuation as Continuation<in PlayerScreenPresenterSubscribeToScreenEvents4>
        )
        type.event = invoke
        return type
    }

    override fun invoke(smokeWarningShownEvent: SmokeWarningShownEvent, continuation: Continuation<Unit>): Any? {
        return (create(smokeWarningShownEvent, continuation) as PlayerScreenPresenterSubscribeToScreenEvents4).invokeSuspend(
            Result.success(Unit)
        )
    }

    override fun invokeSuspend(any: Result<Any?>): Any? {
        // A failed result is rethrown before any state is changed.
        any.getOrThrow()
        val smokeWarningShownEvent = this.event as SmokeWarningShownEvent
        // Unlike the watermark handler, the flag comes straight from isFullyShown rather than from
        // the countdown reaching zero.
        val isFullyShown = smokeWarningShownEvent.isFullyShown
        this.presenter.isSmokeWarningShown = isFullyShown
        // The countdown is stored as it arrives, independent of isFullyShown.
        this.presenter.remainingSecondsToShowSmokeWarning = smokeWarningShownEvent.remainingSecondsToShow
        // Only the last two positions carry smoke values, with null and false in the watermark
        // positions; 2 seconds left and not fully shown fires (null, false, 2, false). The
        // presenter's own watermark fields are left untouched.
        this.presenter.fireControls(
            null,
            false,
            smokeWarningShownEvent.remainingSecondsToShow,
            isFullyShown
        )
        return Unit
    }
}

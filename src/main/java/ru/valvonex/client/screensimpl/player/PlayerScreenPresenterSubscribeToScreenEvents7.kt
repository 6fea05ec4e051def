// SuspendLambda is internal to the standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ru.valvonex.client.screensimpl.player

import kotlin.Unit
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2

import ru.valvonex.client.screens.state.WatermarkState
import ru.valvonex.models.screen.state.player.PlayerControlsInfoState

/**
 * Coroutine body that handles a PrevNextContentEvent. It clears the presenter's overlay state,
 * fires fresh control and watermark states, and then asks the delegate to move to the next or
 * previous content item.
 */
internal class PlayerScreenPresenterSubscribeToScreenEvents7(
    private val presenter: PlayerScreenPresenter,
    continuation: Continuation<in PlayerScreenPresenterSubscribeToScreenEvents7>?
) : SuspendLambda(2, continuation as Continuation<Any?>?),
    Function2<PrevNextContentEvent, Continuation<Unit>, Any?> {
    /**
     * Holds the event given to create; invokeSuspend reads it once.
     */
    var event: Any? = null

    /**
     * A new instance per event keeps each event's direction separate.
     */
    override fun create(invoke: Any?, continuation: Continuation<*>): Continuation<Unit> {
        val type = PlayerScreenPresenterSubscribeToScreenEvents7(
            this.presenter,
            continuation as Continuation<in PlayerScreenPresenterSubscribeToScreenEvents7>
        )
        type.event = invoke
        return type
    }

    override fun invoke(prevNextContentEvent: PrevNextContentEvent, continuation: Continuation<Unit>): Any? {
        return (create(prevNextContentEvent, continuation) as PlayerScreenPresenterSubscribeToScreenEvents7).invokeSuspend(
            Result.success(Unit)
        )
    }

    override fun invokeSuspend(any: Result<Any?>): Any? {
        // A failed result is rethrown before any state is reset.
        any.getOrThrow()
        val prevNextContentEvent = this.event as PrevNextContentEvent
        // Watermark and smoke warning flags and both countdowns are reset before switching
        // content, so no overlay state from the current item remains.
        this.presenter.isWatermarkShown = false
        // The delegate is read once and used by both navigation branches.
        val playerScreenControllerDelegate = this.presenter.playerScreenControllerDelegate
        this.presenter.isSmokeWarningShown = false
        // The smoke countdown goes back to 4, not 0, while the watermark countdown goes to null,
        // so the two counters have different reset values.
        this.presenter.remainingSecondsToShowSmokeWarning = 4
        this.presenter.remainingSecondsToShowWatermark = null
        // Default PlayerControlsInfoState and WatermarkState objects are fired before the
        // navigation request, so observers see cleared controls and watermark first.
        this.presenter.fireState(
            PlayerControlsInfoState(),
            PlayerControlsInfoState::class.java
        )
        this.presenter.fireState(WatermarkState(), WatermarkState::class.java)
        // isNextContent set to true moves forward; false moves back.
        if (prevNextContentEvent.isNextContent) {
            // Moving forward passes null as the first runIfReady argument, plus a
            // PlayerScreenControllerDelegateOnPlayNext1 built from the delegate and true.
            playerScreenControllerDelegate.runIfReady(
                null,
                PlayerScreenControllerDelegateOnPlayNext1(playerScreenControllerDelegate, true, null)
            )
        } else {
            // Moving back is the only case that supplies a first argument, a
            // PlayerScreenControllerDelegateOnPlayPrevious1, alongside
            // PlayerScreenControllerDelegateOnPlayPrevious2 built from the delegate.
            playerScreenControllerDelegate.runIfReady(
                PlayerScreenControllerDelegateOnPlayPrevious1(null),
                PlayerScreenControllerDelegateOnPlayPrevious2(playerScreenControllerDelegate, null)
            )
        }
        return Unit
    }
}

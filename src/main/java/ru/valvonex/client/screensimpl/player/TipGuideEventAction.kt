/*
 * Wraps a player-control click so tip guides react to it. classId selects one of six branches.
 * Four of them send TipGuideScreenEvent.TerminateAll before any other event and only then run the
 * wrapped function. invoke returns Unit in every case, so the object fits a Function0<Any> slot.
 */
package ru.valvonex.client.screensimpl.player

import ru.valvonex.client.arch.ScreenLocals
import ru.valvonex.client.screensimpl.player.tipguide.TipGuideScreenEvent
import ru.valvonex.client.screensimpl.screencontentcardnew.event.CancelTipGuideEvent
import ru.valvonex.client.screensimpl.verticalseries.player.VerticalSeriesPlayerScreenEvents

/**
 * Click action of the player controls. Depending on [classId] it terminates the active tip
 * guides, sends the matching screen event and runs the original [function].
 */
class TipGuideEventAction(
    private val locals: ScreenLocals,
    private val function: Function0<Unit>,
    private val classId: Int,
) : Function0<Any> {

    /**
     * This constructor takes function before locals and fixes classId to 4. Branch 4 runs the
     * callback first and then cancels the tip guide.
     */
    constructor(function: Function0<Unit>, locals: ScreenLocals) : this(locals, function, 4)

    override fun invoke(): Any {
        // Any classId outside 0 to 4, negatives included, falls through to the else branch.
        when (classId) {
            0 -> {
                // The order here is TerminateAll, then the play/pause event, then the wrapped
                // callback.
                locals.event(
                    event = TipGuideScreenEvent.TerminateAll,
                )
                locals.event(
                    event = PlayPauseClickEvent(),
                )
                function.invoke()
            }
            // Branches 1 and 2 differ only in isNextContent: false here for the previous item,
            // true in branch 2 for the next.
            1 -> {
                locals.event(
                    event = TipGuideScreenEvent.TerminateAll,
                )
                locals.event(
                    event = PrevNextContentEvent(
                        isNextContent = false,
                    ),
                )
                function.invoke()
            }
            2 -> {
                locals.event(
                    event = TipGuideScreenEvent.TerminateAll,
                )
                locals.event(
                    event = PrevNextContentEvent(
                        isNextContent = true,
                    ),
                )
                function.invoke()
            }
            // Branch 3 terminates the guides and runs the callback, but sends no player event.
            3 -> {
                locals.event(
                    event = TipGuideScreenEvent.TerminateAll,
                )
                function.invoke()
            }
            4 -> {
                // Unlike the other branches, the callback runs before the event, here
                // CancelTipGuideEvent.
                function.invoke()
                locals.event(
                    event = CancelTipGuideEvent,
                )
            }
            else -> {
                // The PiP informer click event is sent before the callback runs.
                locals.event(
                    event = VerticalSeriesPlayerScreenEvents.PipInformerTryClickEvent,
                )
                @Suppress("SENSELESS_COMPARISON")
                if (function != null) {
                    function.invoke()
                }
            }
        }
        return Unit
    }
}

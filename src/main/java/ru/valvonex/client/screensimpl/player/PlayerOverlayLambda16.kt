/*
 * Runs one of two player-control callbacks chosen by classId, sending events through screenLocals
 * and then calling onInteract.
 */
package ru.valvonex.client.screensimpl.player

import ru.valvonex.client.arch.ScreenLocals
import ru.valvonex.client.screensimpl.player.tipguide.TipGuideScreenEvent

// Several lambda bodies in one class; classId selects the body to run
class PlayerOverlayLambda16(
    val screenLocals: ScreenLocals,
    val onInteract: () -> Unit,
    val classId: Int
) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        when (classId) {
            0 -> {
                // Tip guides are ended before the lock-click event is sent.
                screenLocals.event(TipGuideScreenEvent.TerminateAll)
                screenLocals.event(LockScreenClickEvent(p1 as Boolean))
                onInteract.invoke()
                return Unit
            }
            else -> {
                // Any classId other than 0 lands here and reads p1 as the Int for SeekToEvent.
                screenLocals.event(SeekToEvent(p1 as Int))
                onInteract.invoke()
                return Unit
            }
        }
    }
}

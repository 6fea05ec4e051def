package ru.valvonex.client.screensimpl.vibesearch.blocks

import androidx.compose.runtime.MutableState
import ru.valvonex.client.arch.ScreenLocals
import ru.valvonex.client.screensimpl.screencontentcardnew.event.TipGuideClickEvent
import ru.valvonex.client.screensimpl.vibesearch.VibeSearchScreenEvents

/**
 * Marks the state as set and sends an expand event (variant 0) or a tip guide click (other variants).
 */
class VibeBlockLambda7(
    val state: MutableState<Boolean>,
    val locals: ScreenLocals,
    val variant: Int,
) : Function0<Unit> {

    override fun invoke() {
        when (variant) {
            0 -> {
                // The state is set before the event is sent. Both variants leave it true even if
                // the event handler throws.
                state.value = true
                locals.event(VibeSearchScreenEvents.Expand())
            }
            else -> {
                state.value = true
                locals.event(TipGuideClickEvent)
            }
        }
    }
}

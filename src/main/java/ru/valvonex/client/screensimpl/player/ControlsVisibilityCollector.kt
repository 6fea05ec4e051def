/*
 * Turns (fully visible, visible) pairs into tip-guide visibility events on the screen.
 */
package ru.valvonex.client.screensimpl.player

import kotlinx.coroutines.flow.FlowCollector
import ru.valvonex.client.arch.ScreenLocals
import ru.valvonex.client.screensimpl.player.tipguide.TipGuideScreenEvent

internal class ControlsVisibilityCollector<T>(
    private val localScreen: ScreenLocals,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // The value has to be a Pair of two Booleans, because any other value makes the casts
        // throw.
        val (controlsAreFullyVisible, controlsAreVisible) = value as Pair<*, *>
        // The pair (true, any) reports true and (false, false) reports false. The pair (false,
        // true) sends no event.
        if (controlsAreFullyVisible as Boolean) {
            localScreen.event(TipGuideScreenEvent.ControlsVisibilityChangedEvent(isVisible = true))
        } else if (!(controlsAreVisible as Boolean)) {
            localScreen.event(TipGuideScreenEvent.ControlsVisibilityChangedEvent(isVisible = false))
        }
    }
}

/*
 * Waits one second, then inspects shared video and screen state and may send a single
 * RepeatVideoEvent; it changes no state itself.
 */
package ru.valvonex.client.screensimpl.infinity.blocks

import androidx.compose.runtime.State

import kotlinx.coroutines.delay

import ru.valvonex.client.arch.event.ScreenEvent
import ru.valvonex.client.arch.state.OnStartStopScreenState
import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.event.RepeatVideoEvent
import ru.valvonex.models.screen.state.FlowVideoEndState

private suspend fun promoAloneRepeatVideo(
    videoEndState: State<FlowVideoEndState>,
    itemIndex: Int,
    startState: State<OnStartStopScreenState>,
    fireEvent: (ScreenEvent) -> Unit,
) {
    // The states are read only after this pause, so the values they hold a second later decide the
    // outcome; if the calling coroutine is cancelled during the delay, no event fires.
    delay(1000L)
    // Restart this item's video if it has ended while the screen is still active
    if (videoEndState.value.flowVideoEnd
        && videoEndState.value.flowVideoIndex == itemIndex
        && startState.value.isScreenActive()
    ) {
        fireEvent(RepeatVideoEvent())
    }
}

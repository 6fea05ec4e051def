/*
 * Holds the start/stop screen state and the event callback, and passes both unchanged to Screen
 * when invoked as a composable.
 */
package ru.valvonex.client.screensimpl.screenpopupdeleteprofile

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

import ru.valvonex.client.arch.event.ScreenEvent
import ru.valvonex.client.arch.state.OnStartStopScreenState

private class ScreenLambda(
    private val startScreenState: State<OnStartStopScreenState>,
    private val fireEvent: (ScreenEvent) -> Unit,
    ) {
    @Composable
    operator fun invoke() {
        Screen(
            startScreenState,
            fireEvent,
        )
    }
}

/*
 * Renders Screen with a remembered OnStartStopScreenState(0, 0) and an event handler that ignores
 * every event, so the layout can be drawn without a presenter.
 */
package ru.valvonex.client.screensimpl.screenpopupdeleteprofile

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember

import ru.valvonex.client.arch.state.OnStartStopScreenState

private class ScreenPreviewLambda {
    @Composable
    operator fun invoke() {
        val stateWithStartStopScreenState = remember {
            mutableStateOf(OnStartStopScreenState(0, 0))
        }
        Screen(stateWithStartStopScreenState, onEvent = {})
    }
}

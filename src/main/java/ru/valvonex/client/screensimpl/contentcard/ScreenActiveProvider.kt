/*
 * Returns, on each call, whether the screen is active according to the latest start/stop state
 * value.
 */
package ru.valvonex.client.screensimpl.contentcard

import androidx.compose.runtime.State
import ru.valvonex.client.arch.state.OnStartStopScreenState

internal class ScreenActiveProvider(
    private val startStopState: State<OnStartStopScreenState>,
) : () -> Boolean {
    override fun invoke() = startStopState.value.isScreenActive()
}

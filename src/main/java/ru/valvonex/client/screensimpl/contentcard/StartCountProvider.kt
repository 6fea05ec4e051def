/*
 * Returns, on each call, how many times the screen has been started, read from the latest
 * start/stop state value.
 */
package ru.valvonex.client.screensimpl.contentcard

import androidx.compose.runtime.State
import ru.valvonex.client.arch.state.OnStartStopScreenState

internal class StartCountProvider(
    private val startStopState: State<OnStartStopScreenState>,
) : () -> Int {
    override fun invoke() = startStopState.value.countStart
}

/*
 * Binds the screen, its screen state and its start/stop state into a composable lambda object.
 * Each invocation calls screen.Screen with both State holders rather than their current values.
 */
package ru.valvonex.client.screensimpl.screenamountexceednew

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

import ru.valvonex.client.arch.state.OnStartStopScreenState
import ru.valvonex.models.screen.state.AmountExceedNewState

private class ScreenStateContent(
    private val screen: AmountExceedNewScreen,
    private val screenState: State<AmountExceedNewState>,
    private val startStopState: State<OnStartStopScreenState>,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        screen.Screen(screenState, startStopState)
    }
}

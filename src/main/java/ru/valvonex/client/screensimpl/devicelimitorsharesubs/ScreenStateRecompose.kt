/*
 * Function object whose composable invoke renders screen.Screen with the held state, letting that
 * call travel as a @Composable () -> Unit value.
 */
package ru.valvonex.client.screensimpl.devicelimitorsharesubs

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import ru.valvonex.models.screen.state.DeviceLimitOrShareSubState

private class ScreenStateRecompose(private val screen: DeviceLimitOrShareSubsScreen,
    private val state: State<DeviceLimitOrShareSubState>,
    private val changed: Int) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        screen.Screen(state)
    }
}

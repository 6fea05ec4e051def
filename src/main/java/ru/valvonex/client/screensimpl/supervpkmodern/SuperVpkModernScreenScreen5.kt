/*
 * Returns a composable lambda that calls the screen's Screen. It passes the State holders
 * themselves, so their values are read inside Screen.
 */
package ru.valvonex.client.screensimpl.supervpkmodern

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import ru.valvonex.models.screen.state.SuperVpkState
import ru.valvonex.models.screen.state.SuperVpkTimerState

internal fun SuperVpkModernScreenScreen5(
    screen: SuperVpkModernScreen,
    vpkState: State<SuperVpkState>,
    timerState: State<SuperVpkTimerState>,
): @Composable () -> Unit = {
    screen.Screen(vpkState, timerState)
}

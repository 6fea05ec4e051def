/*
 * Holds the screen and its two state holders so that Content() can call the screen's Screen
 * composable with them, adding no logic of its own.
 */
package ru.valvonex.client.screensimpl.devicelimiter

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import ru.valvonex.models.screen.state.DeviceLimiterState
import ru.valvonex.models.screen.state.DeviceLimiterSuccessState

class ScreenWrapper(
    private val screen: DeviceLimiterNewScreen,
    private val limiterState: State<DeviceLimiterState>,
    private val successState: State<DeviceLimiterSuccessState>,
) {
    @Composable
    fun Content() {
        screen.Screen(limiterState, successState)
    }
}

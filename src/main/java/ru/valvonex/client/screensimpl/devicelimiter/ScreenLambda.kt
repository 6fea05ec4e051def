/*
 * Captures a DeviceLimiterScreen with its limiter, success and close states, so that invoking this
 * object inside composition runs Screen again with those same inputs.
 */
package ru.valvonex.client.screensimpl.devicelimiter

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import ru.valvonex.models.screen.state.DeviceLimiterCloseState
import ru.valvonex.models.screen.state.DeviceLimiterState
import ru.valvonex.models.screen.state.DeviceLimiterSuccessState

// Recompose callback: runs the screen's Screen content again with the captured states.
internal class ScreenLambda(
    val receiver: DeviceLimiterScreen,
    val limiterState: State<DeviceLimiterState>,
    val successState: State<DeviceLimiterSuccessState>,
    val closeState: State<DeviceLimiterCloseState>,
    val changed: Int,
) {
    @Composable
    operator fun invoke() {
        // Hands over the State holders themselves rather than their current values.
        receiver.Screen(limiterState, successState, closeState)
    }
}

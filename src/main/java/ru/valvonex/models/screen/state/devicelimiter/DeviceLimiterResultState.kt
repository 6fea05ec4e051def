/*
 * Screen state holding the title, subtitle and button text for the device-limiter result, each
 * starting empty.
 */
package ru.valvonex.models.screen.state.devicelimiter

import androidx.compose.runtime.Stable

import ru.valvonex.models.screen.state.ScreenState
import ru.valvonex.processor.Value

@Stable
class DeviceLimiterResultState : ScreenState() {
    @Value var title: String = ""
    @Value var subtitle: String = ""
    @Value var buttonText: String = ""
}

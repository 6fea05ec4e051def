/*
 * Screen state for the device limiter. It holds two counts, the list of LimitedUserDevice entries
 * and the display texts. Every field starts at zero, an empty array or an empty string.
 */
package ru.valvonex.models.screen.state.devicelimiter

import androidx.compose.runtime.Immutable

import ru.valvonex.models.screen.state.ScreenState
import ru.valvonex.processor.Value

@Immutable
class DeviceLimiterState : ScreenState() {
    @Value var availableDevices: Int = 0
    @Value var unusedCount: Int = 0
    @Value var devices = arrayOf<LimitedUserDevice>()
    @Value var title: String = ""
    @Value var dividerTitle: String = ""
    @Value var subtitle: String = ""
    @Value var buttonTitle: String = ""
    @Value var buttonSubtitle: String = ""
}

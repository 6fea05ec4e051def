/*
 * Describes a device limiter view: an array of limited devices, counts of available and unused
 * devices, and six captions. Defaults are empty or zero.
 */
package ru.valvonex.models.screen.state

import androidx.compose.runtime.Immutable

import ru.valvonex.processor.Value

@Immutable
class DeviceLimiterState : ScreenState() {
    @Value var availableDevices: Int = 0
    @Value var unusedCount: Int = 0
    @Value var devices: Array<LimitedUserDevice> = emptyArray()
    @Value var title: String = ""
    @Value var dividerTitle: String = ""
    @Value var subtitle: String = ""
    @Value var buttonTitle: String = ""
    @Value var buttonSubtitle: String = ""
}

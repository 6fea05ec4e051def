/*
 * Click handler for one device row: it fires a DeviceClickEvent on the screen unless that device
 * is the current one.
 */
package ru.valvonex.client.screensimpl.devicelimiter

import ru.valvonex.client.screensimpl.devicelimiter.event.DeviceClickEvent
import ru.valvonex.models.screen.state.LimitedUserDevice

internal class DeviceClickAction(
    private val device: LimitedUserDevice,
    private val screen: DeviceLimiterNewScreen,
) : () -> Unit {

    override fun invoke() {
        if (device.current.not()) {
            screen.fireEvent(DeviceClickEvent(device))
        }
    }

}

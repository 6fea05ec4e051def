/*
 * Screen event for a device button, always carrying a non-null device.
 */
package ru.valvonex.client.screensimpl.userdevices.event

import ru.valvonex.client.arch.event.ScreenEvent
import ru.valvonex.models.UserDevice

class UserDevicesButtonClickEvent(val device: UserDevice) : ScreenEvent()

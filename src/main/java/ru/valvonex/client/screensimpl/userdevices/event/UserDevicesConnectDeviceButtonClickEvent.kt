/*
 * Screen event with no data, which the navigation interactor maps to the connect-device screen.
 */
package ru.valvonex.client.screensimpl.userdevices.event

import ru.valvonex.client.arch.event.ScreenEvent

class UserDevicesConnectDeviceButtonClickEvent : ScreenEvent()

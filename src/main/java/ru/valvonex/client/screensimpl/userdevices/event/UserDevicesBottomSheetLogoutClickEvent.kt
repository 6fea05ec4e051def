/*
 * Screen event for the bottom sheet logout, carrying a nullable device.
 */
package ru.valvonex.client.screensimpl.userdevices.event

import ru.valvonex.client.arch.event.ScreenEvent
import ru.valvonex.models.UserDevice

class UserDevicesBottomSheetLogoutClickEvent(val device: UserDevice?) : ScreenEvent()

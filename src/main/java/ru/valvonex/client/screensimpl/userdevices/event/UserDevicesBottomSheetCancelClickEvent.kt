/*
 * Screen event carrying an optional device and a cancel flag, both defaulted.
 */
package ru.valvonex.client.screensimpl.userdevices.event

import ru.valvonex.client.arch.event.ScreenEvent
import ru.valvonex.models.UserDevice

class UserDevicesBottomSheetCancelClickEvent(val device: UserDevice? = null, val needSendCancel: Boolean = true) : ScreenEvent()

package ru.valvonex.client.screensimpl.devicelimiter.event

import ru.valvonex.client.arch.event.ScreenEvent
import ru.valvonex.models.screen.state.LimitedUserDevice

/** Тап по любому устройству */
class DeviceClickEvent(val device: LimitedUserDevice): ScreenEvent()

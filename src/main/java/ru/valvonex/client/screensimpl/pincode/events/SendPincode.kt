package ru.valvonex.client.screensimpl.pincode.events

import ru.valvonex.client.arch.event.ScreenEvent

/**
 * Событие отправки пин-кода.
 *
 * @property isTv отправка с ТВ.
 */
class SendPincode(val isTv: Boolean = false) : ScreenEvent()

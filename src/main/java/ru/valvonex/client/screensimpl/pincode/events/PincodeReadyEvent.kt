package ru.valvonex.client.screensimpl.pincode.events

import ru.valvonex.client.arch.event.ScreenEvent

/**
 * Событие ввода полного пин-кода.
 */
class PincodeReadyEvent(val code: String) : ScreenEvent()

package ru.valvonex.client.screensimpl.pincode.events

import ru.valvonex.client.arch.event.ScreenEvent

/**
 * Событие ввода пин-кода.
 *
 * @property code введённый пин-код.
 */
class PincodeEnterEvent(val code: String) : ScreenEvent()

package ru.valvonex.client.screensimpl.pincode.events

import ru.valvonex.client.arch.event.ScreenEvent

/**
 * Событие отмены отправки пин-кода.
 */
class CancelSendPincode : ScreenEvent()

package ru.valvonex.client.screensimpl.pincode.events

import ru.valvonex.client.arch.event.ScreenEvent

/**
 * Событие «забыл пин-код».
 */
class ForgotPincodeEvent : ScreenEvent()

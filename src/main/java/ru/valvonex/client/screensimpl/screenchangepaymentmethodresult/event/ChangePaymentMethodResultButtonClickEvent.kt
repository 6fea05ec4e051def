/*
 * Declares a screen event that carries no data of its own beyond ScreenEvent.
 */
package ru.valvonex.client.screensimpl.screenchangepaymentmethodresult.event

import ru.valvonex.client.arch.event.ScreenEvent

internal class ChangePaymentMethodResultButtonClickEvent : ScreenEvent()

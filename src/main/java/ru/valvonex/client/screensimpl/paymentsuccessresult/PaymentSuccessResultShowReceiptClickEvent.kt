/*
 * Data-free event that the screen fires when its info block is clicked.
 */
package ru.valvonex.client.screensimpl.paymentsuccessresult

import ru.valvonex.client.arch.event.ScreenEvent

internal class PaymentSuccessResultShowReceiptClickEvent : ScreenEvent()

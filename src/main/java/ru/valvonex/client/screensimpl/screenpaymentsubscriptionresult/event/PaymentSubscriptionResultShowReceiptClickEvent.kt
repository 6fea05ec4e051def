/*
 * Carries no data; listeners can tell it apart only by type.
 */
package ru.valvonex.client.screensimpl.screenpaymentsubscriptionresult.event

import ru.valvonex.client.arch.event.ScreenEvent

class PaymentSubscriptionResultShowReceiptClickEvent : ScreenEvent()

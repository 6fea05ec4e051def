/*
 * Carries no data; its type alone signals the show-receipt click.
 */
package ru.valvonex.client.screensimpl.screenpaymentcontentresult.event

import ru.valvonex.client.arch.event.ScreenEvent

class PaymentContentResultShowReceiptClickEvent : ScreenEvent()

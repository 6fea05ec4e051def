/*
 * Screen event with no payload, fired for the payment statement button.
 */
package ru.valvonex.client.screensimpl.receiptslist.event

import ru.valvonex.client.arch.event.ScreenEvent

class PaymentStatementButtonClickEvent : ScreenEvent()

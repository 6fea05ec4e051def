/*
 * Data-free screen event for the remove click, carrying no payload.
 */
package ru.valvonex.client.screensimpl.screenpaymentmethod.event

import ru.valvonex.client.arch.event.ScreenEvent

class PaymentMethodRemoveClickEvent : ScreenEvent()

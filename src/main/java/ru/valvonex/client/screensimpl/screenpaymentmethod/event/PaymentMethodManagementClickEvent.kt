/*
 * Data-free screen event for the payment method management click.
 */
package ru.valvonex.client.screensimpl.screenpaymentmethod.event

import ru.valvonex.client.arch.event.ScreenEvent

class PaymentMethodManagementClickEvent : ScreenEvent()

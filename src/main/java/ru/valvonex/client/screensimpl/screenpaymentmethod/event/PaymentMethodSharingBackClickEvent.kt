/*
 * Data-free screen event for the back click from sharing.
 */
package ru.valvonex.client.screensimpl.screenpaymentmethod.event

import ru.valvonex.client.arch.event.ScreenEvent

class PaymentMethodSharingBackClickEvent : ScreenEvent()

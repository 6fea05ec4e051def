/*
 * Screen event for a tap on the Google Play item, with no data.
 */
package ru.valvonex.client.screensimpl.screenpayment.event

import ru.valvonex.client.arch.event.ScreenEvent

class PaymentGooglePlayMenuItemClickEvent : ScreenEvent()

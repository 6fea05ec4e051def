/*
 * Screen event with no data, fired for the terms of use.
 */
package ru.valvonex.client.screensimpl.screenpayment.event

import ru.valvonex.client.arch.event.ScreenEvent

class PaymentTermOfUseEvent : ScreenEvent()

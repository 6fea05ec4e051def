/*
 * Screen event for a tap on an existing Ps item, carrying its index.
 */
package ru.valvonex.client.screensimpl.screenpayment.event

import ru.valvonex.client.arch.event.ScreenEvent

class PaymentExistingPsMenuItemClickEvent(val index: Int) : ScreenEvent()

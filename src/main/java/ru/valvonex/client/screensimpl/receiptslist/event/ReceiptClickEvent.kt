/*
 * Screen event carrying the list position of a tapped receipt.
 */
package ru.valvonex.client.screensimpl.receiptslist.event

import ru.valvonex.client.arch.event.ScreenEvent

data class ReceiptClickEvent(val position: Int) : ScreenEvent()

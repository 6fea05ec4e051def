/*
 * Screen event subclass with no data, for the result screen's button click.
 */
package ru.valvonex.client.screensimpl.screenpurchasegiftresult.event

import ru.valvonex.client.arch.event.ScreenEvent

class PurchaseGiftResultButtonClickEvent : ScreenEvent()

/*
 * Screen event for the special offer's primary button; it carries a mutable integer stage that
 * starts at 0.
 */
package ru.valvonex.client.screensimpl.specialoffer.event

import ru.valvonex.client.arch.event.ScreenEvent

class SpecialOfferPrimaryButtonClickEvent : ScreenEvent() {
    var stage: Int = 0
}

/*
 * Screen event raised from a dialog button, carrying the ageConfirmed flag.
 */
package ru.valvonex.client.screensimpl.screenpopupaccessrestricted.events

import ru.valvonex.client.arch.event.ScreenEvent

class DialogButtonClickEvent(val ageConfirmed: Boolean) : ScreenEvent()

/*
 * Declares a bodiless ScreenEvent subtype whose class alone identifies this action.
 */
package ru.valvonex.client.screensimpl.screenamountexceed.event

import ru.valvonex.client.arch.event.ScreenEvent

class AmountExceedNewSbpEvent(position: Int) : ScreenEvent()

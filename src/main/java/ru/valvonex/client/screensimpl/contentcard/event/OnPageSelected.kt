/*
 * Screen event that carries one integer page position to handlers.
 */
package ru.valvonex.client.screensimpl.contentcard.event

import ru.valvonex.client.arch.event.ScreenEvent

class OnPageSelected(val position: Int) : ScreenEvent()

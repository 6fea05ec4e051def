/*
 * Screen event that carries one integer tab position to handlers.
 */
package ru.valvonex.client.screensimpl.contentcard.event

import ru.valvonex.client.arch.event.ScreenEvent

class OnTabSelectedEvent(val position: Int) : ScreenEvent()

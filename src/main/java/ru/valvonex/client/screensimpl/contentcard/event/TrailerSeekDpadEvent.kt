/*
 * Screen event whose only field, forward, gives the seek direction.
 */
package ru.valvonex.client.screensimpl.contentcard.event

import ru.valvonex.client.arch.event.ScreenEvent

class TrailerSeekDpadEvent(val forward: Boolean) : ScreenEvent()

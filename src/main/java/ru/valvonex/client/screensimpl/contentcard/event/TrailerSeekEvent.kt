/*
 * Screen event that carries a Long seek target, seekTo, to handlers.
 */
package ru.valvonex.client.screensimpl.contentcard.event

import ru.valvonex.client.arch.event.ScreenEvent

class TrailerSeekEvent(val seekTo: Long) : ScreenEvent()

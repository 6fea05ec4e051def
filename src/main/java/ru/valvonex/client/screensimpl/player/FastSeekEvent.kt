/*
 * Data class screen event whose isForward flag gives the seek direction.
 */
package ru.valvonex.client.screensimpl.player

import ru.valvonex.client.arch.event.ScreenEvent

data class FastSeekEvent(val isForward: Boolean) : ScreenEvent()

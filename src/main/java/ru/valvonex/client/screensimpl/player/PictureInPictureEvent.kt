/*
 * Data class screen event carrying isInPip, with value-based equality.
 */
package ru.valvonex.client.screensimpl.player

import ru.valvonex.client.arch.event.ScreenEvent

data class PictureInPictureEvent(val isInPip: Boolean) : ScreenEvent()

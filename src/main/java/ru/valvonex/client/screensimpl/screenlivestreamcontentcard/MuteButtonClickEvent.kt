/*
 * Screen event for a mute button click, carrying the mute state.
 */
package ru.valvonex.client.screensimpl.screenlivestreamcontentcard

import ru.valvonex.client.arch.event.ScreenEvent

internal data class MuteButtonClickEvent(
    val isMuted: Boolean = false,
) : ScreenEvent()

/*
 * Screen event telling whether the screen is now in picture-in-picture.
 */
package ru.valvonex.client.screensimpl.screenlivestreamcontentcard

import ru.valvonex.client.arch.event.ScreenEvent

internal data class PictureInPictureEvent(
    val isInPip: Boolean
) : ScreenEvent()

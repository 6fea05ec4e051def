/*
 * The events this screen sends: a landing primary click, an audio item click carrying the item id
 * and position, and next-time and popup-close clicks.
 */
package ru.valvonex.client.screensimpl.audiotableofcontents.event

import ru.valvonex.client.arch.event.ScreenEvent

object AudioTableOfContentsScreenEvents {
    object LandingPrimaryClick : ScreenEvent()

    data class AudioItemClick(val itemId: Int, val pos: Int) : ScreenEvent()

    object NextTimeClick : ScreenEvent()
    object PopupCloseClick : ScreenEvent()
}

/*
 * Screen event for a mode change click; isFullScreen defaults to false, but both force flags must
 * be passed.
 */
package ru.valvonex.client.screensimpl.screenlivestreamcontentcard

import ru.valvonex.client.arch.event.ScreenEvent

data class ChangeModeClickEvent(
    val isFullScreen: Boolean = false,
    val forceLandscape: Boolean,
    val forcePortrait: Boolean,
) : ScreenEvent()

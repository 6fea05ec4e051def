/*
 * Screen event carrying the seconds left to show a watermark, zero by default.
 */
package ru.valvonex.client.screensimpl.screenlivestreamcontentcard

import ru.valvonex.client.arch.event.ScreenEvent

internal data class WatermarkShownEvent(
    val remainingSecondsToShow: Int = 0
) : ScreenEvent()

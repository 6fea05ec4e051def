/*
 * Screen event with seconds left for a smoke warning and whether it is fully shown.
 */
package ru.valvonex.client.screensimpl.screenlivestreamcontentcard

import ru.valvonex.client.arch.event.ScreenEvent

internal class SmokeWarningShownEvent(
    val remainingSecondsToShow: Int = 0,
    val isFullyShown: Boolean = false
) : ScreenEvent()

/*
 * A screen event that carries the position of the clicked buy-season item.
 */
package ru.valvonex.client.screensimpl.downloadstartserial.event

import ru.valvonex.client.arch.event.ScreenEvent

class BuySeasonClickEvent(
    val position: Int,
) : ScreenEvent()

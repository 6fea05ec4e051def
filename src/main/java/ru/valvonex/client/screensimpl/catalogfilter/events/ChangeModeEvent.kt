/*
 * Screen event carrying a mode value and the affected block position.
 */
package ru.valvonex.client.screensimpl.catalogfilter.events

import ru.valvonex.client.arch.event.ScreenEvent

class ChangeModeEvent(
    val mode: Int,
    val blockPosition: Int
) : ScreenEvent()

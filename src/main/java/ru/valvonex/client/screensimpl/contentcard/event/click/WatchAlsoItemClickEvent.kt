/*
 * Screen event holding the position of the clicked watch-also item as a read-only property.
 */
package ru.valvonex.client.screensimpl.contentcard.event.click

import androidx.compose.runtime.internal.StabilityInferred
import ru.valvonex.client.arch.event.ScreenEvent

@StabilityInferred(parameters = 0)
class WatchAlsoItemClickEvent(val position: Int) : ScreenEvent()

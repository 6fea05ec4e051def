/*
 * Screen event holding the position of the clicked episode as a read-only property.
 */
package ru.valvonex.client.screensimpl.contentcard.event.click

import androidx.compose.runtime.internal.StabilityInferred
import ru.valvonex.client.arch.event.ScreenEvent

@StabilityInferred(parameters = 0)
class EpisodeClickEvent(val position: Int) : ScreenEvent()

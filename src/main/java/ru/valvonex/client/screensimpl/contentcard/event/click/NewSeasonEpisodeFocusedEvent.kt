/*
 * Screen event carrying the index of the new-season episode that received focus.
 */
package ru.valvonex.client.screensimpl.contentcard.event.click

import androidx.compose.runtime.internal.StabilityInferred
import ru.valvonex.client.arch.event.ScreenEvent

@StabilityInferred(parameters = 0)
class NewSeasonEpisodeFocusedEvent(val episodeIndex: Int) : ScreenEvent()

/*
 * Screen event carrying the index of the clicked episode in the new-season list.
 */
package ru.valvonex.client.screensimpl.contentcard.event.click

import androidx.compose.runtime.internal.StabilityInferred
import ru.valvonex.client.arch.event.ScreenEvent

@StabilityInferred(parameters = 0)
class NewSeasonEpisodeClickEvent(val episodeIndex: Int) : ScreenEvent()

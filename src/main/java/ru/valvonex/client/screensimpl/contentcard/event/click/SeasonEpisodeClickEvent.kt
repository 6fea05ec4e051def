/*
 * Screen event locating the clicked episode by season index and episode index within that season.
 */
package ru.valvonex.client.screensimpl.contentcard.event.click

import androidx.compose.runtime.internal.StabilityInferred
import ru.valvonex.client.arch.event.ScreenEvent

@StabilityInferred(parameters = 0)
class SeasonEpisodeClickEvent(val seasonIndex: Int, val episodeIndex: Int) : ScreenEvent()

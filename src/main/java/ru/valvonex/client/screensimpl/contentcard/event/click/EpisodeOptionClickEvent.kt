/*
 * Screen event carrying the index of the episode page chosen from the episode options.
 */
package ru.valvonex.client.screensimpl.contentcard.event.click

import androidx.compose.runtime.internal.StabilityInferred
import ru.valvonex.client.arch.event.ScreenEvent

@StabilityInferred(parameters = 0)
class EpisodeOptionClickEvent(val episodePageIndex: Int) : ScreenEvent()

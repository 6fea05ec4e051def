/*
 * Screen event holding the position of the episode whose download was clicked.
 */
package ru.valvonex.client.screensimpl.contentcard.event.click

import androidx.compose.runtime.internal.StabilityInferred
import ru.valvonex.client.arch.event.ScreenEvent

@StabilityInferred(parameters = 0)
class DownloadEpisodeClickEvent(val position: Int) : ScreenEvent()

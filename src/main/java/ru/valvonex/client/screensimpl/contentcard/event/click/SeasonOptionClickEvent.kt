package ru.valvonex.client.screensimpl.contentcard.event.click

import androidx.compose.runtime.internal.StabilityInferred
import ru.valvonex.client.arch.event.ScreenEvent

/**
 * Screen event carrying the index of the season chosen from the season options.
 */
@StabilityInferred(parameters = 0)
class SeasonOptionClickEvent(val seasonIndex: Int) : ScreenEvent()

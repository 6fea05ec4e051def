package ru.valvonex.client.screensimpl.contentcard.event.click

import androidx.compose.runtime.internal.StabilityInferred
import ru.valvonex.client.arch.event.ScreenEvent

/**
 * Screen event holding the position of the clicked season tab as a read-only property.
 */
@StabilityInferred(parameters = 0)
class SeasonTabClickEvent(val position: Int) : ScreenEvent()

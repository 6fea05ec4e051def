package ru.valvonex.client.screensimpl.contentcard.event.click

import androidx.compose.runtime.internal.StabilityInferred
import ru.valvonex.client.arch.event.ScreenEvent
import ru.valvonex.models.content.ContentCardSeason

/**
 * Screen event for the season first paid button; the season argument defaults to a new
 * ContentCardSeason and is a constructor-only parameter.
 */
@StabilityInferred(parameters = 0)
class SeasonFirstPaidButtonClickEvent(season: ContentCardSeason = ContentCardSeason()) : ScreenEvent()

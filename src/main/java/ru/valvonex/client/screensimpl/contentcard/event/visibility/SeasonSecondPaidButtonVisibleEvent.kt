/*
 * ScreenEvent with no public properties. Callers may omit the season argument, because it has a
 * default.
 */
package ru.valvonex.client.screensimpl.contentcard.event.visibility

import ru.valvonex.client.arch.event.ScreenEvent
import ru.valvonex.models.content.ContentCardSeason

class SeasonSecondPaidButtonVisibleEvent(
    season: ContentCardSeason = ContentCardSeason(),
) : ScreenEvent()

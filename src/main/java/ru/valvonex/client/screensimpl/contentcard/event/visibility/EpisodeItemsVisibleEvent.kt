/*
 * ScreenEvent carrying an inclusive IntRange as the public range property. Its season argument may
 * be omitted, because it has a default value.
 */
package ru.valvonex.client.screensimpl.contentcard.event.visibility

import kotlin.ranges.IntRange
import ru.valvonex.client.arch.event.ScreenEvent
import ru.valvonex.models.content.ContentCardSeason

class EpisodeItemsVisibleEvent(
    val range: IntRange,
    season: ContentCardSeason = ContentCardSeason(),
) : ScreenEvent()

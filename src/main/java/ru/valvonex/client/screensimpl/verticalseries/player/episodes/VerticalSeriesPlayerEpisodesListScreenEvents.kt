/*
 * Declares the events of the vertical series episodes list screen: an episode click, a visible
 * item range, a season tab click and a seasons reload, each a ScreenEvent.
 */
package ru.valvonex.client.screensimpl.verticalseries.player.episodes

import ru.valvonex.client.arch.event.ScreenEvent
import ru.valvonex.processor.Value

object VerticalSeriesPlayerEpisodesListScreenEvents {
    data class EpisodeClickEvent(
        @Value val seasonId: Int,
        @Value val episodeId: Int,
        @Value val tabTitle: String,
        @Value val itemIndex: Int
    ) : ScreenEvent()

    data class BlockVisibleEvent(
        @Value val from: Int,
        @Value val to: Int,
        @Value val seasonId: Int,
        @Value val tabTitle: String
    ) : ScreenEvent()

    data class SeasonTabClickEvent(
        @Value val seasonId: Int
    ): ScreenEvent()

    /**
     * A data object, so it carries no fields and all reload events are equal.
     */
    data object ReloadSeasonsEvent : ScreenEvent()
}

/*
 * Carries the data the episodes block is built from for one content card and maps its current
 * season and episode to list positions.
 */
package ru.valvonex.client.screensimpl.screencontentcardnew.interactor.blocks.episodes

import ru.valvonex.client.extensions.content.isUpcoming
import ru.valvonex.models.billing.ProductOptions
import ru.valvonex.models.content.ContentCardEpisode
import ru.valvonex.models.content.ContentCardModel
import ru.valvonex.models.content.ContentCardSeason
import ru.valvonex.models.content.ContentCardWatchTime
import ru.valvonex.models.homerv2.GetButtonsV2Response

class NewEpisodesBlockModel(
    val content: ContentCardModel,
    val seasons: List<ContentCardSeason>,
    val currentSeason: ContentCardSeason,
    val episodes: List<ContentCardEpisode>,
    val currentEpisode: ContentCardEpisode?,
    val homerButtonsResponse: GetButtonsV2Response?,
    val productOptions: ProductOptions,
    val watchTimes: List<ContentCardWatchTime>,
    val contentWatchTime: ContentCardWatchTime?
) {
    fun currentEpisodeIndex(): Int {
        val currentVideoId = currentEpisode?.id
        return if (currentVideoId != null) {
            // An upcoming episode steps back one slot: found at 3 gives 2; found at 0, or an id
            // not in the list (-1), ends at 0 through the floor.
            val adjust = if (currentEpisode.isUpcoming()) -1 else 0
            (episodes.indexOfFirst { it.id == currentVideoId } + adjust).coerceAtLeast(0)
        } else 0
    }

    /**
     * Matched by season number; -1 when absent.
     */
    fun currentSeasonIndex() = seasons.indexOfFirst { it.number == currentSeason.number }
}

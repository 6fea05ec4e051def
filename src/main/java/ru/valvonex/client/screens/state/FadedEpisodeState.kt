/*
 * Builds the list item state for one episode of a season. The constructor looks the episode up by
 * id, fills title, subtitle and thumbnail from it, and stores the overlay URL and season position
 * as given.
 */
package ru.valvonex.client.screens.state

import kotlin.jvm.JvmField
import ru.valvonex.appcore.entity.ResourcesWrapper
import ru.valvonex.client.screens.viewmodel.RecyclerViewTypeImpl
import ru.valvonex.client.utils.PosterUtils
import ru.valvonex.models.content.Season
import ru.valvonex.models.screen.state.SectionItemScreenState
import ru.valvonex.processor.Value
import ru.valvonex.screen.R
import ru.valvonex.utils.Assert

class FadedEpisodeState(
    thumbOverlayUrl: String, episodeId: Int, seasonPosition: Int,
    season: Season, resourceWrapper: ResourcesWrapper
) : SectionItemScreenState() {
    @Value
    @JvmField
    var title: String

    @Value
    @JvmField
    var subtitle: String

    @Value
    @JvmField
    var thumbUrl: String

    @Value
    @JvmField
    var thumbOverlayUrl: String

    @Value
    @JvmField
    var seasonPosition: Int

    init {
        // The id and viewType are assigned before the lookup, so they do not depend on whether the
        // episode is found.
        id = episodeId
        viewType = RecyclerViewTypeImpl.FADED_EPISODE_ITEM.viewType
        val episode = season.getEpisode(episodeId)
        if (episode == null) {
            Assert.fail(
                "catch null episode for id " + episodeId +
                        " and seasonId " + season.id + ", count= "
                        + (season.episodes?.size ?: 0)
            )
        }
        if (episode != null) {
            title = resourceWrapper.getString(R.string.season_series, episode.episode)
            subtitle = episode.title ?: ""
            thumbUrl = PosterUtils.getContentThumbUrl(episode) ?: ""
        } else {
            // When the episode is missing, every text field gets an empty string, so the item
            // keeps blank but non-null texts.
            title = ""
            subtitle = ""
            thumbUrl = ""
        }
        this.thumbOverlayUrl = thumbOverlayUrl
        this.seasonPosition = seasonPosition
    }
}

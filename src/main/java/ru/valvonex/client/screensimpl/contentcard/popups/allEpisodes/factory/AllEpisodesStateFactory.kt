/*
 * Builds the state for one episode row in the all-episodes popup. It looks up that episode's watch
 * time in the full list, then hands everything to the shared EpisodesStateFactory, tagging the row
 * with the popup's episode view type.
 */
package ru.valvonex.client.screensimpl.contentcard.popups.allEpisodes.factory

import ru.valvonex.appcore.entity.ResourcesWrapper
import ru.valvonex.client.screens.viewmodel.RecyclerViewTypeImpl
import ru.valvonex.client.screensimpl.contentcard.factory.EpisodesStateFactory
import ru.valvonex.models.billing.ProductOptions
import ru.valvonex.models.content.ContentCardEpisode
import ru.valvonex.models.content.ContentCardModel
import ru.valvonex.models.content.ContentCardSeason
import ru.valvonex.models.content.ContentCardWatchTime
import ru.valvonex.models.screen.state.contentcard.EpisodesBlockItemState

object AllEpisodesStateFactory {

    @JvmStatic
    fun createEpisodeItemState(
        contentCard: ContentCardModel,
        season: ContentCardSeason,
        episode: ContentCardEpisode,
        episodes: List<ContentCardEpisode>,
        productOptions: ProductOptions,
        watchTimeTotal: List<ContentCardWatchTime>,
        resourcesWrapper: ResourcesWrapper
    ): EpisodesBlockItemState {

        // find returns the first entry whose id matches, or null. For an episode with no
        // watch-time entry, for example when watchTimeTotal is empty, null is passed on.
        val episodeWatchTime = watchTimeTotal.find { it.id == episode.id }

        // CONTENT_CARD_ALL_EPISODES_ITEM is not the buttons type, so AllEpisodesAdapter binds
        // these rows with its episode holder.
        return EpisodesStateFactory.createEpisodeItemState(
            contentCard,
            season,
            episode,
            episodes,
            productOptions,
            episodeWatchTime,
            resourcesWrapper,
            RecyclerViewTypeImpl.CONTENT_CARD_ALL_EPISODES_ITEM
        )
    }
}

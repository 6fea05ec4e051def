/*
 * Rebuilds the shown season item and its episode items from the loaded episodes and the user's
 * watch times. Both are built by the factories with the interactor's strings, and the season item
 * also uses the interactor's subscription controller. The new season item and episode array
 * replace whatever the block held before.
 */
package ru.valvonex.client.screensimpl.contentcard.interactor.compose.newseasons

import ru.valvonex.client.screensimpl.contentcard.factory.EpisodesStateFactory
import ru.valvonex.client.screensimpl.contentcard.factory.SeasonItemsStateFactory
import ru.valvonex.models.billing.ProductOptions
import ru.valvonex.models.content.ContentCardEpisode
import ru.valvonex.models.content.ContentCardModel
import ru.valvonex.models.content.ContentCardSeason
import ru.valvonex.models.content.ContentCardWatchTime
import ru.valvonex.models.screen.state.contentcard.NewSeasonsBlockState

class EpisodesUpdater(
    private val content: ContentCardModel,
    private val season: ContentCardSeason,
    private val interactor: NewSeasonsStateInteractor,
    private val productOptions: ProductOptions,
    private val allEpisodes: List<ContentCardEpisode>,
    private val userWatchTimes: List<ContentCardWatchTime>,
    private val seasonWatchTime: ContentCardWatchTime?
) : (NewSeasonsBlockState) -> Unit {
    override fun invoke(blockState: NewSeasonsBlockState) {
        blockState.season = SeasonItemsStateFactory.createSeasonItemState(
            content, season, interactor.strings, productOptions, interactor.subscriptionController,
            allEpisodes, true
        )
        // One item per episode, in the order of allEpisodes, stored as an array.
        blockState.episodes = allEpisodes
            .map { episode ->
                val watchTime = userWatchTimes.find { it.id == episode.id }
                // True only when a season watch time exists, its id matches this episode and the
                // episode is not fake, so with no season watch time no episode is marked.
                val mostRelevantEpisode = seasonWatchTime != null && episode.id == seasonWatchTime.id && !episode.fake
                EpisodesStateFactory.createEpisodeItemState(
                    content,
                    season,
                    episode,
                    allEpisodes,
                    productOptions,
                    watchTime,
                    interactor.strings,
                    null,
                    false,
                    mostRelevantEpisode
                )
            }
            .toTypedArray()
    }
}

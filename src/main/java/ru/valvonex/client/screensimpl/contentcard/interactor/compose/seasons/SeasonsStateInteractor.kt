/*
 * Hands out function objects that later fill a SeasonsBlockState, instead of changing state
 * itself. Each factory method wraps its arguments together with this instance. The wrappers read
 * back the strings wrapper, the buttons interactor's resources and the subscription controller.
 * SeasonsBlockStateUpdater calls createEpisodeItemStates once for each season whose episode list
 * is not empty. Callers choose the wrapper: the loading one names only the tab, the full one
 * rebuilds seasons, episodes and keys, and the subscribe one replaces only the button.
 */
package ru.valvonex.client.screensimpl.contentcard.interactor.compose.seasons

import javax.inject.Inject

import ru.valvonex.appcore.entity.SubscriptionController
import ru.valvonex.client.extensions.content.isNotShowed
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screensimpl.contentcard.factory.EpisodesStateFactory
import ru.valvonex.client.screensimpl.contentcard.interactor.BaseStateInteractor
import ru.valvonex.client.screensimpl.contentcard.interactor.BlockFactory
import ru.valvonex.client.screensimpl.contentcard.interactor.ContentParamsHolder
import ru.valvonex.client.screensimpl.contentcard.interactor.PapirusBlockType
import ru.valvonex.client.screensimpl.contentcard.interactor.episodes.SeasonButtonsStateInteractor
import ru.valvonex.models.billing.ProductOptions
import ru.valvonex.models.content.ContentCardEpisode
import ru.valvonex.models.content.ContentCardModel
import ru.valvonex.models.content.ContentCardSeason
import ru.valvonex.models.content.ContentCardWatchTime
import ru.valvonex.models.screen.state.contentcard.EpisodesBlockItemState
import ru.valvonex.models.screen.state.contentcard.SeasonsBlockState
import ru.valvonex.tools.StringResourceWrapper

/**
 * mStrings, mButtonsStateInteractor and mSubscriptionController are public because the wrapper
 * classes in this package read them directly. contentParamsHolder only passes on to the base
 * class, together with the HorizontalSeasons block type.
 */
@BasePresenterScope
class SeasonsStateInteractor @Inject constructor(
    contentParamsHolder: ContentParamsHolder,
    @JvmField val mStrings: StringResourceWrapper,
    @JvmField val mButtonsStateInteractor: SeasonButtonsStateInteractor,
    @JvmField val mSubscriptionController: SubscriptionController,
) : BaseStateInteractor<SeasonsBlockState>(PapirusBlockType.HorizontalSeasons, contentParamsHolder) {

    // Builds item states only for episodes that are allowed to be shown
    internal fun createEpisodeItemStates(
        content: ContentCardModel,
        season: ContentCardSeason,
        episodes: List<ContentCardEpisode>,
        productOptions: ProductOptions,
        watchTimes: List<ContentCardWatchTime>,
        compilationWatchTime: ContentCardWatchTime,
    ): Array<EpisodesBlockItemState> {
        // Hidden episodes are dropped first, so the array size, the item indices and the list
        // passed to each item all count shown episodes only. The updater's keys follow the same
        // numbering.
        val shownEpisodes = episodes.filter { !it.isNotShowed() }
        // Worked out once over the shown episodes and shared by every item.
        val hasMoreThanOneNewEpisodes = EpisodesStateFactory.hasMoreThanOneNewEpisodes(shownEpisodes, watchTimes)
        // The watch time is matched by episode id: it is null when there is no entry, and the
        // first match wins if ids repeat. isCurrentEpisode holds only for the episode whose id
        // equals compilationWatchTime's id.
        return Array(shownEpisodes.size) { index ->
            EpisodesStateFactory.createEpisodeItemState(
                content,
                season,
                shownEpisodes[index],
                shownEpisodes,
                productOptions,
                watchTimes.firstOrNull { it.id == shownEpisodes[index].id },
                mStrings,
                hasMoreThanOneNewEpisodes = hasMoreThanOneNewEpisodes,
                isCurrentEpisode = shownEpisodes[index].id == compilationWatchTime.id,
            )
        }
    }

    /** The loading block only names its tab. */
    fun createLoadingBlockState(): BlockFactory<SeasonsBlockState> = SeasonsLoadingBlockStateLambda(this)

    /** Seasons, their episodes, options and watch times fill the block, index by season. */
    fun createBlockState(
        seasonsList: List<ContentCardSeason>,
        episodesBySeasons: List<List<ContentCardEpisode>>,
        productOptionsBySeason: List<ProductOptions>,
        watchTimes: List<List<ContentCardWatchTime>>,
        contentCard: ContentCardModel,
        contentCardWatchTime: ContentCardWatchTime,
    ): BlockFactory<SeasonsBlockState> = SeasonsBlockStateUpdater(
        seasonsList,
        episodesBySeasons,
        productOptionsBySeason,
        watchTimes,
        contentCard,
        this,
        contentCardWatchTime,
    )

    /** The subscribe-to-new-episodes button follows the subscription. */
    fun updateSubscribeState(isSubscribed: Boolean): BlockFactory<SeasonsBlockState> =
        SeasonSubscribeStateLambda(isSubscribed, this)
}

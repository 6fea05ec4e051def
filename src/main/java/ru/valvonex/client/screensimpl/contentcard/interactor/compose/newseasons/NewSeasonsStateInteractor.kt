/*
 * Builds and updates the new seasons block state for the content card. Each public method wraps
 * one updater function and passes it to the base interactor's loading, visible or update call,
 * returning the resulting state. The interactor itself is handed to the updaters that need its
 * strings or subscription controller. The selection updaters read the option arrays, so
 * updateOptions has to run before updateSelectedOptions, or the selections fall back to -1.
 */
package ru.valvonex.client.screensimpl.contentcard.interactor.compose.newseasons

import ru.valvonex.models.billing.ProductOptions
import ru.valvonex.models.content.ContentCardEpisode
import ru.valvonex.models.content.ContentCardModel
import ru.valvonex.models.content.ContentCardSeason
import ru.valvonex.models.content.ContentCardWatchTime
import javax.inject.Inject
import ru.valvonex.appcore.entity.SubscriptionController
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screensimpl.contentcard.interactor.BaseStateInteractor
import ru.valvonex.client.screensimpl.contentcard.interactor.ContentParamsHolder
import ru.valvonex.client.screensimpl.contentcard.interactor.PapirusBlockType
import ru.valvonex.models.screen.state.contentcard.NewSeasonsBlockState
import ru.valvonex.tools.StringResourceWrapper

@BasePresenterScope
class NewSeasonsStateInteractor @Inject constructor(
    contentParamsHolder: ContentParamsHolder,
    val strings: StringResourceWrapper,
    val subscriptionController: SubscriptionController,
) : BaseStateInteractor<NewSeasonsBlockState>(PapirusBlockType.TvSeasons, contentParamsHolder) {
    /** The loading block only names its tab. */
    fun createLoadingBlockState(): NewSeasonsBlockState = createLoadingState(LoadingBlockStateUpdater(this))

    /** A visible block with its tab and option titles. */
    fun createVisibleState(): NewSeasonsBlockState = createVisibleState(VisibleStateUpdater(this))

    /**
     * Toggles only the focus flag and leaves the rest of the visible state as it is.
     */
    fun setCanFocusEpisodes(canFocusEpisodes: Boolean): NewSeasonsBlockState =
        updateVisibleState(CanFocusEpisodesUpdater(canFocusEpisodes))

    /**
     * Selects the season and the episode page; a selection from watch later (a new season) also
     * clears the shown season and episodes until they load.
     */
    fun updateSelectedOptions(currentSeason: Int, currentEpisodePage: Int, isFromWatchLater: Boolean): NewSeasonsBlockState =
        updateVisibleState(SelectedOptionsUpdater(currentSeason, currentEpisodePage, isFromWatchLater))

    /**
     * Replaces the season item and the episode list; seasonWatchTime marks the matching non-fake
     * episode as most relevant.
     */
    fun updateEpisodes(
        content: ContentCardModel,
        season: ContentCardSeason,
        productOptions: ProductOptions,
        allEpisodes: List<ContentCardEpisode>,
        userWatchTimes: List<ContentCardWatchTime>,
        seasonWatchTime: ContentCardWatchTime?,
    ): NewSeasonsBlockState = updateVisibleState(
        EpisodesUpdater(content, season, this, productOptions, allEpisodes, userWatchTimes, seasonWatchTime)
    )

    /**
     * Rebuilds the season and episode page options and sets currentSeason and currentEpisodePage
     * as the selection in the same step.
     */
    fun updateOptions(
        seasons: List<ContentCardSeason>,
        episodesCount: Int,
        reverseOrder: Boolean,
        currentSeason: Int,
        currentEpisodePage: Int,
    ): NewSeasonsBlockState = updateVisibleState(
        OptionsUpdater(seasons, this, episodesCount, reverseOrder, currentSeason, currentEpisodePage)
    )

    companion object {
        // Episodes per page, so 45 episodes give three pages: 1-20, 21-40 and 41-45.
        const val EPISODES_PAGE_SIZE = 20
    }
}

package ru.valvonex.client.screensimpl.contentcard.interactor.episodes

import javax.inject.Inject

import ru.valvonex.appcore.entity.ResourcesWrapper
import ru.valvonex.appcore.entity.SubscriptionController
import ru.valvonex.client.appcore.entity.AppBuildConfiguration
import ru.valvonex.client.extensions.content.isNotShowed
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screensimpl.contentcard.factory.EpisodesStateFactory
import ru.valvonex.client.screensimpl.contentcard.factory.HomerButtonItemStateFactory
import ru.valvonex.client.screensimpl.contentcard.factory.SeasonItemsStateFactory
import ru.valvonex.client.screensimpl.contentcard.interactor.BaseStateInteractor
import ru.valvonex.client.screensimpl.contentcard.interactor.ContentParamsHolder
import ru.valvonex.client.screensimpl.contentcard.interactor.PapirusBlockType
import ru.valvonex.models.billing.ProductOptions
import ru.valvonex.models.content.ContentCardEpisode
import ru.valvonex.models.content.ContentCardWatchTime
import ru.valvonex.models.screen.state.contentcard.BlockType
import ru.valvonex.models.screen.state.contentcard.EpisodesBlockItemState
import ru.valvonex.models.screen.state.contentcard.EpisodesBlockState
import ru.valvonex.models.screen.state.contentcard.SeasonItemState
import ru.valvonex.utils.ScreenUtils

/**
 * Builds the horizontal episodes block state. Seasons, content, episodes and watch times must be
 * non-null wherever they are read with !!, or building throws.
 */
@BasePresenterScope
class EpisodesStateInteractor @Inject constructor(
    contentParamsHolder: ContentParamsHolder,
    val mResources: ResourcesWrapper,
    val mButtonsStateInteractor: SeasonButtonsStateInteractor,
    val mSubscriptionController: SubscriptionController,
    val mAppBuildConfiguration: AppBuildConfiguration,
) : BaseStateInteractor<EpisodesBlockState>(PapirusBlockType.HorizontalEpisodes, contentParamsHolder) {

    /**
     * The block is hidden when there are no seasons. Season states follow the order of
     * result.seasons.
     */
    fun createBlockState(result: EpisodesBlockModel, allEpisodes: List<ContentCardEpisode>, productOptions: ProductOptions?): EpisodesBlockState {
        return createVisibleState { episodesBlockState: EpisodesBlockState ->
            episodesBlockState.isVisible = result.seasons!!.isNotEmpty()
            val seasonItemStates = arrayOfNulls<SeasonItemState>(result.seasons!!.size)
            for (index in seasonItemStates.indices) {
                seasonItemStates[index] =
                    SeasonItemsStateFactory.createSeasonItemState(result.content!!, result.seasons!![index], mResources, productOptions, mSubscriptionController)
            }
            episodesBlockState.seasons = seasonItemStates
            episodesBlockState.currentSeasonIndex = result.currentSeasonIndex()
            // Example: one season with 4 episodes shows the button, one season with 3 hides it,
            // and two seasons always show it.
            episodesBlockState.isAllEpisodesButtonVisible = (result.seasons!!.size > 1) || (result.content!!.episode_count > 3)
            episodesBlockState.episodes = createEpisodeItemStates(result, this, allEpisodes)
            episodesBlockState.episodesFirstPaidButton = HomerButtonItemStateFactory.createButtonState(
                buttons = result.homerButtonsResponse?.seasonsFirstButton,
                isP = false,
                is600dp = ScreenUtils.isWindowWidth600dp(mResources)
            )
            episodesBlockState.episodesSecondPaidButton = HomerButtonItemStateFactory.createButtonState(
                buttons = result.homerButtonsResponse?.seasonsSecondButton,
                isP = false,
                is600dp = ScreenUtils.isWindowWidth600dp(mResources.configuration)
            )
            episodesBlockState.blockType = BlockType.Empty
        }
    }

    /**
     * Unlike createBlockState, this leaves the season list and visibility as they were. Only the
     * current season, the episodes and the paid buttons are rebuilt.
     */
    fun updateStateWithEpisodes(result: EpisodesBlockModel, allEpisodes: List<ContentCardEpisode>): EpisodesBlockState {
        return updateVisibleState { episodesBlockState: EpisodesBlockState ->
            episodesBlockState.currentSeasonIndex = result.currentSeasonIndex()
            episodesBlockState.isAllEpisodesButtonVisible = (result.seasons!!.size > 1) || (result.content!!.episode_count > 3)
            episodesBlockState.episodes = createEpisodeItemStates(result, this, allEpisodes)
            episodesBlockState.episodesFirstPaidButton = HomerButtonItemStateFactory.createButtonState(
                buttons = result.homerButtonsResponse?.seasonsFirstButton,
                isP = false,
                is600dp = ScreenUtils.isWindowWidth600dp(mResources)
            )
            episodesBlockState.episodesSecondPaidButton = HomerButtonItemStateFactory.createButtonState(
                buttons = result.homerButtonsResponse?.seasonsSecondButton,
                isP = false,
                is600dp = ScreenUtils.isWindowWidth600dp(mResources.configuration)
            )
        }
    }

    /**
     * Passes no button data to either paid button. Episodes and seasons are left untouched.
     */
    fun updateStateWithButtons(selectedSeason: Int): EpisodesBlockState {
        return updateVisibleState { episodesBlockState: EpisodesBlockState ->
            // a negative index keeps the current season
            if (selectedSeason >= 0) {
                episodesBlockState.currentSeasonIndex = selectedSeason
            }
            episodesBlockState.episodesFirstPaidButton = HomerButtonItemStateFactory.createButtonState(
                buttons = null,
                isP = false,
                is600dp = ScreenUtils.isWindowWidth600dp(mResources)
            )
            episodesBlockState.episodesSecondPaidButton = HomerButtonItemStateFactory.createButtonState(
                buttons = null,
                isP = false,
                is600dp = ScreenUtils.isWindowWidth600dp(mResources.configuration)
            )
        }
    }

    private companion object {
        /**
         * Episodes marked as not shown are dropped. Slot i therefore holds nsEpisodes[i], not the
         * backend's i-th episode: 5 backend episodes with 1 hidden give 4 slots.
         */
        private fun createEpisodeItemStates(backendEpisodesObject: EpisodesBlockModel, interactor: EpisodesStateInteractor, allEpisodes: List<ContentCardEpisode>): Array<EpisodesBlockItemState?> {
            val nsEpisodes = backendEpisodesObject.episodes!!.filterNot(ContentCardEpisode::isNotShowed)
            // The new-episode check runs over every shown episode of the show, not only the
            // current season.
            val notNsEpisodes = allEpisodes.filterNot(ContentCardEpisode::isNotShowed)
            val manyNew = EpisodesStateFactory.hasMoreThanOneNewEpisodes(notNsEpisodes, backendEpisodesObject.watchTimes)
            val episodeItemStates = arrayOfNulls<EpisodesBlockItemState>(nsEpisodes.size)
            for (index in episodeItemStates.indices) {
                // The first watch time with a matching id is used, or null when the episode has
                // none.
                episodeItemStates[index] = EpisodesStateFactory.createEpisodeItemState(
                    backendEpisodesObject.content!!,
                    backendEpisodesObject.currentSeason!!,
                    nsEpisodes[index],
                    notNsEpisodes,
                    backendEpisodesObject.productOptions,
                    backendEpisodesObject.watchTimes!!.firstOrNull { watchTime: ContentCardWatchTime -> watchTime.id == nsEpisodes[index].id },
                    interactor.mResources,
                    hasMoreThanOneNewEpisodes = manyNew,
                )
            }
            return episodeItemStates
        }
    }
}

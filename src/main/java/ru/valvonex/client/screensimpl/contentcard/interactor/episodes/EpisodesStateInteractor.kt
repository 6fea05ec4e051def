/*
 * Builds and updates the horizontal episodes block of the content card: season items, the current
 * season's episodes, the all-episodes button flag, two paid buttons from the homer response and
 * the subscribe button. createBlockState builds a whole state through createVisibleState, and each
 * update method passes its changes to updateVisibleState; both come from BaseStateInteractor.
 * fillEpisodes is shared by the create path and the update-with-episodes path, so both set the
 * same fields. The companion builds one episode item per episode that is not flagged by
 * isNotShowed.
 */
package ru.valvonex.client.screensimpl.contentcard.interactor.episodes

import javax.inject.Inject

import ru.valvonex.appcore.entity.ResourcesWrapper
import ru.valvonex.client.R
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
import ru.valvonex.models.kotlinmodels.homer.GetButtonsV1Response
import ru.valvonex.models.screen.state.contentcard.BlockType
import ru.valvonex.models.screen.state.contentcard.ButtonItemState
import ru.valvonex.models.screen.state.contentcard.EpisodesBlockItemState
import ru.valvonex.models.screen.state.contentcard.EpisodesBlockState
import ru.valvonex.utils.ScreenUtils

/**
 * The instance exposes mResources and mButtonsStateInteractor to outside readers: the companion
 * builder and EpisodesSubscribeStateUpdater.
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
     * Needs result.seasons and result.content to be non-null, or the !! throws. A null
     * productOptions becomes ProductOptions.EMPTY for each season item.
     */
    fun createBlockState(result: EpisodesBlockModel, allEpisodes: List<ContentCardEpisode>?, productOptions: ProductOptions?): EpisodesBlockState {
        return createVisibleState {
            // An empty season list hides the block, but the lines below still fill it.
            isVisible = result.seasons!!.isNotEmpty()
            // Builds one season item per backend season, in the model's order.
            seasons = Array(result.seasons!!.size) { index ->
                SeasonItemsStateFactory.createSeasonItemState(result.content!!, result.seasons!![index], mResources, productOptions ?: ProductOptions.EMPTY, mSubscriptionController)
            }
            fillEpisodes(this, result, allEpisodes)
            // Set last. fillEpisodes does not touch blockType.
            blockType = BlockType.Empty
        }
    }

    /**
     * Refills the season index, episodes and paid buttons from a new model. Season items and
     * visibility stay as they were.
     */
    fun updateStateWithEpisodes(result: EpisodesBlockModel, allEpisodes: List<ContentCardEpisode>?): EpisodesBlockState {
        return updateVisibleState { fillEpisodes(this, result, allEpisodes) }
    }

    // The current season, its episodes and the season's paid buttons from the homer response
    private fun fillEpisodes(episodesBlockState: EpisodesBlockState, result: EpisodesBlockModel, allEpisodes: List<ContentCardEpisode>?) {
        episodesBlockState.currentSeasonIndex = result.currentSeasonIndex()
        // Example: one season with 4 episodes shows the button (4 > 3), one season with 3 episodes
        // hides it, and two or more seasons always show it.
        episodesBlockState.isAllEpisodesButtonVisible = (result.seasons!!.size > 1) || (result.content!!.episode_count > 3)
        // Passes the interactor so the companion can reach mResources. A null allEpisodes becomes
        // an empty list.
        episodesBlockState.episodes = createEpisodeItemStates(result, this, allEpisodes.orEmpty())
        // Runs on every fill, so the buttons are rebuilt from this model's homer response. A null
        // response passes null to both factory calls.
        setPaidButtons(episodesBlockState, result.homerButtonsResponse)
    }

    private fun setPaidButtons(episodesBlockState: EpisodesBlockState, buttons: GetButtonsV1Response?) {
        // The width check is computed once and given to both buttons.
        val isWide = ScreenUtils.isWindowWidth600dp(mResources)
        // Both buttons get false as the second argument. A null response gives the factory a null
        // button.
        episodesBlockState.episodesFirstPaidButton =
            HomerButtonItemStateFactory.createButtonState(buttons?.getSeasonsFirstButton(), false, isWide)
        episodesBlockState.episodesSecondPaidButton =
            HomerButtonItemStateFactory.createButtonState(buttons?.getSeasonsSecondButton(), false, isWide)
    }

    fun updateStateWithButtons(selectedSeason: Int): EpisodesBlockState {
        return updateVisibleState {
            // a negative index keeps the current season
            if (selectedSeason >= 0) {
                currentSeasonIndex = selectedSeason
            }
            // Always passes null, so after a season change both paid buttons are rebuilt without
            // homer data.
            setPaidButtons(this, null)
        }
    }

    /**
     * A content without seasons to show gets the empty episodes block.
     */
    fun createEmptyBlockState(): EpisodesBlockState = createVisibleState(EmptyEpisodesBlockStateUpdater)

    /**
     * The subscribe-to-new-episodes button: its title and icon tell whether the user is subscribed.
     */
    fun updateSubscribeState(isSubscribed: Boolean): EpisodesBlockState {
        // Each call replaces the previous subscribe button with a new ButtonItemState.
        return updateVisibleState {
            subscribeButton = ButtonItemState().apply {
                if (isSubscribed) {
                    title = mResources.getString(2131952542)
                    icon = R.drawable.ic_pull_solid_16
                    iconName = "pullSolid_16"
                } else {
                    title = mResources.getString(2131952539)
                    icon = R.drawable.ic_pull_16
                    iconName = "pull_16"
                }
            }
        }
    }

    /**
     * The helpers are private to the class and take the interactor as an argument to reach its
     * resources.
     */
    private companion object {
        private fun createEpisodeItemStates(backendEpisodesObject: EpisodesBlockModel, interactor: EpisodesStateInteractor, allEpisodes: List<ContentCardEpisode>): Array<EpisodesBlockItemState?> {
            // Drops episodes flagged by isNotShowed. The array below is sized from this filtered
            // list, so indices match one to one.
            val nsEpisodes = backendEpisodesObject.episodes!!.filterNot { it.isNotShowed() }
            // The full episode list gets the same filter. It feeds the new-episodes check and
            // every item.
            val notNsEpisodes = allEpisodes.filterNot { it.isNotShowed() }
            val watchTimes = backendEpisodesObject.watchTimes.orEmpty()
            // Computed once and shared by all items.
            val manyNew = EpisodesStateFactory.hasMoreThanOneNewEpisodes(notNsEpisodes, watchTimes)
            // Each slot is assigned in the loop below.
            val episodeItemStates = arrayOfNulls<EpisodesBlockItemState>(nsEpisodes.size)
            for (index in episodeItemStates.indices) {
                // Each episode's watch time is the first entry with a matching id, found by a
                // linear search, or null if there is none. content and currentSeason must be
                // non-null.
                episodeItemStates[index] = EpisodesStateFactory.createEpisodeItemState(
                    backendEpisodesObject.content!!,
                    backendEpisodesObject.currentSeason!!,
                    nsEpisodes[index],
                    notNsEpisodes,
                    backendEpisodesObject.productOptions ?: ProductOptions.EMPTY,
                    watchTimes.firstOrNull { watchTime: ContentCardWatchTime -> watchTime.id == nsEpisodes[index].id },
                    interactor.mResources,
                    hasMoreThanOneNewEpisodes = manyNew,
                )
            }
            return episodeItemStates
        }
    }
}

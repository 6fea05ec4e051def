/*
 * Builds the episode list for the fading section from the last loaded season only. Each episode
 * becomes one of three states: an upcoming placeholder, a faded placeholder that uses the
 * content's thumbnail overlay, or a regular fading episode. A regular episode is disabled when
 * playback is unavailable. Subscription status and DRM support are read from the presenter each
 * time a mapping runs.
 */
package ru.valvonex.client.screensimpl.fadedcontent

import io.reactivex.rxjava3.functions.Function
import ru.valvonex.client.screens.state.FadedEpisodeState
import ru.valvonex.client.screens.state.FadingEpisodeState
import ru.valvonex.client.screens.state.UpcomingFadingEpisodeState
import ru.valvonex.client.screensimpl.fadedcontent.interactor.ContentCardInteractor
import ru.valvonex.client.utils.ContentUtils
import ru.valvonex.models.screen.state.FadingSectionEpisodesState
import ru.valvonex.models.screen.state.SectionItemScreenState

internal class FadingEpisodesStateMapper(
    private val presenter: FadingContentScreenPresenter,
) : Function<Any, Any> {
    override fun apply(o: Any): Any {
        val infoWithSeasonsData = o as ContentCardInteractor.InfoWithSeasonsData
        val content = infoWithSeasonsData.content
        // last() throws NoSuchElementException when seasons is empty. seasonIndex is the
        // zero-based position of that same season, so 3 seasons give index 2.
        val lastSeason = infoWithSeasonsData.seasons.last()
        val seasonIndex = infoWithSeasonsData.seasons.size - 1
        val resourcesWrapper = presenter.mResourcesWrapper
        val subscriptionController = presenter.mSubscriptionController
        // Any active subscription counts; the result is passed to each regular episode state.
        val isUserSubscribed =
            subscriptionController.hasAnyIviSubscription(subscriptionController.activePurchases)
        val isDRMSupported = presenter.mIsDrmSupported
        val fadingSectionEpisodesState = FadingSectionEpisodesState()
        // without DRM support only mp4 episodes can be played
        val episodesBlockAvailable = isDRMSupported || ContentUtils.isAllEpisodesHaveMp4Format(lastSeason)
        // A season with null episodes yields an empty list, not an error.
        val episodesLength = lastSeason.episodes?.size ?: 0
        val list: MutableList<SectionItemScreenState> = ArrayList(episodesLength)
        for (i in 0 until episodesLength) {
            // Fake episodes become placeholders: upcoming when release info exists and is present,
            // otherwise faded with the content's thumbnail overlay. i is within the episodes.
            val video = lastSeason.getEpisode(i)!!
            val episode: SectionItemScreenState = if (video.fake) {
                if (video.ivi_release_info != null &&
                    video.ivi_release_info.isPresent()
                ) {
                    UpcomingFadingEpisodeState(i, seasonIndex, video, resourcesWrapper)
                } else {
                    FadedEpisodeState(
                        content.extra_properties.fading_thumbnail_overlay,
                        i,
                        seasonIndex,
                        lastSeason,
                        resourcesWrapper
                    )
                }
            } else {
                val fadingEpisodeState = FadingEpisodeState(
                    i,
                    seasonIndex,
                    lastSeason,
                    resourcesWrapper,
                    isUserSubscribed
                )
                // For example, with no DRM support and isAllEpisodesHaveMp4Format returning false,
                // every non-fake episode is disabled. Fake placeholders keep their default state.
                if (!episodesBlockAvailable) {
                    fadingEpisodeState.enabled = false
                }
                fadingEpisodeState
            }
            list.add(episode)
        }
        // The order follows the episode indices, so position i in the array is episode i.
        fadingSectionEpisodesState.episodes = list.toTypedArray()
        return fadingSectionEpisodesState
    }
}

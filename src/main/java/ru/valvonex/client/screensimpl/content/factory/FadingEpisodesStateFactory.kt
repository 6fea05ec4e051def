/*
 * Builds the fading section's episode states for the last season, one per index with none skipped.
 * A fake episode becomes an upcoming entry when its release info is present, and otherwise a faded
 * entry carrying the content's fading thumbnail overlay. A real episode becomes a fading entry.
 * The DRM rule matches the season tab's and disables only real episodes.
 */
package ru.valvonex.client.screensimpl.content.factory

import ru.valvonex.appcore.entity.ResourcesWrapper
import ru.valvonex.client.screens.state.FadedEpisodeState
import ru.valvonex.client.screens.state.FadingEpisodeState
import ru.valvonex.client.screens.state.UpcomingFadingEpisodeState
import ru.valvonex.client.utils.ContentUtils
import ru.valvonex.models.content.IContent
import ru.valvonex.models.content.Season
import ru.valvonex.models.screen.state.FadingSectionEpisodesState

object FadingEpisodesStateFactory {

    @JvmStatic
    fun create(
        content: IContent,
        lastSeason: Season,
        lastSeasonPosition: Int,
        resourcesWrapper: ResourcesWrapper,
        hasSubscription: Boolean,
        isDrmSupported: Boolean,
    ): FadingSectionEpisodesState {
        val state = FadingSectionEpisodesState()

        val isDrmException = !isDrmSupported && !ContentUtils.isAllEpisodesHaveMp4Format(lastSeason)

        // The non-null assertions require an episodes list and an episode at every index; a null
        // in either place throws NullPointerException.
        state.episodes = Array(lastSeason.episodes!!.size) {
            val episode = lastSeason.getEpisode(it)!!
            // Unlike the season tab, a purchased fake episode is still handled as fake here.
            if (episode.isFake) {
                val releaseInfo = episode.ivi_release_info
                if (releaseInfo != null && releaseInfo.isPresent) {
                    UpcomingFadingEpisodeState(it, lastSeasonPosition, episode, resourcesWrapper)
                } else {
                    FadedEpisodeState(
                        content.extraProperties.fading_thumbnail_overlay,
                        it,
                        lastSeasonPosition,
                        lastSeason,
                        resourcesWrapper
                    )
                }
            } else {
                FadingEpisodeState(it, lastSeasonPosition, lastSeason, resourcesWrapper, hasSubscription)
                    .also { episodeState -> if (isDrmException) episodeState.enabled = false }
            }
        }

        return state
    }
}

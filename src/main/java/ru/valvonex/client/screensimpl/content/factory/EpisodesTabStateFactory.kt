/*
 * Builds one season tab: an optional title and the episode states shown in it. Episodes are walked
 * in index order. Real or purchased episodes go through EpisodeStateFactory, fake ones with
 * present release info become upcoming entries, and other fake ones are dropped. When DRM is
 * unsupported and not every episode of the season is MP4, each regular episode state is disabled.
 */
package ru.valvonex.client.screensimpl.content.factory

import ru.valvonex.client.screens.factory.EpisodeStateFactory
import ru.valvonex.client.screens.factory.SeasonTabStateTitleFactory
import ru.valvonex.client.utils.ContentUtils
import ru.valvonex.models.content.Season
import ru.valvonex.models.screen.state.EpisodeState
import ru.valvonex.models.screen.state.EpisodesTabState
import ru.valvonex.tools.StringResourceWrapper

object EpisodesTabStateFactory {
    fun create(
        season: Season,
        seasonPosition: Int,
        isReverseSortOrder: Boolean,
        stringResourceWrapper: StringResourceWrapper,
        hasSubscription: Boolean,
        isDrmSupported: Boolean
    ): EpisodesTabState {
        val state = EpisodesTabState()
        // A season id of -1 leaves the title unset.
        season.id.takeIf { it != -1 }?.let {
            state.title = SeasonTabStateTitleFactory.createTitleForSeason(it, season.seasonExtraInfo, isReverseSortOrder, stringResourceWrapper)
        }
        // A null episodes list leaves episodes unset rather than empty.
        season.episodes?.let { episodes ->
            val isDRMException = !isDrmSupported && !ContentUtils.isAllEpisodesHaveMp4Format(season)
            val outList = ArrayList<EpisodeState>()
            for (i in episodes.indices) {
                // Null lookups are skipped, so a list position can differ from the index i given
                // to the child factories.
                val episode = season.getEpisode(i) ?: continue
                // A purchased fake episode is treated as a regular one here.
                if (!episode.isFake || episode.purchased) {
                    val episodeState = EpisodeStateFactory.create(i, season, seasonPosition, stringResourceWrapper, hasSubscription)
                    if (isDRMException) {
                        EpisodeStateFactory.disableForDrm(episodeState)
                    }
                    outList.add(episodeState)
                } else if (episode.isFake && episode.ivi_release_info != null && episode.ivi_release_info.isPresent) {
                    outList.add(UpcomingEpisodeStateFactory.create(i, seasonPosition, episode, stringResourceWrapper))
                }
            }
            state.episodes = outList.toTypedArray()
        }
        return state
    }
}

/*
 * Builds one upcoming-episode row for a recycler list. Id, view type, localized episode title and
 * a blurred 210x323 poster are always set. The upcoming title and subtitle come from
 * UpcomingStateBuilder only for fake episodes that have release info.
 */
package ru.valvonex.client.screensimpl.content.factory

import kotlin.jvm.JvmStatic

import ru.valvonex.client.screens.viewmodel.RecyclerViewTypeImpl
import ru.valvonex.client.utils.PosterUtils
import ru.valvonex.client.utils.UpcomingStateBuilder
import ru.valvonex.models.content.Video
import ru.valvonex.models.screen.state.UpcomingEpisodeState
import ru.valvonex.screen.R
import ru.valvonex.tools.StringResourceWrapper

class UpcomingEpisodeStateFactory {

    companion object {

        @JvmStatic
        fun create(episodeId: Int,
                   seasonPosition: Int,
                   episode: Video,
                   stringResourceWrapper: StringResourceWrapper): UpcomingEpisodeState = UpcomingEpisodeState().apply {
            id = episodeId
            viewType = RecyclerViewTypeImpl.UPCOMING_EPISODE_ITEM.viewType
            title = stringResourceWrapper.getString(R.string.episode, episode.episode)
            posterUrl = PosterUtils.getBlurPosterUrl(episode, "/210x323/")
            // Both conditions must hold. Otherwise upcomingTitle and upcomingSubtitle keep the
            // defaults from UpcomingEpisodeState.
            if (episode.isFake() && episode.releaseInfo != null) {
                val upcomingState = UpcomingStateBuilder(episode, stringResourceWrapper, false, false).buildUpcomingState()
                upcomingTitle = upcomingState.upcomingTitle
                upcomingSubtitle = upcomingState.upcomingSubtitle
            }

            // The this qualifier is needed because the parameter seasonPosition shadows the
            // state's property inside apply.
            this.seasonPosition = seasonPosition
        }
    }
}

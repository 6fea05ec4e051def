/*
 * Builds the list item state for an upcoming episode from a Video. The constructor fills title,
 * subtitle and a poster URL, then fills the upcoming texts through UpcomingStateBuilder. Its text
 * properties can be set only inside this class.
 */
package ru.valvonex.client.screens.state

import kotlin.jvm.JvmField
import ru.valvonex.client.screens.viewmodel.RecyclerViewTypeImpl
import ru.valvonex.client.utils.PosterUtils
import ru.valvonex.client.utils.UpcomingStateBuilder
import ru.valvonex.models.content.Video
import ru.valvonex.models.screen.state.SectionItemScreenState
import ru.valvonex.processor.Value
import ru.valvonex.screen.R
import ru.valvonex.tools.StringResourceWrapper

class UpcomingFadingEpisodeState(
    episodeId: Int,
    seasonPosition: Int,
    episode: Video,
    resourceWrapper: StringResourceWrapper
) : SectionItemScreenState() {
    @Value
    var title: String = ""
        private set

    @Value
    var subtitle: String = ""
        private set

    @Value
    var posterUrl: String = ""
        private set

    @Value
    var upcomingTitle: String = ""
        private set

    @Value
    var upcomingSubtitle: String = ""
        private set

    @Value
    @JvmField
    var seasonPosition: Int

    init {
        id = episodeId
        viewType = RecyclerViewTypeImpl.UPCOMING_FADING_EPISODE_ITEM.getViewType()

        title = resourceWrapper.getString(R.string.season_series, episode.episode)
        subtitle = episode.title
        // The poster path is the fixed suffix joined with the compression level that PosterUtils
        // returns for the argument true.
        posterUrl = episode.getPosterUrl("/210x323/?blur=1" + PosterUtils.getImageCompressionLevel(true))
        this.seasonPosition = seasonPosition

        // Upcoming texts are built only for fake episodes that have ivi_release_info; otherwise
        // they stay empty. Null results from the builder also become empty strings.
        if (episode.fake && episode.ivi_release_info != null) {
            val upcomingState = UpcomingStateBuilder(
                episode,
                resourceWrapper,
                false,
                false
            ).buildUpcomingState()

            upcomingTitle = upcomingState.mUpcomingTitle ?: ""
            upcomingSubtitle = upcomingState.mUpcomingSubtitle ?: ""
        }
    }
}

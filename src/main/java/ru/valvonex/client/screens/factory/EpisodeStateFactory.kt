package ru.valvonex.client.screens.factory

import ru.valvonex.client.R
import ru.valvonex.client.screens.viewmodel.RecyclerViewTypeImpl
import ru.valvonex.client.utils.PosterUtils
import ru.valvonex.models.content.AdditionalDataInfo
import ru.valvonex.models.content.Season
import ru.valvonex.models.screen.state.EpisodeState
import ru.valvonex.tools.StringResourceWrapper
import ru.valvonex.utils.DurationUtils

/**
 * The content screen's episode and additional material tiles, by the rules of the content
 * screen's EpisodeState constructors (screensimpl/content/state/EpisodeState.java).
 */
object EpisodeStateFactory {

    /**
     * The episode at [position] of [season]; the position is also the item's id. It is locked
     * unless it has AVOD, or SVOD with an active subscription, or the season's first episode is
     * purchased.
     */
    @JvmStatic
    fun create(
        position: Int,
        season: Season,
        seasonPosition: Int,
        strings: StringResourceWrapper,
        hasSubscription: Boolean,
    ): EpisodeState {
        val episode = season.getEpisode(position)!!
        return EpisodeState().apply {
            id = position
            viewType = RecyclerViewTypeImpl.EPISODE_ITEM.viewType
            title = strings.getString(R.string.episode, episode.episode)
            subtitle = DurationUtils.parseDuration(episode.duration_minutes * 60, strings.getString(R.string.duration))
            thumbUrl = PosterUtils.getContentThumbUrl(episode)
            progress = episode.watchPercent
            locked = !episode.hasAvod() && !(episode.hasSvod() && hasSubscription) &&
                season.getEpisode(0)?.isPurchased != true
            if (episode.finished) {
                completedText = strings.getString(R.string.watched)
            }
            this.seasonPosition = seasonPosition
            enabled = true
        }
    }

    /** An episode that can't be played here (DRM without support, not every file in mp4). */
    @JvmStatic
    fun disableForDrm(episodeState: EpisodeState) {
        episodeState.enabled = false
    }

    /** An additional material; a paid one is locked while the content is not purchased. */
    @JvmStatic
    fun createForAdditional(additionalDataInfo: AdditionalDataInfo, isContentPurchased: Boolean): EpisodeState =
        EpisodeState().apply {
            id = additionalDataInfo.additional_data_id
            viewType = RecyclerViewTypeImpl.ADDITIONAL_MATERIAL_ITEM.viewType
            title = additionalDataInfo.title
            subtitle = additionalDataInfo.duration
            thumbUrl = additionalDataInfo.preview?.url
            locked = additionalDataInfo.is_paid && !isContentPurchased
            enabled = true
        }
}

/*
 * Builds the screen state for the seasons and episodes list from one season model. Each season tab
 * takes its own title, its number or its episode range. Each entry of the episodes map becomes an
 * item state with a title, a remaining-time subtitle, a "new" badge, a thumbnail, an overlay and a
 * lock flag. The current episode's index is recorded, and ButtonsStateFactory supplies the two
 * buttons, the first laid out by a 600dp width check.
 */
package ru.valvonex.client.screensimpl.seasonsandepisodespopup.factory

import java.util.Calendar
import kotlin.math.ceil
import ru.valvonex.hasAvod
import ru.valvonex.appcore.entity.ResourcesWrapper
import ru.valvonex.client.extensions.content.durationSeconds
import ru.valvonex.client.extensions.content.isUnavailableByDrm
import ru.valvonex.client.extensions.content.isUpcoming
import ru.valvonex.client.extensions.content.isVirtualSeason
import ru.valvonex.client.R
import ru.valvonex.client.screensimpl.seasonsandepisodespopup.interactor.SeasonsAndEpisodesInteractor
import ru.valvonex.client.shields.DateShieldFactory
import ru.valvonex.client.utils.UpcomingStateBuilder
import ru.valvonex.models.billing.ProductOptions
import ru.valvonex.models.content.ContentCardWatchTime
import ru.valvonex.models.content.EpisodeSortOrder
import ru.valvonex.models.screen.state.EpisodeItemScreenState
import ru.valvonex.models.screen.state.SeasonTitle
import ru.valvonex.models.screen.state.SeasonsAndEpisodesScreenState
import ru.valvonex.utils.ArrayUtils
import ru.valvonex.utils.DateUtils
import ru.valvonex.utils.ScreenUtils

object SeasonsAndEpisodesStateFactory {

    @JvmStatic
    fun create(model: SeasonsAndEpisodesInteractor.SeasonModel, seasonPosition: Int, currentEpisodeId: Int?,
               wrapper: ResourcesWrapper,): SeasonsAndEpisodesScreenState {
        val state = SeasonsAndEpisodesScreenState()
        val cardModel = model.cardModel
        val episodesMap = model.episodesMap

        state.seasonPosition = seasonPosition
        // A season with a blank title falls back to a numbered label. A virtual season shows its
        // episode range instead, read max to min when the card sorts episodes in reverse, so 1 to
        // 10 reads as 10 to 1. A null seasons list yields an empty array.
        state.seasonsTitles = model.seasons?.map { season ->
            SeasonTitle().apply {
                title = when {
                    !season.title.isNullOrBlank() -> season.title!!
                    !season.isVirtualSeason() -> wrapper.getString(R.string.season_number, season.number)
                    else -> {
                        if (cardModel.episode_sort_order == EpisodeSortOrder.REVERSED) {
                            wrapper.getString(R.string.episodes_range, season.max_episode, season.min_episode)
                        } else {
                            wrapper.getString(R.string.episodes_range, season.min_episode, season.max_episode)
                        }
                    }
                }
                seasonNum = season.number
            }
        }?.toTypedArray() ?: emptyArray()

        state.episodes = episodesMap.map { entry ->
            val episode = entry.value.episode
            val productOptions: ProductOptions = model.productOptions
            val watchTime: ContentCardWatchTime? = entry.value.watchTime // поидее watchTime может быть null
            // An upcoming episode is never marked as now watching, even when its id equals
            // currentEpisodeId.
            val isNowWatching = entry.key == currentEpisodeId && !entry.value.episode.isUpcoming()
            EpisodeItemScreenState().apply {
                id = episode.id
                title = when {
                    episode.title.isNotBlank() -> wrapper.format("%d. %s", episode.episode, episode.title)
                    else -> wrapper.getString(R.string.episode_number, episode.episode)
                }
                val episodeTime = episode.localizations?.getOrNull(0)?.duration
                // Watch time is subtracted only for the episode being watched, so the others show
                // their full length; a 2700-second duration with 900 watched leaves 1800. Without
                // a first localization, diff is null and the subtitle is empty.
                val second = if (isNowWatching) watchTime?.watch_time ?: 0 else 0
                val diff = episodeTime?.minus(second)

                subtitle = diff?.let { DateShieldFactory.getReadableDurationWithHours(wrapper, it, isNowWatching) } ?: ""
                textBadge =
                    if ((watchTime?.watch_time ?: 0) <= 0
                        && !episode.isUpcoming()
                    ) {
                        // A release date that fails to parse falls back to 0, which makes
                        // sinceRelease very large. A future date makes it negative. Both fall
                        // outside the range, so no badge is shown.
                        val current = DateUtils.parseShortIviDate(episode.ivi_release_info.date_interval_min)?.time
                            ?: 0L
                        val sinceRelease = Calendar.getInstance().timeInMillis - (current)

                        // released less than 8 days ago
                        if (sinceRelease in 0L until 691200000L) {
                            wrapper.getString(R.string.episode_new)
                        } else {
                            null
                        }
                    } else {
                        null
                    }
                url = episode.thumbs.let { thumbs ->
                    if (!thumbs.isNullOrEmpty()) {
                        thumbs[0]?.url
                    } else {
                        // Without thumbnails, the card's first promo image whose content_format
                        // matches the 1280x720 background is used; if none matches, the url
                        // becomes empty.
                        cardModel.promo_images?.firstNotNullOfOrNull { thumb -> thumb.takeIf { it?.content_format == "BackgroundImage-1280x720" } }?.url
                    }
                } ?: ""
                // Branches are checked in order, so an upcoming or DRM-blocked episode never shows
                // completion or progress, and a finished one never shows a partial bar.
                overlay = when {
                    episode.isUpcoming() || episode.isUnavailableByDrm() -> {
                        val mUpcomingSubtitle = UpcomingStateBuilder(episode.ivi_release_info, wrapper, true).buildUpcomingState().mUpcomingSubtitle
                        mUpcomingSubtitle?.let { subtitle ->
                            EpisodeItemScreenState.Overlay.Upcoming(subtitle)
                        } ?: EpisodeItemScreenState.Overlay.None
                    }
                    watchTime?.finished == true -> {
                        val string = wrapper.getString(R.string.completed)
                        EpisodeItemScreenState.Overlay.Completed(string)
                    }
                   (watchTime?.watch_time ?: 0) > 0 -> {
                        val durationSecond = episode.durationSeconds
                        val progress = watchTime?.let { time ->
                            if (!time.finished) {
                                if (durationSecond > 0) {
                                    // Progress rounds up to a whole percent: 601 seconds watched
                                    // of 1200 gives 50.08, shown as 51.
                                    ceil(time.watch_time / durationSecond.toDouble() * 100).toInt()
                                } else {
                                    0
                                }
                            } else {
                                100//если фильм полностью просмотрен
                            }
                        } ?: 0
                        EpisodeItemScreenState.Overlay.Progress((progress))
                    }
                    else -> EpisodeItemScreenState.Overlay.None
                }

                // An episode is locked when it has no AVOD paid type, there are no purchases and
                // it is not upcoming; DRM unavailability locks it in every case.
                isLocked = ((!episode.content_paid_types.hasAvod()) &&
                        (!ArrayUtils.notEmpty(productOptions.purchases)) &&
                        (!episode.isUpcoming())) || episode.isUnavailableByDrm()
                this.isNowWatching = isNowWatching
            }
        }.toTypedArray()

        // The index follows the map's iteration order, which matches the episodes array built
        // above; indexOfFirst returns -1 when nothing matches, and that becomes null.
        state.currentEpisode = episodesMap.values.indexOfFirst { entry -> entry.episode.id == currentEpisodeId }.takeIf { it >= 0 }
        val isTablet = ScreenUtils.isWindowWidth600dp(wrapper)
        state.firstButton = model.homerSeason?.let { button ->
            ButtonsStateFactory.getButtonSubscription(isTablet, button)
        }
        // No second button is built when the subscription flag is null. A null or false
        // has_upcoming_episodes also gives null through getSubscribeButton.
        state.secondButton = model.isSubscribed?.let { isSubscribed ->
            ButtonsStateFactory.getSubscribeButton(isSubscribed = isSubscribed, hasUpcomingEpisodes = cardModel.has_upcoming_episodes == true, wrapper = wrapper, isFuture = true)
        }
        return state
    }

}

/*
 * Builds the list item state for one episode of a season. The constructor derives texts,
 * thumbnail, progress, a lock flag, a completion text and a watch-before text with an accent flag.
 * The episode must exist in the season, since every access goes through !!.
 */
package ru.valvonex.client.screens.state

import java.util.Date
import java.util.concurrent.TimeUnit
import kotlin.jvm.JvmField
import ru.valvonex.appcore.entity.ResourcesWrapper
import ru.valvonex.client.screens.viewmodel.RecyclerViewTypeImpl
import ru.valvonex.client.utils.PosterUtils
import ru.valvonex.models.content.ContentPaidType
import ru.valvonex.models.content.Season
import ru.valvonex.models.screen.state.SectionItemScreenState
import ru.valvonex.processor.Value
import ru.valvonex.screen.R
import ru.valvonex.utils.DateUtils

class FadingEpisodeState(
    episodeId: Int,
    seasonPosition: Int,
    season: Season,
    resourceWrapper: ResourcesWrapper,
    hasSubscription: Boolean
) : SectionItemScreenState() {
    @Value
    @JvmField
    var completedText: String = ""

    @Value
    @JvmField
    var watchBefore: String = ""

    @Value
    @JvmField
    var title: String

    @Value
    @JvmField
    var subtitle: String

    @Value
    @JvmField
    var thumbUrl: String? = null

    @Value
    @JvmField
    var progress: Int = 0

    @Value
    @JvmField
    var locked: Boolean = false

    @Value
    @JvmField
    var enabled: Boolean = false

    @Value
    @JvmField
    var isAccent: Boolean = false

    @Value
    @JvmField
    var seasonPosition: Int

    init {
        id = episodeId
        viewType = RecyclerViewTypeImpl.FADING_EPISODE_ITEM.getViewType()
        val episode = season.getEpisode(episodeId)
        title = resourceWrapper.getString(R.string.season_series, episode!!.episode)
        subtitle = episode!!.title
        thumbUrl = PosterUtils.getContentThumbUrl(episode)
        progress = episode!!.watchPercent
        // Locking needs two conditions: the episode passes neither hasAvod nor hasSvod together
        // with a subscription, and the season's getEpisode(0) is not purchased. For example, an
        // episode passing only hasSvod with hasSubscription false is locked unless getEpisode(0)
        // is purchased.
        if (!ContentPaidType.hasAvod(episode!!.content_paid_types) && (!ContentPaidType.hasSvod(episode.content_paid_types) || !hasSubscription)) {
            if (!season.getEpisode(0)!!.isPurchased) {
                locked = true
            }
        }
        if (episode!!.finished) {
            completedText = resourceWrapper.getString(R.string.content_completed)
        }
        enabled = true
        // A watch-before value of 0 skips this block, so watchBefore stays empty and isAccent
        // stays false.
        if (episode!!.getWatchBefore() != 0L) {
            // The accent is on when less than three days remain. A date 2 days ahead gives
            // 172,800,000 ms, which is below 259,200,000, so the accent is true. A date already
            // passed gives a negative difference and is accented too.
            isAccent = episode!!.getWatchBefore() - System.currentTimeMillis() < TimeUnit.DAYS.toMillis(3)
            watchBefore = resourceWrapper.getString(
                R.string.watch_before,
                DateUtils.getDateRuLocalTextWithoutZeros(Date(episode!!.getWatchBefore()))
            )
        }
        this.seasonPosition = seasonPosition
    }
}

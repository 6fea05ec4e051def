/*
 * Wraps one unfinished item's video, watch metrics and new-episode count, and derives flat
 * read-only values from them. Missing metrics fall back to 0, and missing ids, season, episode and
 * restriction fall back to -1. Release dates are parsed lazily once and drive the upcoming and
 * new-episode checks.
 */
package ru.valvonex.models.kotlinmodels.sheldon.unfinished.response

import java.util.Calendar

import kotlin.jvm.JvmField

import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.kotlinmodels.sheldon.common.ContentKind
import ru.valvonex.models.kotlinmodels.sheldon.common.SheldonVideo
import ru.valvonex.models.kotlinmodels.sheldon.common.WatchMetrics
import ru.valvonex.processor.Value
import ru.valvonex.utils.DateUtils

class UnfinishedContent : BaseValue() {
    @JvmField
    @Value
    var video: SheldonVideo? = null

    @JvmField
    @Value
    var metrics: WatchMetrics? = null

    @JvmField
    @Value(jsonKey = "new_episodes_count")
    var newEpisodesCount: Int? = null

    /**
     * Computed on first read and then cached, so a later change to video does not change it; a
     * value of 0 is treated below as no release date.
     */
    private val dateIntervalMin: Long by lazy {
        DateUtils.getTimestamp(
            DateUtils.parseShortIviDate(
                video?.iviReleaseDateIntervalMin
            )
        )
    }

    private val dateIntervalMax: Long by lazy {
        DateUtils.getTimestamp(
            DateUtils.parseShortIviDate(
                video?.iviReleaseDateIntervalMax
            )
        )
    }

    val watchTime: Int
        get() = metrics?.watchTime ?: 0

    val watchPercent: Int
        get() = metrics?.watchPercent ?: 0

    val episode: Int
        get() = video?.compilationData?.episode ?: -1

    val season: Int
        get() = video?.compilationData?.season ?: -1

    val compilationId: Int
        get() = video?.compilationData?.compilationId ?: -1

    val id: Int
        get() = video?.catalogueData?.id ?: -1

    val title: String?
        get() = video?.catalogueData?.title

    val genres: IntArray?
        get() = video?.catalogueData?.genres

    val restrict: Int
        get() = video?.catalogueData?.restrict ?: -1

    val years: IntArray?
        get() = video?.catalogueData?.years

    /**
     * Uses the compilation title unless it is null or blank, then falls back to the catalogue
     * title.
     */
    val compilationOrMovieTitle: String?
        get() = video?.compilationData?.compilationTitle.takeIf { !it.isNullOrBlank() } ?: title

    /**
     * True only for an unwatched episode of a compilation that is not upcoming and whose minimum
     * release date is less than 8 days ago; released 3 days ago gives true, and 9 days ago gives
     * false.
     */
    val isNewEpisode: Boolean
        get() = if (dateIntervalMin != 0L && watchTime == 0 && compilationId > 0 && !isUpcoming) {
            val calendar = Calendar.getInstance()
            calendar.timeInMillis = dateIntervalMin
            // 8 * 24 * 3600000 is 691200000 ms, which still fits in an Int.
            calendar.add(Calendar.MILLISECOND, 8 * 24 * 3600000) //8 дней
            val nowCalendar = Calendar.getInstance()
            nowCalendar.before(calendar)
        } else {
            false
        }

    /**
     * A fake video counts as upcoming only when it also has a minimum release date.
     */
    val isUpcoming: Boolean
        get() = video?.fake == true && dateIntervalMin != 0L

    val isVideo: Boolean
        get() = video?.kind == ContentKind.VIDEO

    val isVideoFromCompilation: Boolean
        get() = isVideo && compilationId > 0
}

/*
 * Turns a release interval, timestamps dateIntervalMin and dateIntervalMax with zero treated as
 * absent, into short date badges, and formats watch durations. getDateShieldState sorts the
 * interval into a DateShieldState. getMovieDateShield and getCompilationDateShield then map that
 * state to a string resource or to the formatted date, giving null for Undefined.
 * getCompilationReleaseInfo picks which compilation's interval to classify, and no method keeps
 * state between calls.
 */
package ru.valvonex.client.shields

import ru.valvonex.client.R
import java.util.Date
import ru.valvonex.models.content.IReleaseInfoHolder
import ru.valvonex.models.content.IReleaseInfoWrapper
import ru.valvonex.models.content.LastWatchedVideo
import ru.valvonex.tools.StringResourceWrapper
import ru.valvonex.utils.DateUtils

object DateShieldFactory {

    /**
     * Result of classifying an interval; only Date carries text, already formatted, so callers
     * need no date logic.
     */
    sealed interface DateShieldState {
        object Undefined : DateShieldState
        object Today : DateShieldState
        object Tomorrow : DateShieldState
        data class Date(@JvmField val date: String?) : DateShieldState
        object Soon : DateShieldState
    }

    /**
     * Movie badges show the formatted date bare; every other state except Undefined becomes a
     * fixed resource string.
     */
    @JvmStatic
    fun getMovieDateShield(releaseInfo: IReleaseInfoWrapper?, resources: StringResourceWrapper): String? =
        getDateShieldState(releaseInfo).let { state ->
            when (state) {
                is DateShieldState.Undefined -> null
                is DateShieldState.Today -> resources.getString(R.string.date_shield_today)
                is DateShieldState.Tomorrow -> resources.getString(R.string.date_shield_tomorrow)
                is DateShieldState.Date -> state.date
                is DateShieldState.Soon -> resources.getString(R.string.date_shield_soon)
            }
        }

    @JvmStatic
    fun getCompilationDateShield(releaseInfo: IReleaseInfoWrapper?, resources: StringResourceWrapper): String? =
        getDateShieldState(releaseInfo).let { state ->
            when (state) {
                is DateShieldState.Undefined -> null
                is DateShieldState.Today -> resources.getString(R.string.date_shield_compilation_today)
                is DateShieldState.Tomorrow -> resources.getString(R.string.date_shield_compilation_tomorrow)
                is DateShieldState.Date -> state.date?.let {
                    // The date goes into a compilation pattern; a null date skips the lookup and
                    // yields null.
                    resources.getString(R.string.date_shield_compilation_date, it)
                }
                is DateShieldState.Soon -> resources.getString(R.string.date_shield_coming_soon)
            }
        }

    /**
     * Scans compilations in array order and returns the first releaseInfo that qualifies, so
     * earlier items win; a null array or no match gives null.
     */
    @JvmStatic
    fun getCompilationReleaseInfo(compilations: Array<IReleaseInfoHolder>?, movieHasReleaseInfo: Boolean): IReleaseInfoWrapper? {
        compilations?.forEach { item ->
            val compilationInfo = item.releaseInfo
            // When the movie has its own release info, a compilation qualifies only if
            // DateUtils.isPast is false for at least one bound; otherwise any positive
            // dateIntervalMin is enough.
            val hasReleaseInfo = if (movieHasReleaseInfo) {
                !DateUtils.isPast(compilationInfo.dateIntervalMin) || !DateUtils.isPast(compilationInfo.dateIntervalMax)
            } else {
                compilationInfo.dateIntervalMin > 0
            }
            if (hasReleaseInfo) {
                return compilationInfo
            }
        }
        return null
    }

    @JvmStatic
    fun getDateShieldState(releaseInfo: IReleaseInfoWrapper?): DateShieldState {
        // Undefined when there is no info, both bounds are zero, or only the lower bound is set
        // and DateUtils.isPast holds for it.
        if (releaseInfo == null || releaseInfo.dateIntervalMin == 0L && releaseInfo.dateIntervalMax == 0L ||
            releaseInfo.dateIntervalMax == 0L && DateUtils.isPast(releaseInfo.dateIntervalMin)
        ) {
            return DateShieldState.Undefined
        }

        // A single date, with the upper bound zero, becomes Today, Tomorrow or the DateUtils date
        // text, checked in that order.
        if (releaseInfo.dateIntervalMin > 0 && releaseInfo.dateIntervalMax == 0L) {
            val dateIntervalMin = releaseInfo.dateIntervalMin
            return when {
                DateUtils.isPast(dateIntervalMin) -> DateShieldState.Undefined
                DateUtils.isToday(dateIntervalMin) -> DateShieldState.Today
                DateUtils.isTomorrow(dateIntervalMin) -> DateShieldState.Tomorrow
                else -> DateShieldState.Date(DateUtils.getDateRuLocalTextWithoutZeros(Date(dateIntervalMin)))
            }
        } else if (releaseInfo.dateIntervalMin > 0 && releaseInfo.dateIntervalMax > 0) {
            // Both bounds set means a range, shown as Soon until DateUtils.isPast holds for the
            // upper bound.
            return if (DateUtils.isPast(releaseInfo.dateIntervalMax)) {
                DateShieldState.Undefined
            } else {
                DateShieldState.Soon
            }
        }
        // Remaining cases, such as a zero lower bound with a positive upper bound, or negative
        // values, end here as Undefined.
        return DateShieldState.Undefined
    }

    /**
     * A compilation's length as its season count ("3 seasons", the seasons plural the content
     * screen uses); null without a positive count.
     */
    @JvmStatic
    fun getReadableDurationForCompilation(seasonsCount: Int?, resources: StringResourceWrapper): String? =
        seasonsCount?.takeIf { it > 0 }?.let { resources.getQuantityString(R.plurals.seasons, it, it) }

    /**
     * A duration in seconds as hours and minutes (at least 1 minute; 5400 gives 1 h 30 min, under
     * an hour minutes alone). isLeft words it as the time left to watch, as createFooter does.
     */
    @JvmStatic
    fun getReadableDurationWithHours(resources: StringResourceWrapper, seconds: Int, isLeft: Boolean): String {
        val minutes = maxOf(seconds / 60, 1)
        val hours = minutes / 60
        val restMinutes = minutes % 60
        // The isLeft branch passes the numbers into pattern strings; the other uses plural
        // resources so each unit word agrees with its count.
        return if (isLeft) when {
            hours > 0 && restMinutes > 0 -> resources.getString(R.string.left_to_watching_video_hour_and_min, hours, restMinutes)
            hours > 0 -> resources.getString(R.string.left_to_watching_video_hour, hours)
            else -> resources.getString(R.string.left_to_watching_video_min, minutes)
        } else when {
            hours > 0 && restMinutes > 0 ->
                "${resources.getQuantityString(R.plurals.hours, hours, hours)} ${resources.getQuantityString(R.plurals.minutes, restMinutes, restMinutes)}"
            hours > 0 -> resources.getQuantityString(R.plurals.hours, hours, hours)
            else -> resources.getQuantityString(R.plurals.minutes, minutes, minutes)
        }
    }

    /**
     * Builds the remaining-time line from the first localization's duration minus watch_time, in
     * seconds; without a duration it returns null even when addVideosPrefix is set.
     */
    @JvmStatic
    fun createFooter(resources: StringResourceWrapper, lastWatchedVideo: LastWatchedVideo, addVideosPrefix: Boolean): String? {
        var subtitle: String? = null
        val duration = lastWatchedVideo.localizations?.firstOrNull()?.duration

        if (duration != null) {
            val leftToWatchSecond = (duration - lastWatchedVideo.watch_time)
            val leftToWatchMin = leftToWatchSecond / 60
            val leftToWatchHour = leftToWatchSecond / 3600
            // Minutes beyond whole hours: 3700 seconds left gives 61 minutes, 1 hour and 1 spare
            // minute.
            val leftToWatchMinWithoutHour = leftToWatchMin - leftToWatchHour * 60

            // Exactly zero seconds left leaves subtitle null.
            if (leftToWatchSecond != 0) {
                subtitle = when {
                    // 3700 s gives hour_and_min(1, 1); 3600 s gives 60 minutes, fails >60 and
                    // takes the hour-only string; 30 s or any negative remainder gives under 1
                    // minute and shows 1.
                    leftToWatchMin > 60 && leftToWatchMinWithoutHour > 0 ->
                        resources.getString(R.string.left_to_watching_video_hour_and_min, leftToWatchHour, leftToWatchMinWithoutHour)
                    leftToWatchMin >= 60 ->
                        resources.getString(R.string.left_to_watching_video_hour, leftToWatchHour)
                    leftToWatchMin < 1 ->
                        resources.getString(R.string.left_to_watching_video_min, 1)
                    else ->
                        resources.getString(R.string.left_to_watching_video_min, leftToWatchMin)
                }
            }

            if (addVideosPrefix) {
                // The prefix is applied even when no time text was made, with an empty string in
                // its place.
                subtitle = resources.getString(R.string.prefix_video, subtitle ?: "")
            }
        }
        return subtitle
    }
}

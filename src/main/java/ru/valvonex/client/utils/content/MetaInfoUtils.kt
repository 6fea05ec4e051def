/*
 * Formats content-card metadata: season or episode counts, video length, the rating value and its
 * text, and the title image URL with its size segment.
 */
package ru.valvonex.client.utils.content

import ru.valvonex.appcore.entity.ResourcesWrapper
import ru.valvonex.client.R
import ru.valvonex.client.extensions.content.isAvailable
import ru.valvonex.client.extensions.content.isVirtualSeason
import ru.valvonex.client.utils.PosterUtils
import ru.valvonex.models.ContentCardTitleImage
import ru.valvonex.models.content.ContentCardSeason
import ru.valvonex.models.content.Rating
import ru.valvonex.tools.StringResourceWrapper
import ru.valvonex.utils.ScreenUtils

object MetaInfoUtils {

    /**
     * Episodes are summed over every available season, virtual ones included, but seasons are
     * counted only when they are available and not virtual. A single available virtual season of
     * 10 episodes gives the episode plural for 10, two real seasons give the season plural for 2,
     * and null or no available seasons give null.
     */
    fun getDurationForCompilation(seasons: Array<ContentCardSeason>?, stringResourceWrapper: StringResourceWrapper): String? {
        return seasons?.let { listSeasons ->
            val episodeCount = listSeasons.sumOf {
                if (it.isAvailable()) it.episode_count else 0
            }
            listSeasons.count { it.isAvailable() && !it.isVirtualSeason() }?.run {
                when {
                    this > 0 ->
                        stringResourceWrapper.getQuantityString(R.plurals.season_plurals, this, this)
                    episodeCount > 0 ->
                        stringResourceWrapper.getQuantityString(R.plurals.episode_plurals, episodeCount, episodeCount)
                    else ->
                        null
                }
            }
        }
    }

    /**
     * Duration is in seconds. 5400 gives 90 minutes, which is 1 hour with 30 left, so the
     * hours-and-minutes form; 7200 gives hours only. 3600 is exactly 60 minutes, which is not
     * above 60, so it falls to the minutes form. 45 gives seconds, and 0 or null gives null.
     */
    fun getDurationForVideo(duration: Int?, stringResourceWrapper: StringResourceWrapper): String? {
        return duration?.run {
            val minutes = this / 60
            val hours = minutes / 60
            val remainingMinutes = minutes - hours * 60
            when {
                this == 0 ->
                    null
                minutes > 60 && remainingMinutes > 0 ->
                    stringResourceWrapper.getString(R.string.item_duration_h_m, hours, remainingMinutes)
                minutes > 60 ->
                    stringResourceWrapper.getString(R.string.item_duration_h, hours)
                minutes >= 1 ->
                    stringResourceWrapper.getString(R.string.item_duration_m, minutes)
                else ->
                    stringResourceWrapper.getString(R.string.item_duration_s, this)
            }
        }
    }

    /**
     * Возвращает рейтинг ready.main, если он положителен, иначе defaultRating
     */
    fun getIviRatingByBusinessLogic(rating: Rating?, defaultRating: Float): Float {
        return if (rating?.ready?.main != null) {
            if (rating.ready.main > 0) {
                rating.ready.main
            } else {
                defaultRating
            }
        } else {
            defaultRating
        }
    }

    fun getTitleImageUrl(isChild: Boolean, resourcesWrapper: ResourcesWrapper, titleAreas: Array<ContentCardTitleImage>?): String? {
        // Only the first title area is used. A missing area, one flagged hide_title_image_in_cc or
        // one without a url gives null; otherwise the url gets a size segment, with the child case
        // checked before the wide-window case, followed by the compression level.
        return titleAreas?.let { it ->
            return it
                .getOrNull(0)
                ?.let { titleImage ->
                    if (titleImage.hide_title_image_in_cc) null else titleImage
                }
                ?.let { validTitleImage ->
                    validTitleImage.url?.let { url ->
                        val res = when {
                            isChild -> "/x192/"
                            ScreenUtils.isWindowWidth600dp(resourcesWrapper) -> "/x200/"
                            else -> "/x124/"
                        }
                        url + res + PosterUtils.getImageCompressionLevel(true)
                    }
                }
        }
    }

    fun formatRating(rating: Float): String? {
        // Zero, negative values and NaN give the dash placeholder. Otherwise 8.456 becomes "8,456"
        // and is cut to three characters, giving "8,4".
        return if (0 < rating) {
            val value = rating.toString().replace(".", ",")
            if (value.length >= 3) value.substring(0, 3) else "$value,0"
        } else {
            "–,–"
        }
    }
}

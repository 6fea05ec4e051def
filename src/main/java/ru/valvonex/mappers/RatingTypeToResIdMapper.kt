/*
 * Maps each rating threshold option to the string resource id of its label; visible only inside
 * this module.
 */
package ru.valvonex.mappers

import androidx.annotation.StringRes
import ru.valvonex.models.filter.FilterType
import ru.valvonex.client.R

internal object RatingTypeToResIdMapper {
    /**
     * Covers four thresholds, OVER_9 down to OVER_6, with one resource each.
     */
    @StringRes
    fun map(rating: FilterType.Rating): Int = when (rating) {
        FilterType.Rating.OVER_9 -> R.string.rating_filter_over_nine
        FilterType.Rating.OVER_8 -> R.string.rating_filter_over_eight
        FilterType.Rating.OVER_7 -> R.string.rating_filter_over_seven
        FilterType.Rating.OVER_6 -> R.string.rating_filter_over_six
    }
}

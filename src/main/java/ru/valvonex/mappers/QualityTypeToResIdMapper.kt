/*
 * Maps each quality filter option, UHD and HAS_5_1, to its label string resource id; visible only
 * inside the module.
 */
package ru.valvonex.mappers

import androidx.annotation.StringRes
import ru.valvonex.models.filter.FilterType
import ru.valvonex.client.R

internal object QualityTypeToResIdMapper {
    @StringRes
    fun map(quality: FilterType.Quality): Int = when (quality) {
        FilterType.Quality.UHD -> R.string.uhd
        FilterType.Quality.HAS_5_1 -> R.string.five_one
    }
}

/*
 * Maps each additional filter option to a string resource id, in two forms: a title form and a
 * plain name form.
 */
package ru.valvonex.mappers

import androidx.annotation.StringRes
import ru.valvonex.models.filter.FilterType
import ru.valvonex.client.R

object AdditionalFilterTypeToResIdMapper {

    /**
     * Title form. It differs from mapToName only for FREE_OR_SUBSCRIPTION, which gets
     * filter_free_title instead of filter_free.
     */
    @StringRes
    fun mapToAdditionalName(additional: FilterType.Additional): Int = when (additional) {
        FilterType.Additional.ORIGINAL_LANGUAGE -> R.string.filter_original
        FilterType.Additional.FREE_OR_SUBSCRIPTION -> R.string.filter_free_title
        FilterType.Additional.SUBTITLES -> R.string.subtitles
        FilterType.Additional.DOWNLOADABLE -> R.string.downloads
        FilterType.Additional.UZ_SUBTITLES -> R.string.uzbek_subtitles
    }

    /**
     * This when expression has no else branch and must cover every option, so a new option must
     * also be added to mapToAdditionalName.
     */
    @StringRes
    fun mapToName(additional: FilterType.Additional): Int = when (additional) {
        FilterType.Additional.ORIGINAL_LANGUAGE -> R.string.filter_original
        FilterType.Additional.FREE_OR_SUBSCRIPTION -> R.string.filter_free
        FilterType.Additional.SUBTITLES -> R.string.subtitles
        FilterType.Additional.DOWNLOADABLE -> R.string.downloads
        FilterType.Additional.UZ_SUBTITLES -> R.string.uzbek_subtitles
    }
}

/*
 * Decides whether localization and subtitle choices are offered. It returns false when subtitles
 * are unsupported, when the first non-null localization has no localizationType, or when the two
 * arrays together hold nothing. Otherwise it returns true.
 */
package ru.valvonex.client.tv.ui.utils

import ru.valvonex.models.content.DescriptorLocalization
import ru.valvonex.models.content.Subtitle
import ru.valvonex.utils.ArrayUtils

object PlayerUtils {

    @JvmStatic
    fun isLocalizationsSubtitlesEnabled(
        localizations: Array<DescriptorLocalization>?,
        subtitles: Array<Subtitle>?,
        subtitlesUnsupported: Boolean,
    ): Boolean = when {
        subtitlesUnsupported -> false
        ArrayUtils.getFirstNotNull(localizations)?.localizationType == null -> false
        ArrayUtils.size(localizations) + ArrayUtils.size(subtitles) <= 0 -> false
        else -> true
    }
}

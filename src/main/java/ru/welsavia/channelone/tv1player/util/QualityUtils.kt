/*
 * Converts a playback quality between its enum form and a stored string, and builds the list of
 * selectable qualities from a stream's video properties. Saving writes one string under
 * KEY_QUALITY in a private preferences file, and reading maps it back. The two when-blocks must
 * stay in step: a string that is written but not recognised on read comes back as Auto.
 * qualityMapper does not use the stored value.
 */
package ru.welsavia.channelone.tv1player.util

import android.content.Context
import android.content.SharedPreferences

import ru.welsavia.channelone.tv1player.entities.Quality
import ru.welsavia.channelone.tv1player.entities.VideoProperties

object QualityUtils {

    private const val SHARED_PREFERENCES_NAME = "quality_info"

    private const val KEY_QUALITY = "quality"

    private fun getSharedPreferences(
        context: Context
    ): SharedPreferences {
        return context.getSharedPreferences(
            SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE
        )
    }

    /**
     * Any value not listed, including Quality.Auto, is stored as "Auto". apply() writes in the
     * background and returns no result or failure.
     */
    fun saveToSharedPreferences(context: Context, quality: Quality) {
        val qualityString = when (quality) {
            Quality.q1080p -> "1080p"
            Quality.q720p -> "720p"
            Quality.q480p -> "480p"
            Quality.q360p -> "360p"
            Quality.q240p -> "240p"
            else -> "Auto"
        }
        getSharedPreferences(context).edit().putString(KEY_QUALITY, qualityString).apply()
    }

    // "High", "Middle" and "Low" are legacy stored values mapped onto the current qualities
    fun getFromSharedPreferences(context: Context): Quality = when (
        getSharedPreferences(context).getString(
            KEY_QUALITY, ""
        )) {
        "1080p" -> Quality.q1080p
        "720p" -> Quality.q720p
        "480p" -> Quality.q480p
        "360p" -> Quality.q360p
        "240p" -> Quality.q240p
        "High" -> Quality.q1080p
        "Middle" -> Quality.q480p
        "Low" -> Quality.q360p
        else -> Quality.Auto
    }

    /**
     * Yields one quality per input entry, in input order, with no de-duplication, then appends
     * Auto. An empty list yields just [Auto].
     */
    fun qualityMapper(videoPropertiesList: List<VideoProperties>): List<Quality> {
        val mutableListOfQuality =
            videoPropertiesList.map { properties ->
                val aspectRatio =
                    AspectRatioUtil.getAspectRatio(height = properties.height, width = properties.width)
                // Both bounds are inclusive. Inside them the first matching branch wins, with
                // larger sizes checked first, so height 720 with width 1080 gives q1080p.
                // Unmatched sizes fall to q240p.
                if (aspectRatio >= 1.2 && aspectRatio <= 1.78) {
                    when {
                        properties.height == 1080 || properties.width == 1080 -> Quality.q1080p
                        properties.height == 720 || properties.width == 720 -> Quality.q720p
                        properties.height == 480 || properties.width == 480 -> Quality.q480p
                        properties.height == 360 || properties.width == 360 -> Quality.q360p
                        else -> Quality.q240p
                    }
                } else {
                    // Outside the ratio range, smaller dimensions select the qualities instead:
                    // for example, height 180 gives q720p and 270 gives q1080p.
                    when {
                        properties.height == 270 || properties.width == 270 -> Quality.q1080p
                        properties.height == 180 || properties.width == 180 -> Quality.q720p
                        properties.height == 120 || properties.width == 120 -> Quality.q480p
                        properties.height == 90 || properties.width == 90 -> Quality.q360p
                        else -> Quality.q240p
                    }
                }
            }.toMutableList()

        mutableListOfQuality.add(Quality.Auto)

        return mutableListOfQuality
    }
}

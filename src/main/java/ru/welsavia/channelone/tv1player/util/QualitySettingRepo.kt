/*
 * Holds the app-wide chosen quality preset and maps a quality's bitrate to a Russian low, medium
 * or high label. savedQuality starts as autoQuality and changes only through
 * saveDefaultQualityPreset, held in memory.
 */
package ru.welsavia.channelone.tv1player.util

import ru.welsavia.channelone.tv1player.entities.Quality

object QualitySettingRepo {
    const val LOW_QUALITY_BITRATE = 614400
    const val HIGH_QUALITY_BITRATE = 1228800

    val autoQuality = Quality(
        "Автоматически",
        0,
        0,
        -1L,
        true
    )

    var savedQuality = autoQuality


    // A missing selection is reported as high quality
    fun getSelectedQualityDescription(selectedQuality: Quality?): String {
        when {
            selectedQuality == null -> {
                return "высокое"
            }

            // A bitrate of exactly 614400 counts as low, 614401 through 1228800 is medium, and
            // anything larger is high.
            selectedQuality.bitrate <= LOW_QUALITY_BITRATE -> {

                return "низкое"
            }

            selectedQuality.bitrate in (LOW_QUALITY_BITRATE + 1)..HIGH_QUALITY_BITRATE -> {
                return "среднее"
            }
            else -> {
                return "высокое"
            }
        }
    }

    fun saveDefaultQualityPreset(quality: Quality) {
        savedQuality = quality
    }
}

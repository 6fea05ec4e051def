package ru.valvonex.download.quality

import ru.valvonex.models.format.ContentQuality

/**
 * The one resolver the download module provides: code 51 is HD 720, 50 and any other code the
 * default download quality, SUPER_HIGH.
 */
class DownloadQualityResolver private constructor() : IDownloadQualityResolver {

    override fun getContentQuality(quality: Int): ContentQuality = when (quality) {
        51 -> ContentQuality.HD_720
        50 -> ContentQuality.SUPER_HIGH
        else -> DEFAULT_QUALITY
    }

    companion object {
        private val DEFAULT_QUALITY = ContentQuality.SUPER_HIGH

        @JvmField
        val instance: DownloadQualityResolver = DownloadQualityResolver()
    }
}

package ru.valvonex.download.quality

import ru.valvonex.models.format.ContentQuality

/**
 * Maps the quality code stored with a download to its content quality.
 */
interface IDownloadQualityResolver {
    fun getContentQuality(quality: Int): ContentQuality
}

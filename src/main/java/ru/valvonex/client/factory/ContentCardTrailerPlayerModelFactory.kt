package ru.valvonex.client.factory

import ru.valvonex.client.player.EmbeddedPlayerModel
import ru.valvonex.models.content.ContentCardBackground
import ru.valvonex.models.format.DashAdaptive
import ru.valvonex.models.format.Mp4

object ContentCardTrailerPlayerModelFactory {
    /**
     * Array order is the priority order; built once, on first access.
     */
    internal val mFormatPriorities by lazy {
        arrayOf(
            DashAdaptive.SUPER_HIGH.Name,
            Mp4.HIGH.Name,
            Mp4.LOW.Name,
            Mp4.SUPER_HIGH.Name,

            DashAdaptive.HD_720.Name,
            Mp4.HD_720.Name,

            DashAdaptive.HD_1080.Name,
            Mp4.HD_1080.Name
        )
    }

    /**
     * The player model of the background's first video file in [mFormatPriorities] order (DASH
     * when adaptive, else MP4, no DRM), from [startPosition] ms and cached under the background id
     * and format; null when no file has one of those formats.
     */
    fun create(contentCardBackground: ContentCardBackground, startPosition: Long): EmbeddedPlayerModel? {
        val file = mFormatPriorities.firstNotNullOfOrNull { format ->
            contentCardBackground.background_video?.firstOrNull { it.content_format.equals(format, ignoreCase = true) }
        } ?: return null
        return EmbeddedPlayerModel(
            playerStreamArray = arrayOf(
                EmbeddedPlayerModel.PlayerStream(
                    originalContentFormat = file.content_format,
                    container = if (file.is_adaptive) EmbeddedPlayerModel.Container.DASH else EmbeddedPlayerModel.Container.MP4,
                    drmType = EmbeddedPlayerModel.DrmType.NONE,
                    licenseUrl = null,
                    url = file.url,
                )
            ),
            seekToPositionMs = startPosition,
            customCacheKey = "${contentCardBackground.additional_data_id}${file.content_format}",
        )
    }
}

package ru.valvonex.client.factory

import ru.valvonex.client.player.EmbeddedPlayerModel
import ru.valvonex.models.tv.TvStream

class BroadcastPlayerModelFactory {
    companion object {
        fun create(
            streams: Array<TvStream>,
            startStreamIndex: Int,
            fromPosition: Int,
            autoPlay: Boolean,
            isLive: Boolean,
            useSecure: Boolean,
            duration: Long
        ): EmbeddedPlayerModel {
            // Order is kept, so startStreamIndex points at the same stream in both arrays.
            val playerStreams = streams.map { it.convertToEmbeddedPlayerStream() }.toTypedArray()

            return EmbeddedPlayerModel(
                playerStreamArray = playerStreams,
                startStreamIndex = startStreamIndex,
                fromPosition = fromPosition,
                isLive = isLive,
                useSecure = useSecure,
                duration = duration,
                autoPlay = autoPlay
            )
        }

        private fun TvStream.convertToEmbeddedPlayerStream(): EmbeddedPlayerModel.PlayerStream {
            return EmbeddedPlayerModel.PlayerStream(
                originalContentFormat = content_format,
                container = when (container) {
                    "TVDASH" -> EmbeddedPlayerModel.Container.DASH
                    "TVHLS" -> EmbeddedPlayerModel.Container.HLS
                    else -> EmbeddedPlayerModel.Container.NONE
                },
                drmType = when (drm_type) {
                    "WVSRA" -> EmbeddedPlayerModel.DrmType.MDRM
                    else -> EmbeddedPlayerModel.DrmType.NONE
                },
                licenseUrl = licenseServerUrl,
                url = url,
            )
        }
    }
}

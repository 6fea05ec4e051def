package ru.valvonex.client.factory

import ru.valvonex.client.player.EmbeddedPlayerModel
import ru.valvonex.models.tv.TvStream

class BroadcastPlayerModelFactory {
    companion object {
        /**
         * The broadcast's streams, each tried up to maxTries times for oneTryTimeoutMs (seconds, as
         * the version parameters give it), from fromPositionMs; isStartPlayback starts it when ready.
         * Only a record is played as recorded video (the player may cache it); anything else is live.
         */
        fun create(
            broadcastStreams: Array<TvStream>,
            oneTryTimeoutMs: Int,
            maxTries: Int,
            isPreview: Boolean,
            isRecord: Boolean,
            isStartPlayback: Boolean,
            fromPositionMs: Long
        ): EmbeddedPlayerModel {
            // Order is kept, so stream indexes match in both arrays.
            val playerStreams = broadcastStreams.map { it.convertToEmbeddedPlayerStream() }.toTypedArray()

            return EmbeddedPlayerModel(
                playerStreamArray = playerStreams,
                oneTryTimeoutSec = oneTryTimeoutMs,
                numberOfTries = maxTries,
                shouldStartWhenReady = isStartPlayback,
                seekToPositionMs = fromPositionMs,
                isLive = !isRecord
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

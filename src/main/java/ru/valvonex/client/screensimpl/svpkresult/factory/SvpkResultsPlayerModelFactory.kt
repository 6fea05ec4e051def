package ru.valvonex.client.screensimpl.svpkresult.factory

import ru.valvonex.client.player.EmbeddedPlayerModel

object SvpkResultsPlayerModelFactory {

    /**
     * Builds a model with one MP4 stream, no DRM and height 480 for the given url. A null url is
     * passed through unchanged.
     */
    fun create(url: String?): EmbeddedPlayerModel {
        return EmbeddedPlayerModel(
            streams = arrayOf(
                EmbeddedPlayerModel.PlayerStream(
                    id = "",
                    container = EmbeddedPlayerModel.Container.MP4,
                    drm = EmbeddedPlayerModel.DrmType.NONE,
                    drmData = null,
                    url = url,
                    urlBySegment = null,
                    urlByChunk = null,
                    bitrate = 0L,
                    assetBitrate = 0L,
                    height = 480,
                    audioTrackId = null
                )
            ),
            curStream = 1,
            startPosition = 1,
            isDownloaded = false,
            needToUpdateProgressInDatabase = true,
            canShowSeason = true,
            price = url,
        )
    }
}

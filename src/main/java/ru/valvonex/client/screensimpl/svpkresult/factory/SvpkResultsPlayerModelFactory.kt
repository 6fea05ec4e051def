package ru.valvonex.client.screensimpl.svpkresult.factory

import ru.valvonex.client.player.EmbeddedPlayerModel

object SvpkResultsPlayerModelFactory {

    /**
     * Builds a model with one MP4 stream and no DRM for the given url. A null url is passed through
     * unchanged.
     */
    fun create(url: String?): EmbeddedPlayerModel {
        return EmbeddedPlayerModel(
            playerStreamArray = arrayOf(
                EmbeddedPlayerModel.PlayerStream(
                    originalContentFormat = "",
                    container = EmbeddedPlayerModel.Container.MP4,
                    drmType = EmbeddedPlayerModel.DrmType.NONE,
                    licenseUrl = null,
                    url = url,
                )
            ),
        )
    }
}

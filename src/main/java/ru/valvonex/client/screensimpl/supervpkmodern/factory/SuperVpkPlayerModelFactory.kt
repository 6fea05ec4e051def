package ru.valvonex.client.screensimpl.supervpkmodern.factory

import ru.valvonex.client.player.EmbeddedPlayerModel

/**
 * Builds the player model of the screen's background video.
 */
object SuperVpkPlayerModelFactory {

    /**
     * One MP4 stream with no DRM for the url, repeated and cached under the url, as the full-screen
     * super VPK video is.
     */
    fun createByUrl(url: String): EmbeddedPlayerModel =
        EmbeddedPlayerModel(
            playerStreamArray = arrayOf(
                EmbeddedPlayerModel.PlayerStream(
                    originalContentFormat = "",
                    container = EmbeddedPlayerModel.Container.MP4,
                    drmType = EmbeddedPlayerModel.DrmType.NONE,
                    licenseUrl = null,
                    url = url,
                )
            ),
            shouldRepeat = true,
            customCacheKey = url,
        )
}

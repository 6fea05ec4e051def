/*
 * Wraps a single video URL into a player model that has one MP4 stream with no DRM, plays unmuted
 * and repeats.
 */
package ru.valvonex.client.screensimpl.supervpkfullscreenwithvideo.factory

import androidx.compose.runtime.internal.StabilityInferred
import ru.valvonex.client.player.EmbeddedPlayerModel

@StabilityInferred(parameters = 0)
object SvpkFullScreenWithVideoPlayerModelFactory {
    @JvmStatic
    fun create(url: String): EmbeddedPlayerModel {
        // The URL is also used as the custom cache key, so calls with the same URL produce the
        // same key.
        return EmbeddedPlayerModel(
            arrayOf(
                EmbeddedPlayerModel.PlayerStream(
                    "",
                    EmbeddedPlayerModel.Container.MP4,
                    EmbeddedPlayerModel.DrmType.NONE,
                    null,
                    url,
                ),
            ),
            1,
            5,
            isMuted = false,
            shouldRepeat = true,
            customCacheKey = url,
        )
    }
}

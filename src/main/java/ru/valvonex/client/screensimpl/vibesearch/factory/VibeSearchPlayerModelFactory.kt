/*
 * Each call builds a new embedded player model whose single stream points at a fixed loader video,
 * so callers never share player state.
 */
package ru.valvonex.client.screensimpl.vibesearch.factory

import ru.valvonex.client.player.EmbeddedPlayerModel

object VibeSearchPlayerModelFactory {
    @JvmStatic
    fun create(): EmbeddedPlayerModel {
        val stream = EmbeddedPlayerModel.PlayerStream(
            "",
            EmbeddedPlayerModel.Container.MP4,
            EmbeddedPlayerModel.DrmType.NONE,
            null,
            "https://api.streaming.example/louvre/vibe_loader_video",
        )
        // The stream is a single MP4 with no DRM and starts muted.
        return EmbeddedPlayerModel(
            playerStreamArray = arrayOf(stream),
            isMuted = true,
        )
    }
}

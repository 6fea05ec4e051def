package ru.valvonex.client.screensimpl.screensendsubscriptioninvitationresult.factory

import ru.valvonex.client.player.EmbeddedPlayerModel

/**
 * Builds a muted, looping, square (1:1) animation with controls hidden and no DRM; the same file
 * path serves as both the playback source and the overlay.
 */
object SendSubscriptionInvitationPlayerModelFactory {

    @JvmStatic
    fun create(): EmbeddedPlayerModel =
        EmbeddedPlayerModel(
            streams = arrayOf(
                EmbeddedPlayerModel.PlayerStream(
                    url = "",
                    container = EmbeddedPlayerModel.Container.MP4,
                    drmType = EmbeddedPlayerModel.DrmType.NONE,
                    drm = null,
                    playbackFilePath = "https://api.media.example/louvre/svpk_result_success_animation",
                )
            ),
            aspectRatioWidth = 1,
            aspectRatioHeight = 1,
            isSoundEnabled = false,
            isControlsVisible = false,
            loop = true,
            overlayFilePath = "https://api.media.example/louvre/svpk_result_success_animation"
        )
}

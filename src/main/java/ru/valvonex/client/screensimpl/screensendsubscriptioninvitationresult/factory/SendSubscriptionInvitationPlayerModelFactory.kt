/*
 * Produces a player model holding exactly one MP4 stream at a fixed address with no license URL,
 * so callers get a complete configuration without passing anything in.
 */
package ru.valvonex.client.screensimpl.screensendsubscriptioninvitationresult.factory

import ru.valvonex.client.player.EmbeddedPlayerModel

/**
 * Builds a muted, looping animation with no DRM.
 */
object SendSubscriptionInvitationPlayerModelFactory {

    @JvmStatic
    fun create(): EmbeddedPlayerModel =
        EmbeddedPlayerModel(
            playerStreamArray = arrayOf(
                EmbeddedPlayerModel.PlayerStream(
                    originalContentFormat = "",
                    container = EmbeddedPlayerModel.Container.MP4,
                    drmType = EmbeddedPlayerModel.DrmType.NONE,
                    licenseUrl = null,
                    url = "https://api.media.example/louvre/svpk_result_success_animation",
                )
            ),
            isMuted = true,
            shouldRepeat = true,
        )
}

/*
 * Declares the controls for IMA ad playback: set the session stage and player view, start an ad
 * from a VAST URL or from inline VAST data, then pause, resume or stop it.
 */
package ru.valvonex.player.ima

import ru.valvonex.player.adv.AdvBlock
import ru.valvonex.player.model.PlayerView
import ru.valvonex.player.session.PlaybackInfoProvider
import ru.valvonex.player.session.SessionStage

interface ImaController : PlaybackInfoProvider {
    fun setStage(stage: SessionStage)
    fun stop()

    /**
     * Both play methods take the same advId, duration and position and differ only in where the
     * VAST comes from.
     */
    fun playImaAdvWithUrl(advId: Int, duration: Float, position: Int, url: String)
    fun playImaAdvWithLocalVast(advId: Int, duration: Float, position: Int, vastData: String)
    fun isImaStartedMedia(): Boolean
    fun pause()
    fun resume()

    fun setImaListener(listener: AdvBlock?)

    fun setPlayerView(playerView: PlayerView?)
}

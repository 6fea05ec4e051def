package ru.valvoro.ctc_android_adsdk

/**
 * Hears the ad player (PlayerLayerView): its state, whether it plays, and its times in seconds.
 */
interface PlayerLayerViewDelegate {
    fun playerStateDidChanged(player: PlayerLayerView, state: PlayerState)

    fun playerIsPlaying(player: PlayerLayerView, playing: Boolean)

    fun playerPlayTimeDidChange(player: PlayerLayerView, currentTime: Double, totalTime: Double)

    fun playerLoadedTimeDidChange(player: PlayerLayerView, loadedDuration: Double, totalDuration: Double)

    fun playerBitrateChanged(player: PlayerLayerView, oldBitrate: Double, newBitrate: Double)
}

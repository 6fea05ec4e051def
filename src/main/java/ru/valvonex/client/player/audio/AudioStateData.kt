/*
 * Bundles the latest audio player snapshot, with zero or false defaults when parts are missing.
 */
package ru.valvonex.client.player.audio

data class AudioStateData(
    val nowPlayingData: NowPlayingData?,
    val audioTick: AudioTick?,
    val audioPlayData: AudioPlayData?,
    val errorData: AudioError?,
) {
    /**
     * Integer division truncates, so 2,999 ms gives 2; no tick gives 0.
     */
    val positionSec: Int get() = audioTick?.currentPositionMs?.div(1_000) ?: 0

    val isPlaying: Boolean get() = audioPlayData?.isPlaying ?: false
}

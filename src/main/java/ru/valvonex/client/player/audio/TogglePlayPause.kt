/*
 * Pauses a playing player and marks the pause as user-caused; otherwise it starts playback.
 */
package ru.valvonex.client.player.audio

private fun AudioPlaybackDataMediatorImpl.togglePlayPause(scope: AudioPlaybackDataMediatorImpl.PlayerScope) {
    val player = scope.player
    if (player.isPlaying) {
        isPausedByUser = true
        player.pause()
    } else {
        player.start()
    }
}

/*
 * Emits null into each playback state flow, so observers see an empty, unloaded player.
 */
package ru.valvonex.client.player.audio

internal suspend fun AudioPlaybackDataMediatorImpl.resetStateFlows() {
    _playerError.emit(null)
    _nowPlaying.emit(null)
    _progressTicker.emit(null)
    _currentSpeed.emit(null)
    _audioPlayState.emit(null)
    _noMoreToPlayState.emit(null)
}

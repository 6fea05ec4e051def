/*
 * Builds a player-scope block that emits one AudioPlayData snapshot, joining the caller's loading
 * and ended flags with live player and buffering state.
 */
package ru.valvonex.client.player.audio

internal fun AudioPlaybackDataMediatorImpl.emitCurrentAudioPlayDataBlock(
    isLoading: Boolean,
    isEnded: Boolean,
): suspend AudioPlaybackDataMediatorImpl.PlayerScope.() -> Unit = {
    _audioPlayState.emit(
        AudioPlayData(
            contentId = currentDescriptor?.id ?: -1,
            isPlaying = player.isPlaying,
            isBuffering = isBufferingInProcess,
            isLoading = isLoading,
            isEnded = isEnded,
        )
    )
}

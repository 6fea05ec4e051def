/*
 * Builds a block that puts a player error and an engine error into one AudioError, decides whether
 * it is retriable, and emits it.
 */
package ru.valvonex.client.player.audio

import ru.valvonex.client.player.EmbeddedPlayerError
import ru.valvonex.client.player.EmbeddedPlayerErrorType

internal fun AudioPlaybackDataMediatorImpl.emitErrorBlock(
    playerError: EmbeddedPlayerError?,
    audioEngineError: AudioEngineError?,
): suspend () -> Unit = {
    _playerError.emit(
        AudioError(
            playerError = playerError,
            engineError = audioEngineError,
            isRetriable = if (audioEngineError == null && playerError == null) {
                true
            } else when {
                audioEngineError is AudioEngineError.AnonymousIpError -> true
                audioEngineError != null -> true
                // This is reached only with no engine error and a non-null player error, so only a
                // buffering timeout gives false.
                playerError?.type != EmbeddedPlayerErrorType.BUFFERING_TIMEOUT_ERROR -> true
                else -> false
            },
        )
    )
}

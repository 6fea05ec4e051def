/*
 * Returns a block that emits null to the error flow, clearing the error.
 */
package ru.valvonex.client.player.audio

internal fun AudioPlaybackDataMediatorImpl.clearErrorBlock(): suspend () -> Unit = {
    _playerError.emit(null)
}

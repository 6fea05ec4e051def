/*
 * Applies the speed to the player, reports it to statistics, then emits it to the speed flow.
 */
package ru.valvonex.client.player.audio

private suspend fun AudioPlaybackDataMediatorImpl.setPlaybackSpeed(
    scope: AudioPlaybackDataMediatorImpl.PlayerScope,
    newSpeed: AudioPlayerSpeed
) {
    scope.player.setPlaybackSpeed(newSpeed.speedValue)
    embeddedPlayerStatisticsController.sendSpeedChange(newSpeed.speedValue)
    _currentSpeed.emit(newSpeed)
}

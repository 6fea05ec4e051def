package ru.valvonex.client.player.audio

/**
 * Forwards the seconds count to sendContentTime unchanged.
 */
private fun AudioPlaybackDataMediatorImpl.PlayerScope.consumeStatisticsSeconds(seconds: Int) {
    sendContentTime(position = seconds)
}

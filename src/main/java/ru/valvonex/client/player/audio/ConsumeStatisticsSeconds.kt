package ru.valvonex.client.player.audio

/**
 * Forwards the seconds count to sendContentTime unchanged.
 */
private fun AudioPlaybackDataMediatorImpl.PlayerScope.consumeStatisticsSeconds(seconds: Int) {
    sendContentTime(position = seconds)
}

/**
 * The block StatisticsSecondsConsumer runs on the main scope: the seconds go through the player
 * scope.
 */
internal fun statisticsSecondsConsumer(seconds: Int): suspend AudioPlaybackDataMediatorImpl.() -> Unit = {
    playerScopeImpl.consumeStatisticsSeconds(seconds)
}

/*
 * Passes SecondsConsumer callbacks to the mediator: each consumed seconds count becomes a
 * statistics block run through executeOnMain.
 */
package ru.valvonex.client.player.audio

import ru.valvonex.client.player.SecondsConsumer

internal class StatisticsSecondsConsumer(
    private val mediator: AudioPlaybackDataMediatorImpl
) : SecondsConsumer {
    override fun consume(seconds: Int) {
        mediator.executeOnMain(
            block = statisticsSecondsConsumer(seconds)
        )
    }
}

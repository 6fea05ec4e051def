/*
 * When playback ends, reports the final content time, stops the statistics controller with true,
 * then sends the pixel finish event, in that order.
 */
package ru.valvonex.client.player.audio

import kotlinx.coroutines.CoroutineScope
import ru.valvonex.client.player.audio.AudioPlaybackDataMediatorImpl.PlayerScope

internal class OnVideoEndedAction(private val impl: AudioPlaybackDataMediatorImpl,
                                  private val scope: PlayerScope): SuspendingAction {
  override suspend fun CoroutineScope.perform() {
    scope.sendContentTime()
    impl.embeddedPlayerStatisticsController.stop(true)
    impl.audioPixelStatistics.pixelStatistics.sendFinish()
  }
}

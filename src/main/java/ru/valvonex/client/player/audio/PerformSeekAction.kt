/*
 * Seeks the player to an absolute position after tagging the statistics playback context as SEEK,
 * then reports the content time and restarts the ticker.
 */
package ru.valvonex.client.player.audio

import kotlinx.coroutines.CoroutineScope
import ru.valvonex.client.player.audio.AudioPlaybackDataMediatorImpl.PlayerScope
import ru.valvonex.player.model.PlaybackEvent

internal class PerformSeekAction(
    private val impl: AudioPlaybackDataMediatorImpl,
    private val scope: PlayerScope,
    private val position: Long,
) : SuspendingAction {
  override suspend fun CoroutineScope.perform() {
    impl.embeddedPlayerStatisticsController.playbackContext = PlaybackEvent.PlaybackContext.SEEK
    // The position is passed to seekTo unchanged, with no clamping or unit conversion here.
    scope.player.seekTo(position)

    scope.sendContentTime()
    impl.startTicker()
  }
}

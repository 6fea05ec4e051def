/*
 * Tags the statistics playback context as SEEK, steps the player forward or back, then reports the
 * new content time and restarts the ticker.
 */
package ru.valvonex.client.player.audio

import kotlinx.coroutines.CoroutineScope
import ru.valvonex.client.player.audio.AudioPlaybackDataMediatorImpl.PlayerScope
import ru.valvonex.player.model.PlaybackEvent

internal class PerformFastSeekAction(
    private val impl: AudioPlaybackDataMediatorImpl,
    private val scope: PlayerScope,
    private val isFastForward: Boolean,
) : SuspendingAction {
  override suspend fun CoroutineScope.perform() {
    // The context is set before the seek so it already reads SEEK when the player moves.
    impl.embeddedPlayerStatisticsController.playbackContext =
        PlaybackEvent.PlaybackContext.SEEK
    // The flag only picks the direction; the step size is decided by player.seek.
    scope.player.seek(isFastForward)

    scope.sendContentTime()
    impl.startTicker()
  }
}

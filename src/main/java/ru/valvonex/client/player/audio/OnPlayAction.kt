package ru.valvonex.client.player.audio

import kotlinx.coroutines.CoroutineScope
import ru.valvonex.client.player.audio.AudioPlaybackDataMediatorImpl.PlayerScope

internal class OnPlayAction(
    private val impl: AudioPlaybackDataMediatorImpl,
    private val scope: PlayerScope,
) : SuspendingAction {
  /** Get newly assigned speed after the player initiates its state to playing */
  override suspend fun CoroutineScope.perform() {
    val currentSpeed = scope.player.currentSpeed
    impl._currentSpeed.emit(
      AudioPlayerSpeed.entries.find {
        it.speedValue == currentSpeed
      },
    )
  }
}

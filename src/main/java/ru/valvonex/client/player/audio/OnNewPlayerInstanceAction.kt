/*
 * Creates a media controller for the mediator's context and hands each emitted controller, or
 * null, to MediaControllerCollector. perform suspends until that flow completes.
 */
package ru.valvonex.client.player.audio

import kotlinx.coroutines.CoroutineScope
import ru.valvonex.client.player.mediaservice.EmbeddedPlayerMediaService
import ru.valvonex.client.player.mediaservice.ForegroundAudioSource

internal class OnNewPlayerInstanceAction(
    private val impl: AudioPlaybackDataMediatorImpl,
    private val audioSource: ForegroundAudioSource,
) : SuspendingAction {
  override suspend fun CoroutineScope.perform() {
    EmbeddedPlayerMediaService.createMediaController(impl.context)
        .collect(collector = MediaControllerCollector(impl, audioSource))
  }
}

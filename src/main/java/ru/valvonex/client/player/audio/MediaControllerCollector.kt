/*
 * Stores each media controller emitted for a new player instance on the mediator. When a
 * controller is present, it attaches the foreground audio source and asks the session for back-15
 * and forward-15 buttons. The button list travels as a parcelable array in the custom command's
 * extras, and the command is sent on the UI thread. A null controller only clears the stored
 * reference and logs.
 */
package ru.valvonex.client.player.audio

import android.os.Bundle
import androidx.media3.session.MediaController
import androidx.media3.session.SessionCommand
import kotlinx.coroutines.flow.FlowCollector
import ru.valvonex.client.player.mediaservice.CustomCommandButtons
import ru.valvonex.client.player.mediaservice.ForegroundAudioSource
import ru.valvonex.client.player.mediaservice.setEmbeddedPlayerAudioSource
import ru.valvonex.logging.L
import ru.valvonex.utils.ThreadUtils

/** Collects a new media controller created for a new player instance. */
internal class MediaControllerCollector(
    private val impl: AudioPlaybackDataMediatorImpl,
    private val audioSource: ForegroundAudioSource,
) : FlowCollector<MediaController?> {
  override suspend fun emit(value: MediaController?) {
    // This is assigned before the null check, so a null emission also clears any earlier
    // controller.
    impl.backgroundMediaController = value
    if (value != null) {
      value.setEmbeddedPlayerAudioSource(audioSource)
      val customButtons = listOf(
        CustomCommandButtons.Button(CustomCommandButtons.Type.BACK_15, CustomCommandButtons.Slot.BACK),
        CustomCommandButtons.Button(CustomCommandButtons.Type.FORWARD_15, CustomCommandButtons.Slot.FORWARD),
      )
      // The buttons ride in the command's own extras under "CustomButtons"; the call arguments
      // stay empty.
      val setCustomButtons = SessionCommand(
        "SetCustomButtons",
        Bundle().apply {
          putParcelableArray(
            /* key = */
            "CustomButtons",
            /* value = */
            customButtons.toTypedArray(),
          )
        },
      )
      // The send goes through ThreadUtils.runOnUiThread rather than the collecting coroutine's
      // thread.
      ThreadUtils.runOnUiThread {
        value.sendCustomCommand(
          /* command = */
          setCustomButtons,
          /* args = */
          Bundle.EMPTY,
        )
      }
    }
    else {
      L.d("MediaController was null, no background playback available")
    }
  }
}

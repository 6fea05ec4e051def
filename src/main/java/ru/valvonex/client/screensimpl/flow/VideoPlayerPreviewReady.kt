package ru.valvonex.client.screensimpl.flow

import androidx.compose.runtime.MutableState
import androidx.media3.ui.PlayerView

/** [PlayerView] callback: sets the preview image state to true. */
internal class VideoPlayerPreviewReady(
    private val previewImageState: MutableState<Boolean>,
) : (PlayerView) -> Unit {
    /**
     * This only ever sets the flag to true; nothing here clears it.
     */
    override fun invoke(view: PlayerView) {
        previewImageState.value = true
    }
}

/*
 * Sets previewImageState to true on each call and ignores the PlayerView; nothing here ever sets
 * it back to false.
 */
package ru.valvonex.client.screensimpl.infinity.blocks

import androidx.compose.runtime.MutableState
import androidx.media3.ui.PlayerView

private class PromoPlayerPreviewShown(
    private val previewImageState: MutableState<Boolean>,
) : (PlayerView) -> Unit {
    override fun invoke(playerView: PlayerView) {
        previewImageState.value = true
    }
}

/*
 * Captures the watermark, buffering and controls state, the event callback and a modifier, and
 * when invoked as a composable forwards them in that order to PlayerPipOverlay. The composer and
 * changed arguments are not passed on, and because every field is fixed at construction, new state
 * needs a new instance.
 */
package ru.valvonex.client.screensimpl.screenlivestreamcontentcard.blocks

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import ru.valvonex.client.arch.event.ScreenEvent
import ru.valvonex.client.screens.state.BufferingState
import ru.valvonex.client.screens.state.WatermarkState
import ru.valvonex.models.screen.state.livestream.StreamControlsInfoState

@Suppress("unused")
private class PlayerPipOverlayUpdate(
    private val watermarkState: WatermarkState,
    private val bufferingState: BufferingState,
    private val streamControlsInfoState: StreamControlsInfoState,
    private val fireEvent: (ScreenEvent) -> Unit,
    private val modifier: Modifier,
) : @Composable (Composer, Int) -> Unit {
    @Composable
    override fun invoke(composer: Composer, changed: Int) {
        PlayerPipOverlay(
            watermarkState,
            bufferingState,
            streamControlsInfoState,
            fireEvent,
            modifier,
        )
    }
}

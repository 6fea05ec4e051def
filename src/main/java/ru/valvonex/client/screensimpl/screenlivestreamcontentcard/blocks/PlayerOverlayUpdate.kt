/*
 * Holds one snapshot of the live stream screen state and, when invoked as a composable, hands all
 * fourteen captured values to PlayerOverlay. The composer and changed arguments are received but
 * not passed on. Every field is a val set at construction, so the overlay sees new state only when
 * a new instance is built. fireEvent is handed on as given.
 */
package ru.valvonex.client.screensimpl.screenlivestreamcontentcard.blocks

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import ru.valvonex.client.arch.event.ScreenEvent
import ru.valvonex.client.screens.state.BufferingState
import ru.valvonex.client.screens.state.PlayPauseState
import ru.valvonex.client.screens.state.WatermarkState
import ru.valvonex.models.screen.state.TvPlayerModeState
import ru.valvonex.models.screen.state.livestream.StreamControlsInfoState
import ru.valvonex.models.screen.state.livestream.StreamMuteState
import ru.valvonex.models.screen.state.livestream.StreamProgressState

@Suppress("unused")
private class PlayerOverlayUpdate(
    private val broadcastTitle: String,
    private val broadcastSubtitle: String,
    private val playerModeState: TvPlayerModeState,
    private val streamMuteState: StreamMuteState,
    private val watermarkState: WatermarkState,
    private val bufferingState: BufferingState,
    private val streamControlsInfoState: StreamControlsInfoState,
    private val playPauseState: PlayPauseState,
    private val streamProgressState: StreamProgressState,
    private val streamIsLiveNow: Boolean,
    private val isTablet: Boolean,
    private val isLandscape: Boolean,
    private val fireEvent: (ScreenEvent) -> Unit,
    private val modifier: Modifier,
) : @Composable (Composer, Int) -> Unit {
    @Composable
    override fun invoke(composer: Composer, changed: Int) {
        // Arguments are positional, so the two adjacent Strings and the three adjacent Booleans
        // could be swapped without a compile error; keep this order matching PlayerOverlay's
        // parameter list.
        PlayerOverlay(
            broadcastTitle,
            broadcastSubtitle,
            playerModeState,
            streamMuteState,
            watermarkState,
            bufferingState,
            streamControlsInfoState,
            playPauseState,
            streamProgressState,
            streamIsLiveNow,
            isTablet,
            isLandscape,
            fireEvent,
            modifier,
        )
    }
}

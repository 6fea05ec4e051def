/*
 * Captures every piece of live-stream screen state, the event callback and a layout modifier at
 * construction, then renders them through StreamBlock when invoked from a composition. The class
 * holds nothing beyond these read-only values, so each invocation forwards exactly what it was
 * built with. To show newer state, the caller builds a new instance rather than mutating this one.
 * Events raised inside the block travel back out through fireEvent.
 */
package ru.valvonex.client.screensimpl.screenlivestreamcontentcard.blocks

import androidx.compose.runtime.Composable
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Modifier
import ru.valvonex.client.arch.event.ScreenEvent
import ru.valvonex.client.screens.state.BufferingState
import ru.valvonex.client.screens.state.ErrorState
import ru.valvonex.client.screens.state.PlayPauseState
import ru.valvonex.client.screens.state.WatermarkState
import ru.valvonex.client.screensimpl.screenlivestreamcontentcard.LiveStreamRocketItem
import ru.valvonex.models.screen.state.TvPlayerModeState
import ru.valvonex.models.screen.state.livestream.BroadcastState
import ru.valvonex.models.screen.state.livestream.LiveStreamMainBlockState
import ru.valvonex.models.screen.state.livestream.LiveStreamTimerState
import ru.valvonex.models.screen.state.livestream.RemindButtonState
import ru.valvonex.models.screen.state.livestream.StreamControlsInfoState
import ru.valvonex.models.screen.state.livestream.StreamMuteState
import ru.valvonex.models.screen.state.livestream.StreamPipState
import ru.valvonex.models.screen.state.livestream.StreamProgressState

/**
 * The long constructor is deliberate: each state object maps one-to-one onto a StreamBlock
 * parameter, and the lint warning is silenced.
 */
@Suppress("LongParameterList")
internal class StreamBlockContent(
    private val mainBlockState: LiveStreamMainBlockState,
    private val playerModeState: TvPlayerModeState,
    private val streamMuteState: StreamMuteState,
    private val streamPipState: StreamPipState,
    private val watermarkState: WatermarkState,
    private val bufferingState: BufferingState,
    private val broadcastState: BroadcastState,
    private val streamControlsInfoState: StreamControlsInfoState,
    private val playPauseState: PlayPauseState,
    private val streamProgressState: StreamProgressState,
    private val remindButtonState: RemindButtonState,
    private val timerState: LiveStreamTimerState,
    private val fireEvent: (ScreenEvent) -> Unit,
    private val playerErrorState: ErrorState,
    private val keyToRocketItem: SnapshotStateMap<Any, LiveStreamRocketItem>,
    private val modifier: Modifier,
) {

    /**
     * Must be called from a composable context; it emits no layout of its own beyond what
     * StreamBlock draws, and it keeps no remembered state.
     */
    @Composable
    internal operator fun invoke() {
        // Arguments are passed unchanged and by name. keyToRocketItem is handed over as the same
        // SnapshotStateMap, so entries another holder adds or removes are visible here without
        // rebuilding this object.
        StreamBlock(
            mainBlockState = mainBlockState,
            playerModeState = playerModeState,
            streamMuteState = streamMuteState,
            streamPipState = streamPipState,
            watermarkState = watermarkState,
            bufferingState = bufferingState,
            broadcastState = broadcastState,
            streamControlsInfoState = streamControlsInfoState,
            playPauseState = playPauseState,
            streamProgressState = streamProgressState,
            remindButtonState = remindButtonState,
            timerState = timerState,
            fireEvent = fireEvent,
            playerErrorState = playerErrorState,
            keyToRocketItem = keyToRocketItem,
            modifier = modifier,
        )
    }
}

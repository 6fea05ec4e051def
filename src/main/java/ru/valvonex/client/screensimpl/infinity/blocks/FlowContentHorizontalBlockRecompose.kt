/*
 * Restarts FlowContentHorizontalBlock with every argument captured for one horizontal block. That
 * covers layout values, the event and click callbacks, and the player-related states. The State
 * holders are kept rather than their values, so each rerun reads whatever they hold at that
 * moment.
 */
package ru.valvonex.client.screensimpl.infinity.blocks

import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

import ru.valvonex.client.arch.event.ScreenEvent
import ru.valvonex.client.arch.state.OnStartStopScreenState
import ru.valvonex.client.screens.state.ErrorState
import ru.valvonex.models.papirus.infinity.InfinityPostWrapper
import ru.valvonex.models.screen.state.FlowItemState
import ru.valvonex.models.screen.state.FlowPlayerPositionState
import ru.valvonex.models.screen.state.FlowRenderedFrameState
import ru.valvonex.models.screen.state.FlowVideoEndState
import ru.valvonex.models.screen.state.FlowVideoSizeState
import ru.valvonex.models.screen.state.FlowVolumeState
import ru.valvonex.models.screen.state.infinity.InfinityBlockState

/**
 * The changed and changed1 fields are two words of change flags for the block's parameters.
 * defaultFlags travels with them, and all three are handed back unread.
 */
internal class FlowContentHorizontalBlockRecompose(
    val infinityBlockState: InfinityBlockState,
    val infinityPostWrapper: InfinityPostWrapper,
    val infinityWidth: Float,
    val rowPos: Int,
    val startState: State<OnStartStopScreenState>,
    val spacingStartEnd: Float,
    val constants: FlowContentHorizontalBlockConstants,
    val fireEvent: (ScreenEvent) -> Unit,
    val onClick: () -> Unit,
    val item: FlowItemState,
    val itemIndex: Int,
    val errorState: State<ErrorState>,
    val renderedFirstFrameState: State<FlowRenderedFrameState?>,
    val playerPositionState: State<FlowPlayerPositionState>,
    val videoSizeState: State<FlowVideoSizeState?>,
    val volumeState: State<FlowVolumeState>,
    val videoEndState: State<FlowVideoEndState>,
    val isActiveNow: Boolean,
    val modifier: Modifier,
    val changed: Int,
    val changed1: Int,
    val defaultFlags: Int
) : (Composer, Int) -> Unit {
    /**
     * The incoming flags argument is not used. Only the flag words captured with the arguments are
     * forwarded.
     */
    override fun invoke(composer: Composer, flags: Int) {
        // Arguments go by position, so this order must match FlowContentHorizontalBlock's
        // parameter list exactly. Only the first flag word gets its lowest bit set, so 0b10
        // becomes 0b11. changed1 passes through updateChangedFlags unaltered, and defaultFlags is
        // passed as is.
        FlowContentHorizontalBlock(
            infinityBlockState,
            infinityPostWrapper,
            infinityWidth,
            rowPos,
            startState,
            spacingStartEnd,
            constants,
            fireEvent,
            onClick,
            item,
            itemIndex,
            errorState,
            renderedFirstFrameState,
            playerPositionState,
            videoSizeState,
            volumeState,
            videoEndState,
            isActiveNow,
            modifier,
            composer,
            updateChangedFlags(changed or 1),
            updateChangedFlags(changed1),
            defaultFlags
        )
    }
}

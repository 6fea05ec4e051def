/*
 * Renders one item of the infinity screen's lazy list. The item's index selects a block from the
 * shared blocks array. Everything else the renderer needs is fixed when the object is built:
 * layout widths and spacings, player and playback states, and shared block constants. Each call
 * works out the block's focus flag from the focused-item state. It then hands the block to
 * InfinityBlockRenderer along with a handler that forwards focus events to the screen. Most states
 * are passed on as State holders rather than values, so the renderer reads them itself.
 */
package ru.valvonex.client.screensimpl.infinity

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember

import ru.valvonex.client.arch.state.OnStartStopScreenState
import ru.valvonex.client.screens.state.BufferingState
import ru.valvonex.client.screens.state.ErrorState
import ru.valvonex.client.screensimpl.flow.flow.FlowVideoCuesState
import ru.valvonex.client.screensimpl.infinity.blocks.FlowCollectionBlockConstants
import ru.valvonex.client.screensimpl.infinity.blocks.FlowContentHorizontalBlockConstants
import ru.valvonex.client.screensimpl.infinity.blocks.InfinityBlockRenderer
import ru.valvonex.client.screensimpl.infinity.blocks.UnfinishedBlockParams
import ru.valvonex.models.screen.state.FlowPlayerPositionState
import ru.valvonex.models.screen.state.FlowRenderedFrameState
import ru.valvonex.models.screen.state.FlowVideoEndState
import ru.valvonex.models.screen.state.FlowVideoSizeState
import ru.valvonex.models.screen.state.FlowVolumeState
import ru.valvonex.models.screen.state.TurkDiziState
import ru.valvonex.models.screen.state.infinity.InfinityBlockState
import ru.valvonex.models.screen.state.infinity.InfinityPlayStopState
import ru.valvonex.models.screen.state.infinity.InfinityVideoItemFocusedState
import ru.valvonex.uikit.compose.ImmutableArray

/**
 * One instance serves every index of the list. The widths and spacings pass through unchanged. Of
 * the State fields, only videoItemFocusedState is read here; the rest go to the renderer as
 * holders.
 */
internal class InfinityBlockItemContent(
    private val blocks: ImmutableArray<InfinityBlockState>,
    private val infinityBlockRenderer: InfinityBlockRenderer,
    private val itemWidth: Float,
    private val smallItemWidth: Float,
    private val spacingStartEnd: Float,
    private val spacingBetween: Float,
    private val infinityWidth: Float,
    private val screen: InfinityScreen,
    private val playStopState: State<InfinityPlayStopState>,
    private val renderedFrameState: State<FlowRenderedFrameState>,
    private val startState: State<OnStartStopScreenState>,
    private val commonFlowCollectionConstants: FlowCollectionBlockConstants,
    private val commonFlowContentHorizontalConstants: FlowContentHorizontalBlockConstants,
    private val unfinishedBlockParams: UnfinishedBlockParams,
    private val bufferingState: State<BufferingState>,
    private val playerPositionState: State<FlowPlayerPositionState>,
    private val videoEndState: State<FlowVideoEndState>,
    private val videoSizeState: State<FlowVideoSizeState>,
    private val volumeState: State<FlowVolumeState>,
    private val flowCuesState: State<FlowVideoCuesState?>,
    private val errorState: State<ErrorState?>,
    private val videoItemFocusedState: State<InfinityVideoItemFocusedState>,
    private val turkDiziState: State<TurkDiziState>,
) {
    /**
     * The LazyItemScope parameter is accepted but not used. index must lie within blocks, because
     * it is read from the array with no bounds check.
     */
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        val block = blocks.array[index]
        // Remembered with screen as the key, so the same handler object is reused across
        // recompositions until the screen changes, which keeps the onFocused argument stable.
        val onFocused = remember(screen) { InfinityBlockFocusEventHandler(screen) }
        // Reading value inside a composable subscribes this item to the state, so a change of
        // focused item recomposes it.
        val focusedState = videoItemFocusedState.value
        // Блок в фокусе, только если фокус стоит именно на его элементе
        val isFocused = focusedState.itemId == block.id && focusedState.isFocused
        // rowBlockerDelegate is always null from this call site. Example: if focusedState has
        // itemId 7 and isFocused true, only the block with id 7 gets isFocused true. If itemId is
        // 7 but isFocused is false, every block gets false.
        infinityBlockRenderer.render_3YfgkiE(
            block = block,
            index = index,
            itemWidth = itemWidth,
            smallItemWidth = smallItemWidth,
            spacingStartEnd = spacingStartEnd,
            spacingBetween = spacingBetween,
            infinityWidth = infinityWidth,
            onFocused = onFocused,
            playStopState = playStopState,
            flowRenderedFrameState = renderedFrameState,
            startState = startState,
            commonFlowCollectionConstants = commonFlowCollectionConstants,
            commonFlowContentHorizontalConstants = commonFlowContentHorizontalConstants,
            unfinishedBlockParams = unfinishedBlockParams,
            bufferingState = bufferingState,
            playerPositionState = playerPositionState,
            videoEndState = videoEndState,
            videoSizeState = videoSizeState,
            volumeState = volumeState,
            cuesState = flowCuesState,
            errorState = errorState,
            isFocused = isFocused,
            turkDiziState = turkDiziState,
            rowBlockerDelegate = null,
        )
    }
}

/*
 * Provides the InfinityScreen entry point that draws the block list. It forwards its arguments
 * unchanged to InfinityLazyColumnContent and adds the receiver screen itself plus three shared
 * block settings that the caller does not pass. All arguments go by name, so the differing
 * parameter order of the two functions does no harm.
 */
package ru.valvonex.client.screensimpl.infinity

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import ru.valvonex.client.arch.state.OnStartStopScreenState
import ru.valvonex.client.screens.state.BufferingState
import ru.valvonex.client.screens.state.ErrorState
import ru.valvonex.client.screensimpl.flow.flow.FlowVideoCuesState
import ru.valvonex.client.screensimpl.infinity.blocks.InfinityBlockRenderer
import ru.valvonex.models.screen.state.FlowPlayerPositionState
import ru.valvonex.models.screen.state.FlowRenderedFrameState
import ru.valvonex.models.screen.state.FlowVideoEndState
import ru.valvonex.models.screen.state.FlowVideoSizeState
import ru.valvonex.models.screen.state.FlowVolumeState
import ru.valvonex.models.screen.state.RefreshState
import ru.valvonex.models.screen.state.TurkDiziState
import ru.valvonex.models.screen.state.infinity.InfinityBlockState
import ru.valvonex.models.screen.state.infinity.InfinityPlayStopState
import ru.valvonex.models.screen.state.infinity.InfinityVideoItemFocusedState
import ru.valvonex.uikit.compose.ImmutableArray

/**
 * Declared as an extension on InfinityScreen so that this can be passed on as the screen, while
 * commonFlowCollectionConstants, commonFlowContentHorizontalConstants and unfinishedBlockParams
 * are read from scope instead of being taken as parameters. modifier is the only parameter with a
 * default, an empty Modifier, and it ends up on the LazyColumn.
 */
@Composable
internal fun InfinityScreen.Infinity(
    verticalListState: LazyListState,
    refreshState: State<RefreshState>,
    blocks: ImmutableArray<InfinityBlockState>,
    infinityBlockRenderer: InfinityBlockRenderer,
    itemWidth: Float,
    smallItemWidth: Float,
    spacingStartEnd: Float,
    spacingBetween: Float,
    infinityWidth: Dp,
    playStopState: State<InfinityPlayStopState>,
    startState: State<OnStartStopScreenState>,
    renderedFlowRenderedFrameState: State<FlowRenderedFrameState>,
    videoSizeState: State<FlowVideoSizeState>,
    playerPositionState: State<FlowPlayerPositionState>,
    videoEndState: State<FlowVideoEndState>,
    volumeState: State<FlowVolumeState>,
    bufferingState: State<BufferingState>,
    flowCuesState: State<FlowVideoCuesState>,
    errorState: State<ErrorState>,
    videoItemFocusedState: State<InfinityVideoItemFocusedState>,
    contentPaddingValues: PaddingValues,
    turkDiziState: State<TurkDiziState>,
    modifier: Modifier = Modifier,
) {
    // refreshState, verticalListState, contentPaddingValues and modifier configure the list
    // itself. Every other argument reaches InfinityLazyItemsBuilder and is one of its remember
    // keys, so a caller that passes a new, unequal object on each recomposition rebuilds the
    // builder each time.
    InfinityLazyColumnContent(
        modifier = modifier,
        refreshState = refreshState,
        verticalListState = verticalListState,
        contentPaddingValues = contentPaddingValues,
        blocks = blocks,
        infinityBlockRenderer = infinityBlockRenderer,
        itemWidth = itemWidth,
        smallItemWidth = smallItemWidth,
        spacingStartEnd = spacingStartEnd,
        spacingBetween = spacingBetween,
        infinityWidth = infinityWidth,
        screen = this,
        playStopState = playStopState,
        renderedFlowRenderedFrameState = renderedFlowRenderedFrameState,
        startState = startState,
        commonFlowCollectionConstants = commonFlowCollectionConstants,
        commonFlowContentHorizontalConstants = commonFlowContentHorizontalConstants,
        unfinishedBlockParams = unfinishedBlockParams,
        bufferingState = bufferingState,
        playerPositionState = playerPositionState,
        videoEndState = videoEndState,
        videoSizeState = videoSizeState,
        volumeState = volumeState,
        flowCuesState = flowCuesState,
        errorState = errorState,
        videoItemFocusedState = videoItemFocusedState,
        turkDiziState = turkDiziState,
    )
}

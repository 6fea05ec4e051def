/*
 * Lays out the infinity screen's blocks as a vertical LazyColumn. The caller supplies the list
 * state, the padding and every input a block needs. This function adds a screen-scoped test tag,
 * locks user scrolling during a refresh and picks the block spacing from the screen width. Item
 * content is delegated to an InfinityLazyItemsBuilder, which is remembered against every input it
 * holds, so it is rebuilt only when one of them changes.
 */
package ru.valvonex.client.screensimpl.infinity

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.valvonex.client.arch.LocalScreen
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
import ru.valvonex.models.screen.state.RefreshState
import ru.valvonex.models.screen.state.TurkDiziState
import ru.valvonex.models.screen.state.infinity.InfinityBlockState
import ru.valvonex.models.screen.state.infinity.InfinityPlayStopState
import ru.valvonex.models.screen.state.infinity.InfinityVideoItemFocusedState
import ru.valvonex.uikit.compose.ImmutableArray
import ru.valvonex.uikit.compose.screenWidthDp

/**
 * Only modifier, refreshState, verticalListState and contentPaddingValues configure the LazyColumn
 * itself; every other parameter is handed on to the item builder.
 */
@Composable
internal fun InfinityLazyColumnContent(
    modifier: Modifier,
    refreshState: State<RefreshState>,
    verticalListState: LazyListState,
    contentPaddingValues: PaddingValues,
    blocks: ImmutableArray<InfinityBlockState>,
    infinityBlockRenderer: InfinityBlockRenderer,
    itemWidth: Float,
    smallItemWidth: Float,
    spacingStartEnd: Float,
    spacingBetween: Float,
    infinityWidth: Dp,
    screen: InfinityScreen,
    playStopState: State<InfinityPlayStopState>,
    renderedFlowRenderedFrameState: State<FlowRenderedFrameState>,
    startState: State<OnStartStopScreenState>,
    commonFlowCollectionConstants: FlowCollectionBlockConstants,
    commonFlowContentHorizontalConstants: FlowContentHorizontalBlockConstants,
    unfinishedBlockParams: UnfinishedBlockParams,
    bufferingState: State<BufferingState>,
    playerPositionState: State<FlowPlayerPositionState>,
    videoEndState: State<FlowVideoEndState>,
    videoSizeState: State<FlowVideoSizeState>,
    volumeState: State<FlowVolumeState>,
    flowCuesState: State<FlowVideoCuesState>,
    errorState: State<ErrorState>,
    videoItemFocusedState: State<InfinityVideoItemFocusedState>,
    turkDiziState: State<TurkDiziState>,
) {
    val screenLocals = LocalScreen.current
    // The tag text comes from calling format with "LazyColumn" on the current LocalScreen value,
    // so it depends on which screen is provided higher in the composition.
    val modifierWithTag = modifier.testTag(screenLocals.format("LazyColumn"))
    // Reading refreshState.value here makes this function recompose when refreshing starts or
    // ends. While isRefreshing is true the user cannot scroll the list, but the list state can
    // still be scrolled from code.
    val userScrollEnabled = !refreshState.value.isRefreshing
    // wider screens get larger spacing between blocks
    val verticalArrangement = Arrangement.spacedBy(
        (if (screenWidthDp() >= 920.dp) {
            // The threshold is inclusive: a screen 920dp wide gets 40dp between blocks, and one
            // 919dp wide gets 32dp.
            40
        } else {
            32
        }).dp
    )
    // The keys are exactly the builder's constructor arguments. An input added to the builder must
    // also be added here, or the remembered builder keeps the old value. State holders are keys as
    // objects, not through their values, so a change of value alone keeps the same builder;
    // reading the values is left to the item content. Reusing one instance hands LazyColumn the
    // same content object across recompositions.
    val itemBuilder = remember(
        blocks,
        infinityBlockRenderer,
        itemWidth,
        smallItemWidth,
        spacingStartEnd,
        spacingBetween,
        infinityWidth,
        screen,
        playStopState,
        renderedFlowRenderedFrameState,
        startState,
        commonFlowCollectionConstants,
        commonFlowContentHorizontalConstants,
        unfinishedBlockParams,
        bufferingState,
        playerPositionState,
        videoEndState,
        videoSizeState,
        volumeState,
        flowCuesState,
        errorState,
        videoItemFocusedState,
        turkDiziState,
    ) {
        // The arguments are named, so their order does not matter to the compiler. The index
        // comments mirror the positional call in InfinityLazyItemsBuilder.invoke.
        InfinityLazyItemsBuilder(
            /* 0 */ blocks = blocks,
            /* 1 */ infinityBlockRenderer = infinityBlockRenderer,
            /* 2 */ itemWidth = itemWidth,
            /* 3 */ smallItemWidth = smallItemWidth,
            /* 4 */ spacingStartEnd = spacingStartEnd,
            /* 5 */ spacingBetween = spacingBetween,
            /* 6 */ infinityWidth = infinityWidth,
            /* 7 */ screen = screen,
            /* 8 */ playStopState = playStopState,
            /* 9 */ renderedFlowRenderedFrameState = renderedFlowRenderedFrameState,
            /* 10 */ startState = startState,
            /* 11 */ commonFlowCollectionConstants = commonFlowCollectionConstants,
            /* 12 */ commonFlowContentHorizontalConstants = commonFlowContentHorizontalConstants,
            /* 13 */ unfinishedBlockParams = unfinishedBlockParams,
            /* 14 */ bufferingState = bufferingState,
            /* 15 */ playerPositionState = playerPositionState,
            /* 16 */ videoEndState = videoEndState,
            /* 17 */ videoSizeState = videoSizeState,
            /* 18 */ volumeState = volumeState,
            /* 19 */ flowCuesState = flowCuesState,
            /* 20 */ errorState = errorState,
            /* 21 */ videoItemFocusedState = videoItemFocusedState,
            /* 22 */ turkDiziState = turkDiziState,
        )
    }
    // The builder implements (LazyListScope) -> Unit, so it is passed directly as content, and
    // LazyColumn invokes it to register the items.
    LazyColumn(
        modifier = modifierWithTag,
        state = verticalListState,
        contentPadding = contentPaddingValues,
        verticalArrangement = verticalArrangement,
        userScrollEnabled = userScrollEnabled,
        content = itemBuilder,
    )
}

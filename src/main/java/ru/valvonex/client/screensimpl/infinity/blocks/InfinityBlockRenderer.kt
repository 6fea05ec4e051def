/*
 * Lays out the infinity feed inside a lazy list. renderBlocks strips most dp sizes down to Float
 * values and hands them, with the blocks and the player State holders, to
 * InfinityLazyItemsBuilder, which it then applies to the list scope. render_3YfgkiE turns those
 * Float sizes back into dp, picks a composable by block type and wraps clicks into screen events.
 * The file also holds a helper that counts how many items cover a width, and a set of type keys.
 */
package ru.valvonex.client.screensimpl.infinity.blocks

import androidx.compose.foundation.lazy.LazyListScope
import ru.valvonex.client.arch.event.ScreenEvent
import ru.valvonex.client.arch.state.OnStartStopScreenState
import ru.valvonex.client.screens.state.BufferingState
import ru.valvonex.client.screens.state.ErrorState
import ru.valvonex.client.screensimpl.flow.flow.FlowVideoCuesState
import ru.valvonex.client.screensimpl.infinity.CollectionClickEvent
import ru.valvonex.client.screensimpl.infinity.CollectionTotalClickEvent
import ru.valvonex.client.screensimpl.infinity.InfinityLazyItemsBuilder
import ru.valvonex.client.screensimpl.infinity.InfinityScreen
import ru.valvonex.models.papirus.infinity.InfinityBlockType
import ru.valvonex.models.screen.state.FlowPlayerPositionState
import ru.valvonex.models.screen.state.FlowRenderedFrameState
import ru.valvonex.models.screen.state.FlowVideoEndState
import ru.valvonex.models.screen.state.FlowVideoSizeState
import ru.valvonex.models.screen.state.FlowVolumeState
import ru.valvonex.models.screen.state.RefreshState
import ru.valvonex.models.screen.state.TurkDiziState
import ru.valvonex.models.screen.state.infinity.InfinityPlayStopState
import ru.valvonex.models.screen.state.infinity.InfinityVideoItemFocusedState
import ru.valvonex.uikit.compose.ImmutableArray
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import ru.valvonex.models.screen.state.infinity.InfinityBlockState

/**
 * Holds block type keys as strings; a Set makes a membership check a single lookup.
 */
internal val PROMO_WITH_LOCATION_SHIELDS_TYPES = setOf(
    "collection",
    "client_action",
    "sport_broadcast",
)

/**
 * Takes the ceiling of screenWidth / itemWidth by adding itemWidth - 1 before truncating. For
 * example, 360 and 100 give 459 / 100 = 4.59, which becomes 4 items; 300 and 100 give 3.99, which
 * becomes 3. itemWidth must be positive, since a zero width divides a Float by zero.
 */
fun calculateVisibleItems(screenWidth: Dp, itemWidth: Dp) =
    ((screenWidth.value + itemWidth.value -1) / itemWidth.value).toInt()

/**
 * Draws the blocks of the infinity feed: one lazy item per block, each drawn by [render] after its
 * type.
 */
class InfinityBlockRenderer {

    /**
     * Declares the feed's items in [scope]; sizes are handed on in dp values, the State holders
     * unread.
     */
    fun renderBlocks(
        scope: LazyListScope,
        screen: InfinityScreen,
        blocks: ImmutableArray<InfinityBlockState>,
        refreshState: State<RefreshState>,
        blockWidth: Dp,
        blockWidthFourCol: Dp,
        marginStart: Dp,
        marginBetween: Dp,
        headerItemWidth: Dp,
        collectionBlockConstants: FlowCollectionBlockConstants,
        horizontalBlockConstants: FlowContentHorizontalBlockConstants,
        unfinishedBlockParams: UnfinishedBlockParams,
        playStopState: State<InfinityPlayStopState>,
        onStartStopState: State<OnStartStopScreenState>,
        renderedFrameState: State<FlowRenderedFrameState>,
        videoSizeState: State<FlowVideoSizeState>,
        playerPositionState: State<FlowPlayerPositionState>,
        videoEndState: State<FlowVideoEndState>,
        volumeState: State<FlowVolumeState>,
        bufferingState: State<BufferingState>,
        videoCuesState: State<FlowVideoCuesState>,
        errorState: State<ErrorState>,
        videoItemFocusedState: State<InfinityVideoItemFocusedState>,
        turkDiziState: State<TurkDiziState>,
    ) {
        // The arguments are positional, so they must follow the builder's constructor order and
        // not this method's order. Here playStopState comes before renderedFrameState and
        // onStartStopState, and headerItemWidth stays a Dp while the other widths are passed as
        // Float. invoke(scope) is what actually adds the items.
        InfinityLazyItemsBuilder(
            blocks,
            this,
            blockWidth.value,
            blockWidthFourCol.value,
            marginStart.value,
            marginBetween.value,
            headerItemWidth,
            screen,
            playStopState,
            renderedFrameState,
            onStartStopState,
            collectionBlockConstants,
            horizontalBlockConstants,
            unfinishedBlockParams,
            bufferingState,
            playerPositionState,
            videoEndState,
            videoSizeState,
            volumeState,
            videoCuesState,
            errorState,
            videoItemFocusedState,
            turkDiziState,
        ).invoke(scope)
    }

    /**
     * Draws one block after its type. Sizes come in dp values; [onFocused] passes events on to the
     * screen. A type with no block here draws nothing.
     */
    @Composable
    fun render_3YfgkiE(
        block: InfinityBlockState,
        index: Int,
        itemWidth: Float,
        smallItemWidth: Float,
        spacingStartEnd: Float,
        spacingBetween: Float,
        infinityWidth: Float,
        onFocused: (ScreenEvent) -> Unit,
        playStopState: State<InfinityPlayStopState>,
        flowRenderedFrameState: State<FlowRenderedFrameState>,
        startState: State<OnStartStopScreenState>,
        commonFlowCollectionConstants: FlowCollectionBlockConstants,
        commonFlowContentHorizontalConstants: FlowContentHorizontalBlockConstants,
        unfinishedBlockParams: UnfinishedBlockParams,
        bufferingState: State<BufferingState>,
        playerPositionState: State<FlowPlayerPositionState>,
        videoEndState: State<FlowVideoEndState>,
        videoSizeState: State<FlowVideoSizeState>,
        volumeState: State<FlowVolumeState>,
        cuesState: State<FlowVideoCuesState?>,
        errorState: State<ErrorState?>,
        isFocused: Boolean,
        turkDiziState: State<TurkDiziState>,
        rowBlockerDelegate: Any?,
    ) {
        // Every branch receives the whole block as its state and reads nothing from the other
        // State parameters.
        when (block.type) {
            // The click lambdas capture block.id and the row index, so each event carries both the
            // row and the item. A click on item 2 in row 5 sends CollectionClickEvent(block.id, 2,
            // 5). In CollectionTotalClickEvent the row index sits between collectionId and
            // uiTitle.
            InfinityBlockType.COLLECTION -> CollectionBlock(
                state = block,
                itemWidth = itemWidth.dp,
                spacingStartEnd = spacingStartEnd.dp,
                spacingBetween = spacingBetween.dp,
                infinityWidth = infinityWidth.dp,
                rowPos = index,
                startState = startState,
                onClick = { pos -> onFocused(CollectionClickEvent(block.id, pos, index)) },
                onTotalClick = { collectionId, uiTitle, itemPos ->
                    onFocused(CollectionTotalClickEvent(block.id, collectionId, index, uiTitle, itemPos))
                },
            )

            // The vertical flow block gets onFocused directly as its event sink, with no wrapping,
            // and the shared collection constants; none of the width or spacing values are passed
            // to it.
            InfinityBlockType.FLOW_CONTENT_VERTICAL -> InfinityFlowCollectionBlock(
                state = block,
                constants = commonFlowCollectionConstants,
                fireEvent = onFocused,
            )

            else -> Unit
        }
    }
}

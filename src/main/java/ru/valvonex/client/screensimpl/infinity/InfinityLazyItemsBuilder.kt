/*
 * Defines the item content of the infinity LazyColumn as a function object instead of a lambda. It
 * stores every input needed to draw a block. When LazyColumn calls it with its LazyListScope, it
 * creates one InfinityBlockItemContent from those inputs and registers one lazy item per block,
 * taking keys and content types from the same block array. All fields are read-only, so a new
 * instance is needed whenever an input changes.
 */
package ru.valvonex.client.screensimpl.infinity

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.State
import androidx.compose.ui.unit.Dp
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
 * All fields are fixed at construction. The State holders are kept as objects, which leaves
 * reading their current values to the item content rather than to the moment the builder is made.
 */
internal class InfinityLazyItemsBuilder(
    private val blocks: ImmutableArray<InfinityBlockState>,
    private val infinityBlockRenderer: InfinityBlockRenderer,
    private val itemWidth: Float,
    private val smallItemWidth: Float,
    private val spacingStartEnd: Float,
    private val spacingBetween: Float,
    private val infinityWidth: Dp,
    private val screen: InfinityScreen,
    private val playStopState: State<InfinityPlayStopState>,
    private val renderedFlowRenderedFrameState: State<FlowRenderedFrameState>,
    private val startState: State<OnStartStopScreenState>,
    private val commonFlowCollectionConstants: FlowCollectionBlockConstants,
    private val commonFlowContentHorizontalConstants: FlowContentHorizontalBlockConstants,
    private val unfinishedBlockParams: UnfinishedBlockParams,
    private val bufferingState: State<BufferingState>,
    private val playerPositionState: State<FlowPlayerPositionState>,
    private val videoEndState: State<FlowVideoEndState>,
    private val videoSizeState: State<FlowVideoSizeState>,
    private val volumeState: State<FlowVolumeState>,
    private val flowCuesState: State<FlowVideoCuesState>,
    private val errorState: State<ErrorState>,
    private val videoItemFocusedState: State<InfinityVideoItemFocusedState>,
    private val turkDiziState: State<TurkDiziState>
) : (LazyListScope) -> Unit {
    /**
     * Runs each time LazyColumn evaluates its content. One content object is built per call and
     * shared by every item index, instead of one per item.
     */
    override fun invoke(scope: LazyListScope) {
        // The key function, the content-type function and the item count all use this one array,
        // so item index i refers to the same block in each of them.
        val items = blocks
        // Inside the scope, infinityWidth is passed on as its raw Float dp value, whereas
        // InfinityLazyColumnContent keeps it as a Dp.
        with(scope) {
            // InfinityBlockItemContent takes its arguments by position. Several neighbours share a type
            // (four Floats, many State holders), so a swapped pair would still compile. Keep this
            // order in line with its parameter list.
            val content = InfinityBlockItemContent(
                /* 0 */ blocks,
                /* 1 */ infinityBlockRenderer,
                /* 2 */ itemWidth,
                /* 3 */ smallItemWidth,
                /* 4 */ spacingStartEnd,
                /* 5 */ spacingBetween,
                /* 6 */ infinityWidth.value,
                /* 7 */ screen,
                /* 8 */ playStopState,
                /* 9 */ renderedFlowRenderedFrameState,
                /* 10 */ startState,
                /* 11 */ commonFlowCollectionConstants,
                /* 12 */ commonFlowContentHorizontalConstants,
                /* 13 */ unfinishedBlockParams,
                /* 14 */ bufferingState,
                /* 15 */ playerPositionState,
                /* 16 */ videoEndState,
                /* 17 */ videoSizeState,
                /* 18 */ volumeState,
                /* 19 */ flowCuesState,
                /* 20 */ errorState,
                /* 21 */ videoItemFocusedState,
                /* 22 */ turkDiziState
            )
            // count is the number of blocks, so an empty array registers no items. Each item
            // passes its LazyItemScope and index to the shared content object.
            items(
                count = items.size,
                key = InfinityBlockKeyFunction(blocks = items),
                contentType = InfinityBlockContentTypeFunction(blocks = items),
                itemContent = { index -> content(this, index) }
            )
        }
    }
}

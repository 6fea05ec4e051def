/*
 * Bundles every argument the flow card needs into one object, so the card can be set up outside
 * composition and drawn later by calling the object like a function. Its invoke passes each of the
 * 21 stored values unchanged, under the same name, to FlowCard, so the constructor and the
 * FlowCard parameter list must stay in step.
 */
package ru.valvonex.client.screensimpl.flow

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import ru.valvonex.client.arch.event.ScreenEvent
import ru.valvonex.client.screens.state.BufferingState
import ru.valvonex.client.screens.state.ErrorState
import ru.valvonex.client.screens.state.PlayPauseState
import ru.valvonex.client.screensimpl.flow.flow.FlowVideoCuesState
import ru.valvonex.models.screen.state.FlowItemState
import ru.valvonex.models.screen.state.FlowPlayerPositionState
import ru.valvonex.models.screen.state.FlowRenderedFrameState
import ru.valvonex.models.screen.state.FlowVideoSizeState

/**
 * The State and MutableState arguments are kept as holders, not as their values, so this object
 * takes no snapshot and any later read of .value sees the current value. The MutableState ones are
 * shared with their creator, so writes to them are seen on both sides. Plain values such as
 * rememberedCurrentPage, itemIndex and isActiveNow are fixed at construction, so new values need a
 * new instance.
 */
internal class FlowCardContent(
    private val currentItem: FlowItemState,
    private val localConstants: CommonFlowConstants,
    private val fireEvent: (ScreenEvent) -> Unit,
    private val errorState: State<ErrorState>,
    private val bufferingState: State<BufferingState>,
    private val playPauseState: State<PlayPauseState>,
    private val renderedFirstFrameState: State<FlowRenderedFrameState>,
    private val playerPositionState: State<FlowPlayerPositionState>,
    private val playerCuesState: State<FlowVideoCuesState>,
    private val videoSizeState: State<FlowVideoSizeState>,
    private val scrollByUserState: MutableState<Boolean>,
    private val isFavoriteChecked: MutableState<Boolean>,
    private val isFavoriteClickedByUser: MutableState<Boolean>,
    private val rememberedCurrentPage: Int,
    private val itemIndex: Int,
    private val isActiveNow: Boolean,
    private val calculateIsFirstPage: (Boolean) -> Unit,
    private val modifier: Modifier,
    private val useStartTimeAndDurationBlock: Boolean,
    private val onScrollToTop: () -> Unit,
    private val additionalContent: @Composable (BoxScope.() -> Unit),
) {
    /**
     * Composable, so it may only be called from a composition, and operator, so callers can write
     * content() instead of content.invoke().
     */
    @Composable
    operator fun invoke() {
        FlowCard(
            currentItem = currentItem,
            localConstants = localConstants,
            fireEvent = fireEvent,
            errorState = errorState,
            bufferingState = bufferingState,
            playPauseState = playPauseState,
            renderedFirstFrameState = renderedFirstFrameState,
            playerPositionState = playerPositionState,
            playerCuesState = playerCuesState,
            videoSizeState = videoSizeState,
            scrollByUserState = scrollByUserState,
            isFavoriteChecked = isFavoriteChecked,
            isFavoriteClickedByUser = isFavoriteClickedByUser,
            rememberedCurrentPage = rememberedCurrentPage,
            itemIndex = itemIndex,
            isActiveNow = isActiveNow,
            calculateIsFirstPage = calculateIsFirstPage,
            modifier = modifier,
            useStartTimeAndDurationBlock = useStartTimeAndDurationBlock,
            onScrollToTop = onScrollToTop,
            additionalContent = additionalContent
        )
    }
}

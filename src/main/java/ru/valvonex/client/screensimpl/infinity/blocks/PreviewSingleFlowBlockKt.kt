/*
 * Renders SingleFlowBlock in the Compose preview with a default item, the default flow constants
 * and freshly remembered player states, none of them tied to a real player. Most states get index
 * 1, the same value passed as itemIndex, and fireEvent drops every event, so tapping in the
 * preview does nothing.
 */
package ru.valvonex.client.screensimpl.infinity.blocks

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.valvonex.client.arch.state.OnStartStopScreenState
import ru.valvonex.client.screens.state.BufferingState
import ru.valvonex.client.screens.state.ErrorState
import ru.valvonex.client.screens.state.PlayPauseState
import ru.valvonex.client.screensimpl.flow.flow.FlowVideoCuesState
import ru.valvonex.client.screensimpl.flow.rememberDefaultCommonFlowConstants
import ru.valvonex.models.screen.state.FlowPlayerPositionState
import ru.valvonex.models.screen.state.FlowRenderedFrameState
import ru.valvonex.models.screen.state.FlowVideoEndState
import ru.valvonex.models.screen.state.FlowVideoSizeState
import ru.valvonex.models.screen.state.FlowVolumeState
import ru.valvonex.models.screen.state.infinity.InfinityFlowSingleItemState

/**
 * Being private and taking no parameters, this function exists only for the preview tooling and
 * cannot be called from elsewhere.
 */
@Preview
@Composable
private fun PreviewSingleFlowBlock() {
    val flowItemStateMutable = InfinityFlowSingleItemState()
    // 600 dp is not 536 dp, so if the default constants report a wide screen, SingleFlowBlock
    // leaves the card unclipped.
    val itemWidth = 600.dp
    val commonFlowConstants = rememberDefaultCommonFlowConstants()
    // Each state is wrapped in remember so that recomposing the preview keeps the same instances
    // instead of building new ones.
    SingleFlowBlock(
        infinityItem = flowItemStateMutable,
        flowConstants = commonFlowConstants,
        itemIndex = 1,
        fireEvent = { _ -> },
        errorState = remember {
            // Index 1 equals the itemIndex given above, so the error state refers to this same
            // item.
            mutableStateOf(
                ErrorState().apply { index = 1 })
        },
        bufferingState = remember {
            mutableStateOf(
                BufferingState()
            )
        },
        playPauseState = remember {
            mutableStateOf(
                PlayPauseState().apply { index = 1 })
        },
        renderedFirstFrameState = remember {
            mutableStateOf(
                FlowRenderedFrameState()
            )
        },
        playerPositionState = remember {
            mutableStateOf(
                FlowPlayerPositionState()
            )
        },
        playerCuesState = remember {
            // flowVideoIndex is set to 1 so that the cue state names the same item as itemIndex.
            mutableStateOf(
                FlowVideoCuesState().apply { flowVideoIndex = 1 })
        },
        videoSizeState = remember {
            mutableStateOf(
                FlowVideoSizeState().apply { index = 1 })
        },
        videoEndState = remember {
            // Because isActiveNow is false below, SingleFlowBlock keeps the end screen hidden
            // whatever this state holds.
            mutableStateOf(
                FlowVideoEndState())
        },
        volumeState = remember {
            mutableStateOf(
                FlowVolumeState())
        },
        isActiveNow = false,
        rowPos = 0,
        startState = remember { mutableStateOf(OnStartStopScreenState(0, 0)) },
        infinityWidth = itemWidth,
        modifier = Modifier.padding(16.dp),
    )
}

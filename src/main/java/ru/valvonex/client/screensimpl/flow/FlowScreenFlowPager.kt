/*
 * Gives FlowScreen a receiver-style FlowPager entry that forwards everything to the top-level
 * FlowPager, with the screen itself as the screen argument.
 */
package ru.valvonex.client.screensimpl.flow

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier

import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.PagerState

import ru.valvonex.client.arch.state.OnStartStopScreenState
import ru.valvonex.client.screens.state.BufferingState
import ru.valvonex.client.screens.state.ErrorState
import ru.valvonex.client.screens.state.PlayPauseState
import ru.valvonex.client.screensimpl.flow.flow.FlowVideoCuesState
import ru.valvonex.models.screen.state.FlowItemState
import ru.valvonex.models.screen.state.FlowPlayerPositionState
import ru.valvonex.models.screen.state.FlowRenderedFrameState
import ru.valvonex.models.screen.state.FlowUiImprovementsState
import ru.valvonex.models.screen.state.FlowVideoEndState
import ru.valvonex.models.screen.state.FlowVideoSizeState
import ru.valvonex.uikit.compose.ImmutableArray

/**
 * The parameter order here differs from the top-level FlowPager, and the call below maps arguments
 * by position. Several State and MutableState arguments share a type, so swapping them would still
 * compile. modifier defaults to an empty Modifier.
 */
@OptIn(ExperimentalPagerApi::class)
@Composable
private fun FlowScreen.FlowPager(
    items: ImmutableArray<FlowItemState>,
    pagerState: PagerState,
    renderedFirstFrameState: State<FlowRenderedFrameState>,
    videoEndState: State<FlowVideoEndState>,
    playerPositionState: State<FlowPlayerPositionState>,
    playerCuesState: State<FlowVideoCuesState>,
    videoSizeState: State<FlowVideoSizeState>,
    bufferingState: State<BufferingState>,
    errorState: State<ErrorState>,
    startState: State<OnStartStopScreenState>,
    playPauseState: State<PlayPauseState>,
    flowUiImprovementsState: State<FlowUiImprovementsState>,
    scrollByUserState: MutableState<Boolean>,
    calculateIsFirstPage: (isFirstPage: Boolean) -> Unit,
    animationInProgressState: MutableState<Boolean>,
    modifier: Modifier = Modifier
) {
    // This resolves to the internal top-level FlowPager, not back to this function, because its 17
    // arguments starting with a PagerState fit only that signature.
    FlowPager(
        pagerState,
        startState,
        bufferingState,
        scrollByUserState,
        animationInProgressState,
        items,
        this,
        modifier,
        errorState,
        playPauseState,
        renderedFirstFrameState,
        playerPositionState,
        playerCuesState,
        videoSizeState,
        calculateIsFirstPage,
        videoEndState,
        flowUiImprovementsState,
    )
}

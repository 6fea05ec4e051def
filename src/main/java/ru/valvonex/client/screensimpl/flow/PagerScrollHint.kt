/*
 * Gives FlowScreen a PagerScrollHint call site that takes the pager and playback states, the
 * shared scroll flags and the jump counter, and passes them on unchanged.
 */
package ru.valvonex.client.screensimpl.flow

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.PagerState

import ru.valvonex.client.arch.state.OnStartStopScreenState
import ru.valvonex.client.screens.state.BufferingState
import ru.valvonex.client.screens.state.ErrorState
import ru.valvonex.client.screens.state.PlayPauseState
import ru.valvonex.models.screen.state.FlowUiImprovementsState
import ru.valvonex.models.screen.state.FlowVideoEndState

/**
 * Forwards the states to the screen's own PagerScrollHint. The order is positional, and
 * scrollByUserState and animationInProgressState have the same type, so swapping them still
 * compiles.
 */
@OptIn(ExperimentalPagerApi::class)
@Composable
private fun FlowScreen.PagerScrollHint(
    flowUiImprovementsState: State<FlowUiImprovementsState>,
    pagerState: PagerState,
    startState: State<OnStartStopScreenState>,
    playPauseState: State<PlayPauseState>,
    bufferingState: State<BufferingState>,
    videoEndState: State<FlowVideoEndState>,
    errorState: State<ErrorState>,
    scrollByUserState: MutableState<Boolean>,
    animationJumpsCounterState: MutableIntState,
    animationInProgressState: MutableState<Boolean>
) {
    // In Kotlin a FlowScreen member with matching parameters takes priority over this extension,
    // which is how the call reaches the screen's own PagerScrollHint. Changing that member's
    // parameter types or order changes which function this call resolves to.
    this.PagerScrollHint(
        flowUiImprovementsState,
        pagerState,
        startState,
        playPauseState,
        bufferingState,
        videoEndState,
        errorState,
        scrollByUserState,
        animationJumpsCounterState,
        animationInProgressState,
    )
}

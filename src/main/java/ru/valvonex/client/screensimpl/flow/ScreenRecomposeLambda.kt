/*
 * Keeps one fixed set of State holders plus a Boolean, and passes them back into FlowScreen.Screen
 * when invoked, so the screen can be re-entered as a composable lambda with identical inputs.
 * Because the State objects themselves are stored, each call reads their current values.
 * shouldScrollToTop, however, is a plain Boolean captured at construction and stays fixed for this
 * instance.
 */
package ru.valvonex.client.screensimpl.flow

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

import ru.valvonex.client.arch.state.OnStartStopScreenState
import ru.valvonex.client.screens.state.BufferingState
import ru.valvonex.client.screens.state.ErrorState
import ru.valvonex.client.screens.state.PlayPauseState
import ru.valvonex.client.screens.state.ShowStartInformerState
import ru.valvonex.client.screens.state.VolumeState
import ru.valvonex.client.screensimpl.flow.flow.FlowVideoCuesState
import ru.valvonex.models.screen.state.FlowModalState
import ru.valvonex.models.screen.state.FlowPagerState
import ru.valvonex.models.screen.state.FlowPlayerPositionState
import ru.valvonex.models.screen.state.FlowRenderedFrameState
import ru.valvonex.models.screen.state.FlowUiImprovementsState
import ru.valvonex.models.screen.state.FlowVideoEndState
import ru.valvonex.models.screen.state.FlowVideoSizeState
import ru.valvonex.models.screen.state.RefreshState

/**
 * Recomposition entry point that calls [FlowScreen.Screen] again with the
 * same arguments.
 */
internal class ScreenRecomposeLambda(
  private val screen: FlowScreen,
  private val flowModalState: State<FlowModalState>,
  private val flowState: State<FlowPagerState>,
  private val renderedFirstFrameState: State<FlowRenderedFrameState>,
  private val videoEndState: State<FlowVideoEndState>,
  private val playerPositionState: State<FlowPlayerPositionState>,
  private val playerCuesState: State<FlowVideoCuesState>,
  private val refreshingState: State<RefreshState>,
  private val videoSizeState: State<FlowVideoSizeState>,
  private val bufferingState: State<BufferingState>,
  private val shouldScrollToTop: Boolean,
  private val errorState: State<ErrorState>,
  private val startState: State<OnStartStopScreenState>,
  private val volumeState: State<VolumeState>,
  private val playPauseState: State<PlayPauseState>,
  private val showStartInformerState: State<ShowStartInformerState>,
  private val flowUiImprovementsState: State<FlowUiImprovementsState>,
) {
  @Composable
  operator fun invoke() {
    // Named arguments map fields onto differently named parameters: renderedFirstFrameState
    // becomes playbackState, shouldScrollToTop becomes scrollToTop, startState becomes
    // startStopState, and playerCuesState becomes videoCuesState. Keep these pairs aligned when
    // adding or reordering parameters.
    screen.Screen(
      state = flowModalState,
      flowPagerState = flowState,
      playbackState = renderedFirstFrameState,
      videoEndState = videoEndState,
      playerPositionState = playerPositionState,
      videoCuesState = playerCuesState,
      refreshState = refreshingState,
      videoSizeState = videoSizeState,
      bufferingState = bufferingState,
      scrollToTop = shouldScrollToTop,
      errorState = errorState,
      startStopState = startState,
      volumeState = volumeState,
      playPauseState = playPauseState,
      showStartInformerState = showStartInformerState,
      uiImprovementsState = flowUiImprovementsState,
    )
  }
}

/*
 * Composes the flow screen body in three parts: the flow content on a full-size background, a
 * start informer that fades in and can be swiped away, and a volume overlay. The informer's
 * visibility is one remembered MutableTransitionState. It is shared with
 * FlowScreen.onStartInformer, FlowScreen.onTargetState, the swipe check and a first-composition
 * effect. A remembered showVideoReadyIsFilm flag also goes to both callbacks. The volume overlay
 * uses its own remembered flag, which an effect raises on each volume change and lowers one second
 * later.
 */
package ru.valvonex.client.screensimpl.flow

import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.DismissDirection
import androidx.compose.material.rememberDismissState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import kotlinx.coroutines.delay
import ru.valvonex.client.arch.state.OnStartStopScreenState
import ru.valvonex.client.screens.state.BufferingState
import ru.valvonex.client.screens.state.ErrorState
import ru.valvonex.client.screens.state.PlayPauseState
import ru.valvonex.client.screens.state.ShowStartInformerState
import ru.valvonex.client.screens.state.VolumeState
import ru.valvonex.client.screensimpl.flow.flow.FlowVideoCuesState
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.models.screen.state.FlowPagerState
import ru.valvonex.models.screen.state.FlowPlayerPositionState
import ru.valvonex.models.screen.state.FlowRenderedFrameState
import ru.valvonex.models.screen.state.FlowUiImprovementsState
import ru.valvonex.models.screen.state.FlowVideoEndState
import ru.valvonex.models.screen.state.FlowVideoSizeState
import ru.valvonex.models.screen.state.RefreshState

/**
 * Content of [FlowScreen.Screen]: the flow itself, the swipe-dismissible
 * start informer and the volume overlay.
 */
internal class ScreenBodyLambda(
  private val screen: FlowScreen,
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
  private val playPauseState: State<PlayPauseState>,
  private val flowUiImprovementsState: State<FlowUiImprovementsState>,
  private val showStartInformerState: State<ShowStartInformerState>,
  private val volumeState: State<VolumeState>,
) {

  @Composable
  operator fun invoke() {
    // State objects are passed rather than their values, so FlowContent reads current values
    // itself.
    screen.FlowContent(
      flowState,
      renderedFirstFrameState,
      videoEndState,
      playerPositionState,
      playerCuesState,
      refreshingState,
      videoSizeState,
      bufferingState,
      shouldScrollToTop,
      errorState,
      startState,
      playPauseState,
      flowUiImprovementsState,
      Modifier
        .background(DsColor.osaka.color, RectangleShape)
        .fillMaxSize(),
    )

    // Current and target both start false, so nothing is drawn on first composition. The effect at
    // the end sets the target to true, which makes AnimatedVisibility run the 300 ms fade-in
    // instead of popping in.
    val removingInformerTransitionState = remember {
      MutableTransitionState(false).apply { targetState = false }
    }
    // Remembered across recompositions and handed to both screen callbacks, which share it.
    val showVideoReadyIsFilm = remember { mutableStateOf(false) }

    // Runs on first composition and again each time shouldShowStartInformer changes. Compose
    // cancels the previous run before starting a new one.
    LaunchedEffect(showStartInformerState.value.shouldShowStartInformer) {
      screen.onStartInformer(showStartInformerState, removingInformerTransitionState, showVideoReadyIsFilm)
    }

    // MutableTransitionState.targetState is observable, so this reruns after every flip: the
    // dismissal below, the first-composition set to true, and any change made by onStartInformer.
    LaunchedEffect(removingInformerTransitionState.targetState) {
      screen.onTargetState(removingInformerTransitionState, showVideoReadyIsFilm)
    }

    // A swipe in either direction hides the informer
    val dismissState = rememberDismissState()
    // Checked on every recomposition, and dismissState is never reset here. Once a swipe
    // completes, each recomposition forces the target back to false.
    if (dismissState.isDismissed(DismissDirection.StartToEnd) || dismissState.isDismissed(DismissDirection.EndToStart)) {
      removingInformerTransitionState.targetState = false
    }

    Box(
      modifier = Modifier.fillMaxWidth(),
      contentAlignment = Alignment.TopStart) {
      // Visibility follows removingInformerTransitionState rather than a Boolean, so the callbacks
      // above can drive it directly.
      androidx.compose.animation.AnimatedVisibility(
        visibleState = removingInformerTransitionState,
        modifier = Modifier.align(Alignment.CenterEnd),
        enter = fadeIn(animationSpec = tween(durationMillis = 300)),
        exit = fadeOut(animationSpec = tween(durationMillis = 300))
      ) {
        // The informer gets dismissState so that its swipe can be read by the check above.
        screen.StartFlowInformer(dismissState)
      }
    }

    // Keyed on Unit, so it runs once each time this body enters composition.
    LaunchedEffect(Unit) {
      removingInformerTransitionState.targetState = true
    }

    val shouldShowVolumeOverlay = remember { mutableStateOf(false) }
    // Reading these values here subscribes this composable to volumeState. A negative level keeps
    // the overlay hidden.
    val volume = volumeState.value.level
    val volumeChanged = volumeState.value.volumeChanged
    // Also runs on first composition, so the overlay is requested at once. Any later change of
    // level or volumeChanged requests it again and restarts the pending hide: the overlay stays up
    // one second after the last change.
    LaunchedEffect(volume, volumeChanged) {
      shouldShowVolumeOverlay.value = true
      delay(1_000)
      shouldShowVolumeOverlay.value = false
    }

    // Both conditions must hold. For example, a level of -1 stays hidden even right after a
    // change, while a level of 0 shows the overlay for the one-second window.
    androidx.compose.animation.AnimatedVisibility(
      visible = shouldShowVolumeOverlay.value && volumeState.value.level >= 0,
      enter = fadeIn(animationSpec = tween(durationMillis = 300)),
      exit = fadeOut(animationSpec = tween(durationMillis = 300))
    ) {
      screen.volumeOverlay(volumeState)
    }
  }
}

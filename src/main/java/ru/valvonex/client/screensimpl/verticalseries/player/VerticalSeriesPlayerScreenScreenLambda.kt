/*
 * Draws the vertical series player screen as an object whose invoke is a composable. The root box
 * fills its bounds and, depending on the PiP flag, either lifts its size limits or pads its top by
 * the status bar height. The pager appears only when there are item states, and a loader sits over
 * it, driven by error, back-arrow, item and buffering state. Outside PiP, a back button, a fading
 * PiP button and onboarding informers are added. Every State and MutableState held in the fields
 * is the same object handed to the pager, so the overlay conditions here read the values the pager
 * sees.
 */
package ru.valvonex.client.screensimpl.verticalseries.player

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.LocalOverscrollFactory
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import kotlin.jvm.functions.Function5

import ru.valvonex.client.arch.ScreenLocals
import ru.valvonex.client.screens.state.BufferingState
import ru.valvonex.client.screens.state.ErrorState
import ru.valvonex.client.screens.state.PlayPauseState
import ru.valvonex.client.screensimpl.flow.flow.FlowVideoCuesState
import ru.valvonex.compose.debug.recomposeTrafficLight
import ru.valvonex.dskt.generated.organism.DsSimpleControlButton
import ru.valvonex.dskt.generated.solea.SoleaTypedItem
import ru.valvonex.models.screen.state.FlowRenderedFrameState
import ru.valvonex.models.screen.state.FlowVideoEndState
import ru.valvonex.models.screen.state.FlowVideoSizeState
import ru.valvonex.models.screen.state.verticalseries.VerticalSeriesCurrentItemState
import ru.valvonex.models.screen.state.verticalseries.VerticalSeriesFavouriteState
import ru.valvonex.models.screen.state.verticalseries.VerticalSeriesPipState
import ru.valvonex.models.screen.state.verticalseries.VerticalSeriesPlayerPositionState
import ru.valvonex.models.screen.state.verticalseries.VerticalSeriesPlayerScreenState
import ru.valvonex.models.screen.state.verticalseries.VerticalSeriesShowInformerState
import ru.valvonex.uikit.compose.conditional
import ru.valvonex.uikit.compose.ds.simplecontrolbutton.DsKitSimpleControlButton

/**
 * The type arguments describe a composable that takes a Modifier, a PiP entry callback and a PiP
 * flag. The Composer and the Int change flags are the trailing parameters that composable function
 * types carry. All other inputs come from the constructor, not from invoke.
 */
private class VerticalSeriesPlayerScreenScreenLambda(
    private val statusBarHeightDp: Float,
    private val screen: VerticalSeriesPlayerScreen,
    private val state: State<VerticalSeriesPlayerScreenState>,
    private val bufferingState: State<BufferingState>,
    private val scrollByUserState: MutableState<Boolean>,
    private val playPauseState: State<PlayPauseState>,
    private val videoSizeState: State<FlowVideoSizeState>,
    private val renderedFirstFrameState: State<FlowRenderedFrameState>,
    private val playerPositionState: State<VerticalSeriesPlayerPositionState>,
    private val pagerState: PagerState,
    private val videoEndState: State<FlowVideoEndState>,
    private val videoCuesState: State<FlowVideoCuesState>,
    private val controlsAreVisible: MutableState<Boolean>,
    private val backArrowIsVisible: MutableState<Boolean>,
    private val informerIsVisible: MutableState<Boolean>,
    private val userInteraction: MutableState<Boolean>,
    private val keepControlsUp: MutableState<Boolean>,
    private val currentPageIndex: MutableIntState,
    private val errorState: State<ErrorState>,
    private val verticalSeriesFavouriteState: State<VerticalSeriesFavouriteState>,
    private val showInformerState: State<VerticalSeriesShowInformerState>,
    private val screenPipState: State<VerticalSeriesPipState>,
    private val isTabletMode: Boolean,
    private val localScreen: ScreenLocals,
    private val currentItemState: State<VerticalSeriesCurrentItemState>,
) : Function5<Modifier, () -> Unit, State<Boolean>, Composer, Int, Unit> {
    // enterPipModeCommand goes to both the PiP button and the informers. isInPipMode is a State,
    // and reading its value inside composition makes this content recompose when the mode flips.
    @OptIn(ExperimentalFoundationApi::class)
    @Composable
    override fun invoke(
        modifier: Modifier,
        enterPipModeCommand: () -> Unit,
        isInPipMode: State<Boolean>,
        composer: Composer,
        changed: Int,
    ) {
        // Providing null here turns off overscroll effects for the scrollable content below, the
        // pager included.
        CompositionLocalProvider(LocalOverscrollFactory provides null) {
            Box(
                modifier = modifier
                    .then(Modifier.fillMaxSize())
                    .conditional(
                        condition = isInPipMode.value,
                        ifTrue = remember<Modifier.() -> Modifier> {
                            {
                                // In PiP the box gets zero minimums and unbounded maximums instead
                                // of the status bar padding, so the small window has no top inset.
                                sizeIn(minWidth = 0.dp, minHeight = 0.dp, maxWidth = Dp.Infinity, maxHeight = Dp.Infinity)
                            }
                        },
                        ifFalse = remember<Modifier.() -> Modifier>(statusBarHeightDp) {
                            {
                                padding(top = statusBarHeightDp.dp)
                            }
                        },
                    ),
                contentAlignment = Alignment.Center,
            ) {
                // The screen constants come from a composition local; isWideScreen chooses the
                // loader size and hasBackIcon gates the back button.
                val screenConstants = screen.LocalCommonVerticalSeriesConstants.current

                // isPagerBusy is remembered across recompositions and only passed to the pager;
                // nothing in this method reads it.
                val isPagerBusy = remember { mutableStateOf(false) }

                // With an empty item list the pager is not composed at all, and only the loader
                // can show.
                if (state.value.itemStates.isNotEmpty()) {
                    screen.VerticalSeriesPager(
                        state = state,
                        bufferingState = bufferingState,
                        scrollByUserState = scrollByUserState,
                        isPagerBusy = isPagerBusy,
                        playPauseState = playPauseState,
                        videoSizeState = videoSizeState,
                        renderedFirstFrameState = renderedFirstFrameState,
                        playerPositionState = playerPositionState,
                        pagerState = pagerState,
                        videoEndState = videoEndState,
                        videoCuesState = videoCuesState,
                        controlsAreVisible = controlsAreVisible,
                        backArrowIsVisible = backArrowIsVisible,
                        informerIsVisible = informerIsVisible,
                        userInteraction = userInteraction,
                        keepControlsUp = keepControlsUp,
                        currentPageIndex = currentPageIndex,
                        errorState = errorState,
                        verticalSeriesFavouriteState = verticalSeriesFavouriteState,
                        showInformerState = showInformerState,
                        screenPipState = screenPipState,
                        isInPipMode = isInPipMode,
                        null,
                    )
                }

                // The loader shows only when all three conditions hold. Example: no error, arrow
                // hidden, three items and buffering true gives visible; the same with buffering
                // false gives hidden. An empty list gives visible unless there is an error or the
                // arrow is shown. Its size is 72.dp on wide screens and 40.dp otherwise.
                screen.ScreenLoader(
                    isVisible = errorState.value.isError.not() && // не показываем лоадер, когда на экране ошибка
                            backArrowIsVisible.value.not() && // не показываем лоадер, пока видна стрелка назад
                            (state.value.itemStates.isEmpty() || bufferingState.value.isBuffering), // показываем лоадер, пока нет серий или идёт буферизация
                    modifier = Modifier.recomposeTrafficLight()
                        .align(Alignment.Center)
                        .size(
                        if (screenConstants.isWideScreen) 72.dp else 40.dp
                    ))

                // In PiP the back button, PiP button and informers are all left out.
                if (isInPipMode.value.not()) {
                    // The back button needs the back arrow or the controls to be visible, and
                    // hasBackIcon to be true.
                    if ((backArrowIsVisible.value || controlsAreVisible.value) && screen.LocalCommonVerticalSeriesConstants.current.hasBackIcon) {
                        // On tablets the button stays while an informer is shown; on other devices
                        // an informer hides it.
                        if (isTabletMode || informerIsVisible.value.not()) {
                            // The button is aligned to the top start corner of the box.
                            DsKitSimpleControlButton(
                                SoleaTypedItem.arrowLeft_8x20,
                                DsSimpleControlButton.Style.Mox,
                                DsSimpleControlButton.Size.Acor,
                                localScreen.format("VerticalSeries_Back"),
                                Modifier.recomposeTrafficLight()
                                    .align(Alignment.TopStart),
                                onClick = remember(this@VerticalSeriesPlayerScreenScreenLambda.screen) { screen::onBackClick },
                            )
                        }
                    }

                    // The PiP button is aligned top end. It shows only if PiP is allowed, no
                    // informer is shown, the controls are up, and the item is neither a trailer
                    // nor flagged to show an overlay. It fades in and out over 300 ms each way.
                    AnimatedVisibility(
                        modifier = Modifier.recomposeTrafficLight()
                            .align(Alignment.TopEnd),
                        visible = screenPipState.value.canEnterPip &&
                                informerIsVisible.value.not() &&
                                controlsAreVisible.value &&
                                currentItemState.value.isTrailer.not() &&
                                currentItemState.value.needShowOverlay.not(),
                        enter = fadeIn(tween(300)),
                        exit = fadeOut(tween(300)),
                    ) { PipButton(onPipClick = enterPipModeCommand, text = localScreen.format("VerticalSeries_PictureInPictureModeButton")) }

                    // The informers receive this BoxScope so they can align themselves inside the
                    // box, and they use the same PiP command as the button.
                    this@VerticalSeriesPlayerScreenScreenLambda.screen.OnboardingInformers(
                        boxScope = this@Box,
                        informerState = showInformerState,
                        onPipClick = enterPipModeCommand
                    )
                }
            }
        }
    }
}

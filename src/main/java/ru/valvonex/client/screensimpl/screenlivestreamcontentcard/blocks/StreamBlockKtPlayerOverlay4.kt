/*
 * Draws the overlay that sits on top of a live stream player: a darkening gradient, a watermark, a
 * buffering loader, a header, the player controls and a thin bottom progress bar. All screen state
 * is fixed at construction. When invoked inside a BoxWithConstraintsScope, the class places each
 * child by aligning it within that scope. User actions from the children become screen events
 * handed to fireEvent, and the overlay keeps no state of its own. Children are emitted in order,
 * so later ones draw over earlier ones.
 */
package ru.valvonex.client.screensimpl.screenlivestreamcontentcard.blocks

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.unit.dp
import ru.valvonex.client.arch.LocalScreen
import ru.valvonex.client.arch.event.BackEvent
import ru.valvonex.client.arch.event.ScreenEvent
import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.event.PlayPauseClickEvent
import ru.valvonex.client.screens.state.BufferingState
import ru.valvonex.client.screens.state.PlayPauseState
import ru.valvonex.client.screens.state.WatermarkState
import ru.valvonex.client.screensimpl.screenlivestreamcontentcard.ChangeModeClickEvent
import ru.valvonex.client.screensimpl.screenlivestreamcontentcard.MuteButtonClickEvent
import ru.valvonex.client.screensimpl.screenlivestreamcontentcard.SeekToEvent
import ru.valvonex.client.screensimpl.screenlivestreamcontentcard.SmokeWarningShownEvent
import ru.valvonex.client.screensimpl.screenlivestreamcontentcard.WatermarkShownEvent
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.organism.DsProgressBar
import ru.valvonex.models.screen.state.TvPlayerModeState
import ru.valvonex.models.screen.state.livestream.StreamControlsInfoState
import ru.valvonex.models.screen.state.livestream.StreamMuteState
import ru.valvonex.models.screen.state.livestream.StreamProgressState
import ru.valvonex.uikit.compose.isWideScreen
import ru.valvonex.uikit.compose.ds.DsKitProgressBar

/**
 * controlsAnimation is shared by the gradient, header, controls and bottom bar, so one animated
 * value fades them all together. For example, at 0.25 the gradient is drawn at alpha 0.25 while
 * the bottom bar gets 1 - 0.25 = 0.75.
 */
internal class StreamBlockKtPlayerOverlay4 constructor(
    private val controlsAnimation: Animatable<Float, AnimationVector1D>,
    private val watermarkState: WatermarkState,
    private val streamControlsInfoState: StreamControlsInfoState,
    private val fireEvent: (ScreenEvent) -> Unit,
    private val bufferingState: BufferingState,
    private val broadcastTitle: String,
    private val broadcastSubtitle: String,
    private val playerModeState: TvPlayerModeState,
    private val controlsAreVisible: State<Boolean>,
    private val streamMuteState: StreamMuteState,
    private val playPauseState: PlayPauseState,
    private val streamProgressState: StreamProgressState,
    private val streamIsLiveNow: Boolean,
    private val isTablet: Boolean,
    private val isLandscape: Boolean
) {
    /**
     * The scope parameter supplies align and constraints, which only exist on the
     * BoxWithConstraintsScope receiver, so each child modifier is built inside with(scope).
     */
    @Composable
    operator fun invoke(scope: BoxWithConstraintsScope) {
        // Modifier chains are immutable, so adding padding to maxSize for PlayerControls yields a
        // new modifier and leaves the gradient's full-size modifier unchanged.
        val maxSize: Modifier = Modifier.fillMaxSize()
        // The vertical gradient runs from osaka at alpha 0.08 at the top to 0.8 at the bottom. The
        // whole brush is then scaled by the animation value, so at 0 the gradient is invisible.
        Box(
            modifier = maxSize
                .background(
                    brush = Brush.verticalGradient(
                        listOf(
                            DsColor.osaka.color.copy(alpha = 0.08f),
                            DsColor.osaka.color.copy(alpha = 0.8f)
                        )
                    ),
                    alpha = controlsAnimation.value
                )
        )
        // The watermark sits at the top end and gets the scope's constraints. Whatever value its
        // shown callback delivers is wrapped in WatermarkShownEvent unchanged.
        Watermark(
            watermark = watermarkState.watermark,
            watermarkRemainSecondsToShow = streamControlsInfoState.watermarkRemainSecondsToShow,
            constraints = scope.constraints,
            canShowWatermark = streamControlsInfoState.canShowWatermark,
            isWatermarkShown = streamControlsInfoState.isWatermarkShown,
            onWatermarkShown = {
                fireEvent.invoke(WatermarkShownEvent(it))
            },
            modifier = with(scope) { Modifier.align(Alignment.TopEnd) }
        )
        // The loader is centred and sized 72dp on wide screens or 40dp otherwise. Visibility is
        // driven by the same isBuffering flag that PlayerControls receives.
        StreamPlayerLoader(
            isBuffering = bufferingState.isBuffering,
            modifier = with(scope) { Modifier.align(Alignment.Center) }
                .size(size = if (isWideScreen()) 72.dp else 40.dp)
        )
        // The smoke-warning fields of streamControlsInfoState are passed through the header's
        // watermark-text parameters. Its shown callback forwards seconds and the shown flag as a
        // SmokeWarningShownEvent. Back fires BackEvent, and the header is pinned top start with
        // 12dp start and 16dp top padding.
        Header(
            broadcastTitle = broadcastTitle,
            broadcastSubtitle = broadcastSubtitle,
            canShowWatermarkText = streamControlsInfoState.canShowSmokeWarning,
            isWatermarkTextShown = streamControlsInfoState.isSmokeWarningShown,
            isFullscreen = playerModeState.isFullscreen,
            onBack = {
                fireEvent.invoke(BackEvent())
            },
            onWatermarkTextClick = {
            },
            smokeWarningRemainSecondsToShow = streamControlsInfoState.smokeWarningRemainSecondsToShow,
            onWatermarkTextShown = { seconds: Int, isShown: Boolean ->
                fireEvent.invoke(SmokeWarningShownEvent(seconds, isShown))
            },
            controlsAnimation = controlsAnimation,
            isVisible = controlsAreVisible.value,
            modifier = with(scope) { Modifier.align(Alignment.TopStart) }
                .padding(start = 12.dp, top = 16.dp, end = 0.dp, bottom = 0.dp).wrapContentSize()
        )
        // The controls fill the overlay with 14dp horizontal padding. The mode callback forwards
        // its three booleans to ChangeModeClickEvent in the same order. Seeking to live sends
        // SeekToEvent(true), while seeking to a position passes it by the named position argument.
        PlayerControls(
            isFullscreen = playerModeState.isFullscreen,
            streamMuteState = streamMuteState,
            playPauseState = playPauseState,
            streamProgressState = streamProgressState,
            streamIsLiveNow = streamIsLiveNow,
            isBuffering = bufferingState.isBuffering,
            isTablet = isTablet,
            isLandscape = isLandscape,
            onMuteClick = {
                fireEvent.invoke(MuteButtonClickEvent(it))
            },
            onChangeModeClick = { first: Boolean, second: Boolean, third: Boolean ->
                fireEvent.invoke(ChangeModeClickEvent(first, second, third))
            },
            onPlayPauseClick = {
                fireEvent.invoke(PlayPauseClickEvent(-1))
            },
            onSeekToLive = {
                fireEvent.invoke(SeekToEvent(true))
            },
            onSeekTo = { position: Int ->
                fireEvent.invoke(SeekToEvent(position = position))
            },
            controlsAnimation = controlsAnimation,
            isVisible = controlsAreVisible.value,
            modifier = maxSize.padding(start = 14.dp, top = 0.dp, end = 14.dp, bottom = 0.dp)
        )
        // The thin bar appears only outside fullscreen and while the controls are hidden. Its
        // alpha is the inverse of the animation value, so it fades in as the controls fade out.
        // The formatted "SimpleBottomProgress" string is its second positional argument.
        if (!playerModeState.isFullscreen && !controlsAreVisible.value) DsKitProgressBar(
            progress = streamProgressState.playerProgress,
            LocalScreen.current.format("SimpleBottomProgress"),
            modifier = with(scope) { Modifier.fillMaxWidth(1f).align(Alignment.BottomCenter) }
                .alpha(alpha = 1f - controlsAnimation.value),
            style = DsProgressBar.Style.Bunbu
        )
    }
}

/*
 * Draws the live stream card's player area and picks one of three contents from the states passed
 * in: the player error, the video with its loader and controls overlay, or the stub for a
 * broadcast without a player. Every user action leaves through the single onEvent callback, either
 * directly in a lambda or wrapped in an action object built from it. PlayerOverlay owns an
 * Animatable whose value is the controls' alpha, and Header and PlayerControls read it. Both stop
 * composing when that value reaches 0, so hidden controls draw nothing and catch no taps.
 * VideoPlayer sends StreamSurfaceEvent(null) when it leaves the composition.
 */
package ru.valvonex.client.screensimpl.screenlivestreamcontentcard.blocks

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Job

import ru.valvonex.client.R
import ru.valvonex.client.arch.event.ScreenEvent
import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.event.PlayPauseClickEvent
import ru.valvonex.client.screens.state.BufferingState
import ru.valvonex.client.screens.state.ErrorState
import ru.valvonex.client.screens.state.PlayPauseState
import ru.valvonex.client.screens.state.WatermarkState
import ru.valvonex.client.screensimpl.screenlivestreamcontentcard.ChangeModeClickEvent
import ru.valvonex.client.screensimpl.screenlivestreamcontentcard.LiveStreamRocketItem
import ru.valvonex.client.screensimpl.screenlivestreamcontentcard.MuteButtonClickEvent
import ru.valvonex.client.screensimpl.screenlivestreamcontentcard.SeekToEvent
import ru.valvonex.client.screensimpl.screenlivestreamcontentcard.StreamSurfaceEvent
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.models.broadcast.BroadcastStatus
import ru.valvonex.models.screen.state.TvPlayerModeState
import ru.valvonex.models.screen.state.livestream.BroadcastState
import ru.valvonex.models.screen.state.livestream.LiveStreamMainBlockState
import ru.valvonex.models.screen.state.livestream.LiveStreamTimerState
import ru.valvonex.models.screen.state.livestream.RemindButtonState
import ru.valvonex.models.screen.state.livestream.StreamControlsInfoState
import ru.valvonex.models.screen.state.livestream.StreamMuteState
import ru.valvonex.models.screen.state.livestream.StreamPipState
import ru.valvonex.models.screen.state.livestream.StreamProgressState
import ru.valvonex.uikit.compose.LoadableImage

/**
 * Shared text styles: textStyle (14sp) is used for control labels, the subtitle and the time line,
 * and titleStyle (18sp) for the title, the error message, the time left and the back arrow.
 */
private val textStyle = TextStyle(color = DsColor.sofia.color, fontSize = 14.sp)
private val titleStyle = TextStyle(color = DsColor.sofia.color, fontSize = 18.sp)

/**
 * The player block of the live stream card, above the list. A broadcast that runs with a video
 * stream, or whose record is available, gets the player with its controls; one that has not
 * started gets its thumbnail, the time left and the remind button; a player error gets the error
 * with a retry. In fullscreen the block fills the screen, otherwise it keeps 16:9.
 */
@Composable
fun StreamBlock(
    state: LiveStreamMainBlockState,
    playerMode: TvPlayerModeState,
    muteState: StreamMuteState,
    pipState: StreamPipState,
    watermarkState: WatermarkState,
    bufferingState: BufferingState,
    broadcastState: BroadcastState,
    streamControlsInfoState: StreamControlsInfoState,
    playPauseState: PlayPauseState,
    streamProgressState: StreamProgressState,
    remindButtonState: RemindButtonState,
    timerState: LiveStreamTimerState,
    onEvent: (ScreenEvent) -> Unit,
    streamErrorInfoState: ErrorState,
    keyToRocketItem: SnapshotStateMap<Any, LiveStreamRocketItem>,
    modifier: Modifier = Modifier,
) {
    // Fullscreen does two things here: it drops the 16:9 ratio below, and PlayerOverlay also
    // passes it on as isLandscape.
    val isFullScreen = playerMode.isFullscreen
    // && binds tighter than ||, so this reads (streamHasLinks && RUNNING) || RECORD_AVAILABLE. A
    // RECORD_AVAILABLE broadcast gets the player even without links. A RUNNING one without links
    // falls through to the stub.
    val hasPlayer = broadcastState.streamHasLinks && broadcastState.status == BroadcastStatus.RUNNING ||
        broadcastState.status == BroadcastStatus.RECORD_AVAILABLE
    // Without fullscreen, the height comes from the width, so a 360dp-wide block is 202.5dp tall.
    // In fullscreen, only the caller's modifier bounds the height.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .then(if (isFullScreen) Modifier else Modifier.aspectRatio(16f / 9f))
            .background(DsColor.osaka.color)
    ) {
        // The error branch is tested first, so an error replaces the player even while hasPlayer
        // is true, and VideoPlayer then leaves the composition.
        when {
            streamErrorInfoState.isError -> PlayerError(
                modifier = Modifier.fillMaxSize(),
                thumbUrl = state.thumbUrl,
                onBackClick = PlayerBackAction(onEvent),
                onRetryClick = RetryPlayerErrorAction(onEvent),
            )
            // Box children stack in call order: video at the bottom, then the loader, then the
            // overlay on top. The overlay is last, so it is the layer that receives taps.
            hasPlayer -> {
                VideoPlayer(modifier = Modifier.fillMaxSize(), fireEvent = onEvent)
                StreamPlayerLoader(
                    isBuffering = bufferingState.isBuffering,
                    modifier = Modifier.align(Alignment.Center).size(48.dp),
                )
                PlayerOverlay(
                    title = state.titleText,
                    isFullScreen = isFullScreen,
                    streamMuteState = muteState,
                    playPauseState = playPauseState,
                    streamProgressState = streamProgressState,
                    isBuffering = bufferingState.isBuffering,
                    streamControlsInfoState = streamControlsInfoState,
                    onEvent = onEvent,
                )
            }
            else -> BroadcastStub(
                thumbUrl = state.thumbUrl,
                timeLeftText = timerState.timeLeftToBroadcastText,
                remindButtonState = remindButtonState,
                onRemindClick = SubscribeTranslationAction(onEvent, remindButtonState),
            )
        }
    }
}

/**
 * The controls over the player. A tap shows them, or hides them when shown; unless kept up they
 * hide by themselves a few seconds after showing.
 */
@Composable
private fun PlayerOverlay(
    title: String,
    isFullScreen: Boolean,
    streamMuteState: StreamMuteState,
    playPauseState: PlayPauseState,
    streamProgressState: StreamProgressState,
    isBuffering: Boolean,
    streamControlsInfoState: StreamControlsInfoState,
    onEvent: (ScreenEvent) -> Unit,
) {
    // Starts at 1f, so the controls are fully shown on first composition. The value runs from 0
    // (hidden) to 1 (shown) and is used directly as alpha.
    val controlsAnimation = remember { Animatable(1f) }
    val scope = rememberCoroutineScope()
    // A plain holder rather than Compose state: it keeps the pending hide job across
    // recompositions, and changing it never triggers a recomposition. It is passed only to the
    // gesture handler.
    val currentHideControlsJob = remember { Ref.ObjectRef<Job?>() }
    val keepControlsUp = streamControlsInfoState.keepPlayerControlsUp
    // Keyed on the flag, so the effect restarts whenever keepPlayerControlsUp changes, cancelling
    // the previous run. Each run calls showOrHideControls with hide = false.
    LaunchedEffect(keepControlsUp) {
        showOrHideControls(hide = false, keepUp = keepControlsUp, controlsAnimation = controlsAnimation)
    }
    // Reading controlsAnimation.value here makes the overlay recompose on every animation frame.
    // That is how the alpha and the visibility cut-off follow the fade.
    val controlsAreVisible = controlsAnimation.value > 0f
    // The pointerInput keys restart the gesture coroutine when the controls info state or the
    // handler instance changes. The handler shares the job holder, scope and animation with this
    // composable.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .pointerInput(
                streamControlsInfoState,
                PlayerOverlayGestureHandler(streamControlsInfoState, currentHideControlsJob, scope, controlsAnimation),
            )
    ) {
        // The header is always given an empty subtitle and the smoke warning switched off, so it
        // shows only the title and, in fullscreen, the back arrow.
        Header(
            title = title,
            subtitle = "",
            canShowSmokeWarning = false,
            isSmokeWarningShown = false,
            isFullScreen = isFullScreen,
            onBackClick = FullscreenBackAction(onEvent),
            onTitleClick = TimeOnlineNoAction,
            remainedSecondsToShowSmokeWarning = 0,
            onSmokeWarningShown = { _, _ -> },
            controlsAnimation = controlsAnimation,
            controlsAreVisible = controlsAreVisible,
            modifier = Modifier.align(Alignment.TopStart).padding(12.dp),
        )
        // The controls take the same animation and visibility flag as the header, so both fade
        // together. isTablet is fixed to false, and isLandscape follows fullscreen.
        PlayerControls(
            isFullScreen = isFullScreen,
            streamMuteState = streamMuteState,
            playPauseState = playPauseState,
            streamProgressState = streamProgressState,
            streamIsLiveNow = streamProgressState.isCurrentlyWatchingLive,
            isBuffering = isBuffering,
            isTablet = false,
            isLandscape = isFullScreen,
            onMuteClick = { isMuted -> onEvent(MuteButtonClickEvent(isMuted)) },
            onFullScreenClick = { isFullScreenNow, forceLandscape, forcePortrait ->
                onEvent(ChangeModeClickEvent(isFullScreenNow, forceLandscape, forcePortrait))
            },
            onPlayPauseClick = { onEvent(PlayPauseClickEvent(-1)) },
            onReturnToLiveClick = { onEvent(SeekToEvent(seekToLive = true)) },
            onSeekTo = { positionMs -> onEvent(SeekToEvent(seekToPositionMs = positionMs)) },
            controlsAnimation = controlsAnimation,
            controlsAreVisible = controlsAreVisible,
            modifier = Modifier.fillMaxSize().padding(12.dp),
        )
    }
}

/**
 * The player's surface: a PlayerView that the presenter attaches the player to, and detaches it
 * from when the view leaves the composition.
 */
@Composable
internal fun VideoPlayer(modifier: Modifier, fireEvent: (ScreenEvent) -> Unit) {
    // remember(fireEvent) rebuilds the factory only when the callback instance changes.
    // AndroidView runs the factory once, when it creates the view.
    AndroidView(factory = remember(fireEvent) { VideoPlayerFactory(fireEvent) }, modifier = modifier)
    // Keyed on Unit, so this is set up once per entry into the composition. onDispose fires when
    // the player branch is replaced, for example by the error or the stub.
    DisposableEffect(Unit) {
        onDispose { fireEvent(StreamSurfaceEvent(null)) }
    }
}

/**
 * The loader over the player; it turns while the stream buffers and is hidden otherwise.
 */
@Composable
internal fun StreamPlayerLoader(isBuffering: Boolean, modifier: Modifier) {
    // The Lottie composition is only requested while buffering. When buffering ends, it leaves the
    // composition along with the animation.
    if (isBuffering) {
        val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.lottie_animation_loader))
        // With iterations = Int.MAX_VALUE, the loader keeps looping for as long as it stays
        // composed.
        LottieAnimation(composition = composition, iterations = Int.MAX_VALUE, modifier = modifier)
    }
}

/**
 * The player's error: the broadcast's thumbnail dimmed, with back and retry.
 */
@Composable
internal fun PlayerError(
    modifier: Modifier,
    thumbUrl: String = "",
    onBackClick: () -> Unit,
    onRetryClick: () -> Unit,
) {
    Box(modifier = modifier) {
        // With an empty URL, no image is drawn and only the block's osaka background shows behind
        // the message.
        if (thumbUrl.isNotEmpty()) {
            LoadableImage(
                url = thumbUrl,
                ratio = 16f / 9f,
                contentDescription = null,
                modifier = Modifier.fillMaxSize().alpha(0.3f),
            )
        }
        // Unlike the header, the error's back arrow shows in any mode and is always enabled.
        GoBackArrow(modifier = Modifier.align(Alignment.TopStart).padding(12.dp), onBackClick = onBackClick, isEnabled = true)
        Column(
            modifier = Modifier.align(Alignment.Center),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            BasicText(text = stringResource(R.string.video_is_unavailable), style = titleStyle)
            ControlButton(text = stringResource(R.string.try_again), onClick = onRetryClick)
        }
    }
}

/**
 * The back arrow over the player.
 */
@Composable
internal fun GoBackArrow(modifier: Modifier, onBackClick: () -> Unit, isEnabled: Boolean) {
    // A single arrow glyph drawn as text. The clickable comes after the caller's modifier, so the
    // caller's padding is inside the touch area.
    BasicText(
        text = "\u2190",
        style = titleStyle,
        modifier = modifier.clickable(enabled = isEnabled, onClick = onBackClick),
    )
}

/**
 * The header over the player: back (in fullscreen) and the broadcast's title and subtitle; it
 * fades with the controls.
 */
@Composable
internal fun Header(
    title: String,
    subtitle: String,
    canShowSmokeWarning: Boolean,
    isSmokeWarningShown: Boolean,
    isFullScreen: Boolean,
    onBackClick: () -> Unit,
    onTitleClick: () -> Unit,
    remainedSecondsToShowSmokeWarning: Int,
    onSmokeWarningShown: (remainedSecondsToShowSmokeWarning: Int, isShown: Boolean) -> Unit,
    controlsAnimation: Animatable<Float, AnimationVector1D>,
    controlsAreVisible: Boolean,
    modifier: Modifier,
) {
    // Returning before any layout means a hidden header leaves nothing clickable behind.
    if (!controlsAreVisible) return
    Row(
        modifier = modifier.alpha(controlsAnimation.value),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The back arrow appears only in fullscreen. In the inline player, the header shows only
        // the title.
        if (isFullScreen) {
            GoBackArrow(modifier = Modifier, onBackClick = onBackClick, isEnabled = true)
        }
        // The whole title column is one click target, including the subtitle when there is one.
        Column(modifier = Modifier.clickable(onClick = onTitleClick)) {
            BasicText(text = title, style = titleStyle)
            if (subtitle.isNotEmpty()) {
                BasicText(text = subtitle, style = textStyle)
            }
        }
    }
}

/**
 * The controls' row at the bottom and play/pause in the middle; they fade with the animation and
 * take no clicks while hidden.
 */
@Composable
internal fun PlayerControls(
    isFullScreen: Boolean,
    streamMuteState: StreamMuteState,
    playPauseState: PlayPauseState,
    streamProgressState: StreamProgressState,
    streamIsLiveNow: Boolean,
    isBuffering: Boolean,
    isTablet: Boolean,
    isLandscape: Boolean,
    onMuteClick: (Boolean) -> Unit,
    onFullScreenClick: (Boolean, Boolean, Boolean) -> Unit,
    onPlayPauseClick: () -> Unit,
    onReturnToLiveClick: () -> Unit,
    onSeekTo: (Int) -> Unit,
    controlsAnimation: Animatable<Float, AnimationVector1D>,
    controlsAreVisible: Boolean,
    modifier: Modifier,
) {
    // Same early return as Header: at alpha 0, the controls are removed rather than left invisible
    // but clickable.
    if (!controlsAreVisible) return
    Box(modifier = modifier.alpha(controlsAnimation.value)) {
        PlayPause(
            isFullScreen = isFullScreen,
            streamIsOnline = streamIsLiveNow,
            isPlay = playPauseState.isPlaying,
            isBuffering = isBuffering,
            onClick = onPlayPauseClick,
            modifier = Modifier.align(Alignment.Center),
        )
        Row(
            modifier = Modifier.align(Alignment.BottomStart).fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The time line comes first in the bottom row and becomes tappable only when the
            // viewer is behind live (see TimeOnline).
            TimeOnline(
                timeLineIsCurrentlyLive = streamProgressState.isCurrentlyWatchingLive,
                isBuffering = isBuffering,
                timeLineText = streamProgressState.timeLineLiveText,
                onReturnToLive = onReturnToLiveClick,
            )
            // The label names what a tap will do: "sound on" while muted, "sound off" otherwise.
            // The click object captures both the callback and the current mute state.
            ControlButton(
                text = stringResource(if (streamMuteState.isMuted) R.string.live_stream_sound_on else R.string.live_stream_sound_off),
                onClick = StreamBlockKtPlayerControlsMuteLambda(onMuteClick, streamMuteState),
            )
            // The current fullscreen flag is passed with false for both forceLandscape and
            // forcePortrait, so only the mode toggle is requested.
            ControlButton(
                text = stringResource(if (isFullScreen) R.string.live_stream_exit_fullscreen else R.string.live_stream_fullscreen),
                onClick = { onFullScreenClick(isFullScreen, false, false) },
            )
        }
    }
}

/**
 * Play or pause; hidden while the stream buffers.
 */
@Composable
internal fun PlayPause(
    isFullScreen: Boolean,
    streamIsOnline: Boolean,
    isPlay: Boolean,
    isBuffering: Boolean,
    onClick: () -> Unit,
    modifier: Modifier,
) {
    // While buffering, no play/pause is drawn, which leaves the center of the player to the
    // loader.
    if (isBuffering) return
    ControlButton(
        text = stringResource(if (isPlay) R.string.live_stream_pause else R.string.button_play),
        onClick = onClick,
        modifier = modifier,
    )
}

/**
 * The time line's text: the time from the broadcast's start while live, otherwise a way back to
 * the live edge.
 */
@Composable
internal fun TimeOnline(
    timeLineIsCurrentlyLive: Boolean,
    isBuffering: Boolean,
    timeLineText: String,
    onReturnToLive: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Tappable only when behind live and not buffering. At the live edge, or while buffering, it
    // is plain text.
    BasicText(
        text = timeLineText,
        style = textStyle,
        modifier = modifier.clickable(enabled = !timeLineIsCurrentlyLive && !isBuffering, onClick = onReturnToLive),
    )
}

/**
 * A broadcast without a player yet: its thumbnail, the time left before it starts and the remind
 * button.
 */
@Composable
private fun BroadcastStub(
    thumbUrl: String,
    timeLeftText: String,
    remindButtonState: RemindButtonState,
    onRemindClick: () -> Unit,
) {
    Box(modifier = Modifier.fillMaxSize()) {
        // Same empty-URL rule as PlayerError, but the thumbnail is dimmed less (0.5 instead of
        // 0.3).
        if (thumbUrl.isNotEmpty()) {
            LoadableImage(
                url = thumbUrl,
                ratio = 16f / 9f,
                contentDescription = null,
                modifier = Modifier.fillMaxSize().alpha(0.5f),
            )
        }
        Column(
            modifier = Modifier.align(Alignment.Center),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            BasicText(text = timeLeftText, style = titleStyle)
            // A null title hides the remind button entirely, leaving only the time left.
            remindButtonState.title?.let { ControlButton(text = it, onClick = onRemindClick) }
        }
    }
}

/**
 * A control with a word on it, on a dark backing that keeps the text readable over the video.
 */
@Composable
private fun ControlButton(text: String, onClick: () -> Unit, modifier: Modifier = Modifier) {
    // The modifier order is background, clickable, then padding, so the backing and the touch area
    // both include the 12dp by 8dp padding around the text.
    BasicText(
        text = text,
        style = textStyle,
        modifier = modifier
            .background(DsColor.ibiza.color)
            .clickable(onClick = onClick)
            .padding(horizontal = 12.dp, vertical = 8.dp),
    )
}

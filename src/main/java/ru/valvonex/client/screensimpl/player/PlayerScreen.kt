/*
 * Draws the video player screen from presenter state: ScreenContent collects one flow per state
 * type and hands the resulting State holders to Screen. Screen hosts the video surface inside the
 * picture-in-picture logic, then chooses between a PiP overlay, the interactive PlayerOverlay in
 * stage mode, or a black cover. PlayerOverlay owns three fade animatables, for the controls, the
 * fast-seek indicator and the settings panel, each paired with its own SupervisorJob and driven
 * through the top-level showOrHideControls helper. Taps, long presses and button clicks become
 * presenter events through fireEvent or ScreenLocals.event, and the presenter's next states flow
 * back in and recompose the tree. The video's measured pixel size travels from VideoPlayerWithSubs
 * through Screen to the watermark, which is then laid out inside the video area.
 */
package ru.valvonex.client.screensimpl.player


import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition
import ru.valvonex.client.R
import ru.valvonex.client.arch.event.BackEvent
import ru.valvonex.client.screensimpl.player.tipguide.TipGuideScreenEvent

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.absoluteOffset
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalViewConfiguration
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.constraintlayout.compose.ConstraintLayout

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob

import ru.valvonex.client.arch.LocalScreen
import ru.valvonex.client.arch.ScreenLocals
import ru.valvonex.client.arch.screen.BaseComposeScreen
import ru.valvonex.client.player.InstallPiPLogic
import ru.valvonex.client.player.PiPControls
import ru.valvonex.client.player.rememberIsInPipMode
import ru.valvonex.client.screens.state.ErrorState
import ru.valvonex.client.screens.state.WatermarkState
import ru.valvonex.client.screensimpl.player.components.FastSeekIndicator
import ru.valvonex.client.screensimpl.player.components.FastSeekTap
import ru.valvonex.client.screensimpl.player.components.PlayerSplashScreen
import ru.valvonex.client.screensimpl.player.marathon.controller.PlayerMarathonUiState
import ru.valvonex.client.screensimpl.player.settings.PlayerSettingsScreenState
import ru.valvonex.client.screensimpl.player.tipguide.PlayerTipGuideScreenState
import ru.valvonex.client.screensimpl.player.tipguide.SettingsTipGuideSourceAnchor
import ru.valvonex.client.screensimpl.player.tipguide.TipGuideAnchorRegistry
import ru.valvonex.client.screensimpl.player.tipguide.TipGuideState
import ru.valvonex.client.screensimpl.player.tipguide.setTipGuideSource
import ru.valvonex.client.screensimpl.player.tipguide.ui.PlayerTipGuidePopup
import ru.valvonex.compose.debug.recomposeTrafficLight
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.atom.DsTypo
import ru.valvonex.dskt.generated.organism.DsControlButton
import ru.valvonex.dskt.generated.organism.DsHeader
import ru.valvonex.dskt.generated.organism.DsSeekbar
import ru.valvonex.dskt.generated.organism.DsSimpleControlButton
import ru.valvonex.dskt.generated.solea.SoleaColors
import ru.valvonex.dskt.generated.solea.SoleaTypedItem
import ru.valvonex.models.content.Watermark
import ru.valvonex.models.content.WatermarkPosition
import ru.valvonex.models.screen.state.player.PlayerBufferingState
import ru.valvonex.models.screen.state.player.PlayerConfigState
import ru.valvonex.models.screen.state.player.PlayerControlsInfoState
import ru.valvonex.models.screen.state.player.PlayerLockLandscapeModeState
import ru.valvonex.models.screen.state.player.PlayerLockScreenState
import ru.valvonex.models.screen.state.player.PlayerModeState
import ru.valvonex.models.screen.state.player.PlayerPipState
import ru.valvonex.models.screen.state.player.PlayerPlayPauseState
import ru.valvonex.models.screen.state.player.PlayerPlaybackTypeState
import ru.valvonex.models.screen.state.player.PlayerPrevNextControlsAvailableState
import ru.valvonex.models.screen.state.player.PlayerPrevNextControlsEnabledState
import ru.valvonex.models.screen.state.player.PlayerProgressState
import ru.valvonex.models.screen.state.player.PlayerSplashState
import ru.valvonex.models.screen.state.player.PlayerSubtitlesState
import ru.valvonex.models.screen.state.player.PlayerVideoInfoState
import ru.valvonex.player.model.PlaybackType
import ru.valvonex.uikit.compose.GridConfig
import ru.valvonex.uikit.compose.ImmutableArray
import ru.valvonex.uikit.compose.alpha
import ru.valvonex.uikit.compose.conditional
import ru.valvonex.uikit.compose.continuousLongPress
import ru.valvonex.uikit.compose.isLandscape
import ru.valvonex.uikit.compose.isStart
import ru.valvonex.uikit.compose.isTabletMode
import ru.valvonex.uikit.compose.screenWidthDp
import ru.valvonex.uikit.compose.DsKitTextView
import ru.valvonex.uikit.compose.ds.DsKitControlButton
import ru.valvonex.uikit.compose.ds.DsKitHeader
import ru.valvonex.uikit.compose.ds.DsKitSeekbar
import ru.valvonex.uikit.compose.ds.DsKitSubtitles
import ru.valvonex.uikit.compose.ds.DsKitSubtitlesSize
import ru.valvonex.uikit.compose.ds.DsKitSeekbarState
import ru.valvonex.uikit.compose.ds.simplecontrolbutton.DsKitSimpleControlButton
import ru.valvonex.uikit.utils.SoleaItem

/**
 * Player screen bound to PlayerScreenPresenter through the base class; it takes no constructor
 * dependencies, reads its data from the typed state flows and sends user actions back as events.
 */
class PlayerScreen @Inject constructor() : BaseComposeScreen(PlayerScreenPresenter::class.java) {

    /**
     * Entry point: subscribes to each player state type, composes the player with those State
     * holders, and then composes the splash with its own state and the PiP flag.
     */
    @Composable
    override fun ScreenContent(stateProvider: BaseComposeScreen.FlowProvider) {
        val isInPiPMode = rememberIsInPipMode()

        // Each flow is collected with a default instance, so the first frame renders before the
        // presenter emits anything; play/pause starts as playing (true) and the tip guide starts
        // Idle.
        val splashState = stateProvider.ofType(PlayerSplashState::class.java).collectAsState(PlayerSplashState())
        val modeLoadState = stateProvider.ofType(PlayerModeState::class.java).collectAsState(PlayerModeState())
        val state = stateProvider.ofType(PlayerPlaybackTypeState::class.java).collectAsState(PlayerPlaybackTypeState())
        val watermarkState = stateProvider.ofType(WatermarkState::class.java).collectAsState(WatermarkState())
        val bufferingState = stateProvider.ofType(PlayerBufferingState::class.java).collectAsState(PlayerBufferingState())
        val playerControlsInfoState = stateProvider.ofType(PlayerControlsInfoState::class.java).collectAsState(PlayerControlsInfoState())
        val playPauseState = stateProvider.ofType(PlayerPlayPauseState::class.java).collectAsState(PlayerPlayPauseState(true))
        val progressState = stateProvider.ofType(PlayerProgressState::class.java).collectAsState(PlayerProgressState())
        val errorState = stateProvider.ofType(ErrorState::class.java).collectAsState(ErrorState())
        val pipState = stateProvider.ofType(PlayerPipState::class.java).collectAsState(PlayerPipState())
        val configState = stateProvider.ofType(PlayerConfigState::class.java).collectAsState(PlayerConfigState())
        val videoInfoState = stateProvider.ofType(PlayerVideoInfoState::class.java).collectAsState(PlayerVideoInfoState())
        val prevNextControlsAvailableState = stateProvider.ofType(PlayerPrevNextControlsAvailableState::class.java).collectAsState(PlayerPrevNextControlsAvailableState())
        val prevNextControlsEnabledState = stateProvider.ofType(PlayerPrevNextControlsEnabledState::class.java).collectAsState(PlayerPrevNextControlsEnabledState())
        val lockScreenState = stateProvider.ofType(PlayerLockScreenState::class.java).collectAsState(PlayerLockScreenState())
        val playerSettingsScreenState = stateProvider.ofType(PlayerSettingsScreenState::class.java).collectAsState(PlayerSettingsScreenState())
        val lockLandscapeModeState = stateProvider.ofType(PlayerLockLandscapeModeState::class.java).collectAsState(PlayerLockLandscapeModeState())
        val subsState = stateProvider.ofType(PlayerSubtitlesState::class.java).collectAsState(PlayerSubtitlesState())
        val marathonState = stateProvider.ofType(PlayerMarathonUiState::class.java).collectAsState(PlayerMarathonUiState())
        val playerTipGuideScreenState = stateProvider.ofType(PlayerTipGuideScreenState::class.java).collectAsState(PlayerTipGuideScreenState(TipGuideState.Idle))

        Screen(
            modeLoadState,
            state,
            pipState,
            watermarkState,
            bufferingState,
            playerControlsInfoState,
            playPauseState,
            progressState,
            errorState,
            configState,
            videoInfoState,
            prevNextControlsAvailableState,
            prevNextControlsEnabledState,
            lockScreenState,
            playerSettingsScreenState,
            lockLandscapeModeState,
            subsState,
            marathonState,
            playerTipGuideScreenState
        )

        // Composed after Screen and given an empty Modifier, so the splash decides its own size.
        PlayerSplashScreen(splashState.value, isInPiPMode, Modifier)
    }

    /**
     * Top-level layout under the presenter states: backdrop, the video inside the PiP logic, then
     * one of three layers chosen by PiP mode and stage mode.
     */
    @Composable
    fun Screen(
        modeLoadState: State<PlayerModeState>,
        state: State<PlayerPlaybackTypeState>,
        pipState: State<PlayerPipState>,
        watermarkState: State<WatermarkState>,
        bufferingState: State<PlayerBufferingState>,
        playerControlsInfoState: State<PlayerControlsInfoState>,
        playPauseState: State<PlayerPlayPauseState>,
        progressState: State<PlayerProgressState>,
        errorState: State<ErrorState>,
        configState: State<PlayerConfigState>,
        videoInfoState: State<PlayerVideoInfoState>,
        prevNextControlsAvailableState: State<PlayerPrevNextControlsAvailableState>,
        prevNextControlsEnabledState: State<PlayerPrevNextControlsEnabledState>,
        lockScreenState: State<PlayerLockScreenState>,
        playerSettingsScreenState: State<PlayerSettingsScreenState>,
        lockLandscapeModeState: State<PlayerLockLandscapeModeState>,
        subsState: State<PlayerSubtitlesState>,
        marathonState: State<PlayerMarathonUiState>,
        playerTipGuideScreenState: State<PlayerTipGuideScreenState>,
    ) {
        // The width is passed down to size the header and place the fast-seek indicator.
        val screenWidthDp = screenWidthDp()
        GridConfig.LocalEven.current
        val isTabletMode = isTabletMode()
        // Holds the same value as isTabletMode; it is the flag handed on for subtitle size,
        // central button gaps, the cast button's enabled state and the bottom bar's
        // fullscreen-button flag.
        val isTablet = isTabletMode()
        val isLandscape = isLandscape()
        val isInPipMode = rememberIsInPipMode()

        // Horizontal inset shared by the top and bottom controls: 32 dp on tablets, 24 dp on
        // phones.
        val horizontalPadding = if (isTabletMode) 32.dp else 24.dp

        // Last measured video size in pixels; it stays IntSize.Zero until the surface is measured
        // in stage mode, and while it is zero the watermark falls back to the overlay's own
        // constraints.
        val videoSize = remember { mutableStateOf(IntSize.Zero) }

        // Backdrop behind the video: ibiza at 88% opacity.
        Box(
            Modifier.recomposeTrafficLight()
                .fillMaxSize()
                .background(DsColor.ibiza.color.alpha(0.88f))
        ) {
            // The PiP window gets a single action that mirrors playback, PAUSE while playing and
            // PLAY while paused; the array is rebuilt on each composition so it follows
            // playPauseState.
            val piPArray = if (playPauseState.value.isPlaying) {
                ImmutableArray(arrayOf(PiPControls.PAUSE))
            } else {
                ImmutableArray(arrayOf(PiPControls.PLAY))
            }
            // PiP mode changes, entry requests and PiP action clicks become presenter events, and
            // canEnterPip comes from the presenter's PiP state; the trailing content is the video
            // itself.
            InstallPiPLogic(
                onPipModeChanged = { isInPip -> fireEvent(PictureInPictureEvent(isInPip)) },
                controls = piPArray,
                canEnterPip = pipState.value.canEnterPip,
                onEnterPip = { fireEvent(PipEnterEvent()) },
                onControlClick = { control -> fireEvent(PipControlClickEvent(control)) },
            ) {
                VideoPlayerWithSubs(
                    subsState,
                    isTablet,
                    onVideoSizeChanged = {
                        if (!isInPipMode && modeLoadState.value.isStageMode) {
                            // Only sizes measured in stage mode outside PiP are kept, so the
                            // shrunken surface inside the PiP window never replaces the
                            // full-screen size used to place the watermark.
                            videoSize.value = it
                        }
                    }
                )
            }

            // Inside PiP only the loader and the watermark are drawn, so nothing on the video can
            // be tapped there.
            if (isInPipMode) {
                PlayerPipOverlay(
                    watermarkState,
                    bufferingState.value,
                    playerControlsInfoState.value,
                    isTabletMode,
                    Modifier.recomposeTrafficLight().fillMaxSize()
                )
            } else {
                // Outside stage mode the video is covered by a plain black box tagged
                // ContentHider, so no frame and no controls are visible.
                if (modeLoadState.value.isStageMode) {
                    // videoSize.value is read here, so every new measurement recomposes the
                    // overlay with the new size.
                    PlayerOverlay(
                        modeLoadState,
                        state,
                        watermarkState,
                        bufferingState,
                        playerControlsInfoState,
                        playPauseState,
                        progressState,
                        configState,
                        videoInfoState,
                        prevNextControlsAvailableState,
                        prevNextControlsEnabledState,
                        lockScreenState,
                        playerSettingsScreenState,
                        subsState,
                        lockLandscapeModeState,
                        marathonState,
                        playerTipGuideScreenState,
                        isTabletMode,
                        isTablet,
                        isLandscape,
                        screenWidthDp,
                        horizontalPadding,
                        Modifier.recomposeTrafficLight().fillMaxSize(),
                        videoSize.value
                    )
                } else {
                    Box(
                        Modifier.recomposeTrafficLight()
                            .fillMaxSize()
                            .background(Color.Black)
                            .testTag(LocalScreen.current.format("ContentHider"))
                    )
                }
            }
        }
    }

    /**
     * Interactive layer over the video: gradient, tap catcher, loader, fast-seek indicator,
     * watermark and three control groups, plus the tip-guide popup. Its remembered animatables,
     * jobs and tap counters live only while it stays in composition, for example until stage mode
     * ends or PiP starts.
     */
    @Composable
    fun PlayerOverlay(
        modeLoadState: State<PlayerModeState>,
        state: State<PlayerPlaybackTypeState>,
        watermarkState: State<WatermarkState>,
        bufferingState: State<PlayerBufferingState>,
        playerControlsInfoState: State<PlayerControlsInfoState>,
        playPauseState: State<PlayerPlayPauseState>,
        progressState: State<PlayerProgressState>,
        configState: State<PlayerConfigState>,
        videoInfoState: State<PlayerVideoInfoState>,
        prevNextControlsAvailableState: State<PlayerPrevNextControlsAvailableState>,
        prevNextControlsEnabledState: State<PlayerPrevNextControlsEnabledState>,
        lockScreenState: State<PlayerLockScreenState>,
        playerSettingsScreenState: State<PlayerSettingsScreenState>,
        subsState: State<PlayerSubtitlesState>,
        lockLandscapeModeState: State<PlayerLockLandscapeModeState>,
        marathonState: State<PlayerMarathonUiState>,
        playerTipGuideScreenState: State<PlayerTipGuideScreenState>,
        isTabletMode: Boolean,
        isTablet: Boolean,
        isLandscape: Boolean,
        screenWidth: Dp,
        horizontalPadding: Dp,
        modifier: Modifier,
        videoSize: IntSize,
    ) {
        // Local wrapper that fixes defaults for the top-level helper: called with no options it
        // asks to hide, not immediately and without keep-visible, and it passes no timeout or
        // callback.
        fun showOrHideControls(
            scope: CoroutineScope,
            job: Job,
            animatable: Animatable<Float, AnimationVector1D>,
            immediately: Boolean = false,
            show: Boolean = false,
            keepVisible: Boolean = false,
        ) {
            ru.valvonex.client.screensimpl.player.showOrHideControls(scope, job, animatable, immediately, show, keepVisible)
        }

        // The fast-seek fade uses the same helper with its own job and animatable, passing only
        // immediately=false, so the remaining options take the helper's own defaults.
        fun showOrHideFastSeek(scope: CoroutineScope, job: Job, animatable: Animatable<Float, AnimationVector1D>) {
            ru.valvonex.client.screensimpl.player.showOrHideControls(scope, job, animatable, false)
        }

        // The settings fade goes through the same helper with a 5000 ms timeout and a callback;
        // the callback sends PlayerSettingsAutoHideEvent so the presenter's settings state can
        // follow the panel.
        fun showOrHideSettings(
            scope: CoroutineScope,
            job: Job,
            animatable: Animatable<Float, AnimationVector1D>,
            locals: ScreenLocals,
            show: Boolean = false,
        ) {
            // settings hide themselves after five seconds without interaction
            ru.valvonex.client.screensimpl.player.showOrHideControls(scope, job, animatable, false, show, false, 5000L) {
                locals.event(PlayerSettingsAutoHideEvent())
            }
        }

        val locals: ScreenLocals = LocalScreen.current
        val viewConfiguration = LocalViewConfiguration.current

        // The hidden level for the controls is 0.01, not 0, and the visibility test below is
        // strictly greater than 0.01, so at start the controls count as invisible.
        val controlsAnimatable = remember { Animatable(0.01f) }
        // Visible means any fade above the 0.01 floor, and shown means fully faded in. Example:
        // mid-fade at 0.5 the controls are visible but not shown, so a single tap then asks to
        // show rather than hide.
        val isControlsVisible = remember { derivedStateOf { controlsAnimatable.value > 0.01f } }
        val isControlsShown = remember { derivedStateOf { controlsAnimatable.value >= 1f } }
        // True while the seekbar thumb is being dragged; SeekBar sets it and the overlay reads it
        // as keep-visible.
        val isSeeking = remember { mutableStateOf(false) }

        val coroutineScope = rememberCoroutineScope()

        // Each fade has its own SupervisorJob handed to the helper, so the controls, fast-seek and
        // settings fades are scheduled separately.
        val controlsHideJob = remember { SupervisorJob() }

        // Latest tap position for the fast-seek indicator; a fresh FastSeekTap is stored on every
        // seeking tap.
        val fastSeekTap = remember { mutableStateOf(FastSeekTap()) }

        // Shared by the settings button, which registers itself in it as an anchor, and by
        // PlayerTipGuidePopup, which receives the same registry.
        val anchorRegistry = remember { TipGuideAnchorRegistry() }

        // Fast seek uses 0 as its hidden level, so any positive alpha counts as visible, including
        // the tail of a fade-out.
        val fastSeekAnimatable = remember { Animatable(0f) }
        val isFastSeekVisible = remember { derivedStateOf { fastSeekAnimatable.value > 0f } }
        val fastSeekJob = remember { SupervisorJob() }

        // Settings fade value; while it is above 0 the gradient drops to 0 and the long-press seek
        // is switched off.
        val settingsAnimatable = remember { Animatable(0f) }
        val isSettingsVisible = remember { derivedStateOf { settingsAnimatable.value > 0f } }
        val settingsJob = remember { SupervisorJob() }

        // Manual double-tap tracking: the time of the last tap in milliseconds and the number of
        // taps that came within the timeout of each other.
        val lastTapTime = remember { mutableLongStateOf(0L) }
        val tapCount = remember { mutableIntStateOf(0) }

        // Runs on first composition and again whenever keep-up or seeking flips, re-showing the
        // controls; keepVisible is true if the presenter keeps them up or a drag is in progress.
        LaunchedEffect(playerControlsInfoState.value.keepPlayerControlsUp, isSeeking.value) {
            showOrHideControls(
                coroutineScope,
                controlsHideJob,
                controlsAnimatable,
                show = true,
                keepVisible = playerControlsInfoState.value.keepPlayerControlsUp || isSeeking.value
            )
        }
        // Same call as the effect above, reused as the callback for taps on disabled prev/next
        // buttons and for seekbar drags, so those interactions bring the controls back.
        val showControls = {
            showOrHideControls(
                coroutineScope,
                controlsHideJob,
                controlsAnimatable,
                show = true,
                keepVisible = playerControlsInfoState.value.keepPlayerControlsUp || isSeeking.value
            )
        }
        // Follows the presenter's settings visibility: true fades the panel in and false fades it
        // out, and the first composition runs it too, with whatever value is current.
        LaunchedEffect(playerSettingsScreenState.value.isScreenVisible) {
            showOrHideSettings(
                coroutineScope,
                settingsJob,
                settingsAnimatable,
                locals,
                playerSettingsScreenState.value.isScreenVisible
            )
        }
        // Keyed on Unit, so it starts once; snapshotFlow emits only when the boolean changes.
        // Since shown implies visible (1 > 0.01), the event in practice tracks isControlsVisible.
        LaunchedEffect(Unit) {
            snapshotFlow { isControlsShown.value || isControlsVisible.value }.collect { isVisible ->
                locals.event(PlayerControlsVisibilityEvent(isVisible))
            }
        }

        // Gradient strength: the controls' alpha while the controls are visible and settings
        // hidden, otherwise 0.
        val overlayAlpha = remember {
            derivedStateOf {
                if (isControlsVisible.value && !isSettingsVisible.value) controlsAnimatable.value else 0f
            }
        }

        // Popup reads the tip-guide state and the anchor registry, and reports both its hiding and
        // a user's close request, with the close reason and tip type, to the presenter.
        PlayerTipGuidePopup(
            playerTipGuideScreenState,
            anchorRegistry,
            { locals.event(TipGuideScreenEvent.TipGuideHidden) },
            { closedBy, type -> locals.event(TipGuideScreenEvent.TipGuideCloseRequestedByUserEvent(type, closedBy)) },
        )

        // Darkening gradient from top to bottom: at overlayAlpha 1 the top is osaka at 8% and the
        // bottom at 80%, at 0.5 they are 4% and 40%, and at 0 the gradient is clear.
        val backgroundModifier: Modifier = modifier.background(
            Brush.verticalGradient(
                listOf(
                    alpha(overlayAlpha.value * 0.08f, DsColor.osaka.color),
                    alpha(overlayAlpha.value * 0.8f, DsColor.osaka.color)
                )
            )
        )

        // Branches on isSettingsVisible: the `this` branch leaves the modifier unchanged with no
        // tap handling, and the other branch adds the tap detector.
        val tapModifier = backgroundModifier.conditional(
            isSettingsVisible.value,
            { this },
            {
                // Keyed on Unit, so the detector is not restarted on recomposition; it therefore
                // reads everything through remembered State holders rather than captured plain
                // values.
                pointerInput(Unit) {
                    // Only onTap is given, so each tap is delivered at once with no wait for a
                    // second tap; double taps are counted by hand below.
                    detectTapGestures { offset ->
                        val now = System.currentTimeMillis()
                        // Example with a 300 ms timeout: taps at 0 and 200 ms give a count of 2
                        // and seek, while a tap 500 ms after the previous one resets the count to
                        // 1 and toggles the controls.
                        if (now - lastTapTime.longValue < viewConfiguration.doubleTapTimeoutMillis) {
                            tapCount.intValue++
                        } else {
                            tapCount.intValue = 1
                        }
                        lastTapTime.longValue = now
                        // While the fast-seek indicator is still fading, even a single tap (count
                        // 1) is taken as another seek instead of toggling the controls.
                        if (tapCount.intValue > 1 || isFastSeekVisible.value) {
                            // repeated taps seek towards the tapped half of the screen
                            fastSeekTap.value = FastSeekTap(tapOffset = offset)
                            // Restarts the indicator fade, then asks the controls to hide so they
                            // do not cover the indicator.
                            showOrHideFastSeek(coroutineScope, fastSeekJob, fastSeekAnimatable)
                            showOrHideControls(coroutineScope, controlsHideJob, controlsAnimatable)
                        } else {
                            // A plain single tap toggles: fully shown controls are asked to hide
                            // and anything less is asked to show; the presenter's keep-up flag is
                            // passed, but not the seeking flag.
                            showOrHideControls(
                                coroutineScope,
                                controlsHideJob,
                                controlsAnimatable,
                                show = !isControlsShown.value,
                                keepVisible = playerControlsInfoState.value.keepPlayerControlsUp
                            )
                        }
                    }
                }
            }
        )

        // BoxWithConstraints supplies the constraints used by Watermark. The long-press handler
        // acts only while the fast-seek indicator is visible and settings are hidden, and each
        // continuous action restarts the indicator fade, ignoring both callback arguments.
        BoxWithConstraints(
            tapModifier
                .continuousLongPress(
                    isEnabled = isFastSeekVisible.value && !isSettingsVisible.value,
                    onContinuousAction = { _, _ -> showOrHideFastSeek(coroutineScope, fastSeekJob, fastSeekAnimatable) }
                )
                .testTag(locals.format("TapCatcherGradient"))
        ) {
            // Children of the box stack in order, so later ones draw over earlier ones: loader,
            // indicator, watermark, then the top, central and bottom controls.
            PlayerScreenerLoader(
                bufferingState.value.isBuffering,
                isTabletMode,
                Modifier.recomposeTrafficLight().align(Alignment.Center)
            )

            // Composed only while its fade is above 0, with its alpha following the animatable.
            if (isFastSeekVisible.value) {
                FastSeekIndicator(
                    fastSeekTap.value,
                    screenWidth,
                    Modifier.recomposeTrafficLight().alpha(fastSeekAnimatable.value)
                )
            }

            // Shows unless the screen is locked and hides while settings are visible; the
            // landscape flag is passed as isCastVisible to reserve room for the cast button, and
            // videoSize confines the watermark to the video once measured.
            Watermark(
                watermarkState,
                null,
                constraints,
                !lockScreenState.value.isLocked,
                isSettingsVisible.value,
                isLandscape,
                videoSize = videoSize
            )

            // The top bar is removed entirely while the screen is locked; pause info is enabled
            // only while the controls are not fully shown, and the cast button is enabled on
            // tablets.
            TopControls(
                videoInfoState.value.title,
                videoInfoState.value.subtitle,
                !playPauseState.value.isPlaying,
                bufferingState.value.isBuffering,
                !isControlsShown.value,
                { locals.event(BackEvent()) },
                { locals.event(PlayerHeaderClickEvent()) },
                tapCount.intValue,
                { seconds -> locals.event(PlayerPauseInfoShownEvent(seconds)) },
                controlsAnimatable,
                isTablet,
                lockScreenState.value.isLocked,
                screenWidth,
                horizontalPadding,
                Modifier.recomposeTrafficLight().align(Alignment.TopStart)
            )

            // Removed while the controls are invisible or the screen is locked;
            // PrevNextContentEvent(false) asks for the previous item and true for the next, and
            // taps on a disabled side button call showControls instead.
            CentralControls(
                playPauseState.value.isPlaying,
                !isControlsVisible.value,
                prevNextControlsAvailableState.value.prevIsAvailable,
                prevNextControlsAvailableState.value.nextIsAvailable,
                prevNextControlsEnabledState.value.prevIsEnabled,
                prevNextControlsEnabledState.value.nextIsEnabled,
                lockScreenState.value.isLocked,
                { locals.event(PrevNextContentEvent(false)) },
                { locals.event(PrevNextContentEvent(true)) },
                showControls,
                { isPlaying -> locals.event(PlayPauseClickEvent()) },
                screenWidth,
                isTablet,
                Modifier.recomposeTrafficLight().align(Alignment.Center).alpha(controlsAnimatable.value)
            )

            // isLandscape is passed as isFullscreen, so labels and the fullscreen icon follow
            // orientation; the settings click fades the panel in locally. After the playback-type
            // flags, hasSubtitles is fixed to true and isTablet goes in as hideFullscreenButton,
            // so tablets get no fullscreen button here.
            BottomControls(
                progressState,
                configState,
                lockLandscapeModeState,
                lockScreenState.value.isLocked,
                isLandscape,
                { isFullscreen, byUser -> locals.event(PlayerFullscreenClickEvent(isFullscreen, byUser)) },
                { isLocked -> locals.event(LockScreenClickEvent(isLocked)) },
                { locals.event(PlayerSeriesClickEvent()) },
                { showOrHideSettings(coroutineScope, settingsJob, settingsAnimatable, locals, true) },
                { locals.event(PlayerSubtitlesClickEvent()) },
                { seconds -> locals.event(SeekToEvent(seconds)) },
                showControls,
                isSeeking,
                screenWidth,
                horizontalPadding,
                // The playback state carries the type and whether other episodes exist: a
                // collection or a serial names its list, and the list's button shows only with
                // other episodes.
                state.value.playbackType == PlaybackType.COLLECTION,
                !state.value.hasOtherEpisodes,
                state.value.playbackType?.isSerial() == true,
                true,
                isTablet,
                anchorRegistry,
                Modifier.recomposeTrafficLight()
                    .align(Alignment.BottomCenter)
                    .alpha(controlsAnimatable.value)
            )
        }
    }

    /**
     * PiP layer: only the loader and the watermark. The watermark is always enabled but hidden
     * while the presenter keeps the controls up, reserves no cast space, and gets no video size,
     * so it aligns against the whole PiP box.
     */
    @Composable
    fun PlayerPipOverlay(
        watermarkState: State<WatermarkState>,
        bufferingState: PlayerBufferingState,
        playerControlsInfoState: PlayerControlsInfoState,
        isTabletMode: Boolean,
        modifier: Modifier
    ) {
        val locals = LocalScreen.current
        BoxWithConstraints(modifier) {
            PlayerScreenerLoader(
                bufferingState.isBuffering,
                isTabletMode,
                Modifier.recomposeTrafficLight().align(Alignment.Center)
            )
            Watermark(
                watermarkState,
                null,
                constraints,
                true,
                playerControlsInfoState.keepPlayerControlsUp,
                false
            )
        }
    }

    /**
     * Loader fades in and out over 250 ms at 72 dp on tablets and 40 dp on phones; passing
     * isVisible down pauses the animation while its fade-out runs.
     */
    @Composable
    fun PlayerScreenerLoader(isVisible: Boolean, isTablet: Boolean, modifier: Modifier) {
        AnimatedVisibility(
            isVisible,
            modifier.size(if (isTablet) 72.dp else 40.dp),
            enter = fadeIn(tween(250)),
            exit = fadeOut(tween(250))
        ) {
            ScreenerLoaderAnimation(isVisible)
        }
    }

    /**
     * Top bar: back button, a column with the header and pause info, a flexible gap, then the cast
     * button. The back and cast buttons fade with the controls animatable, and the header column
     * does too except while pause info shows.
     */
    @Composable
    fun TopControls(
        title: String?,
        subtitle: String?,
        isPaused: Boolean,
        isBuffering: Boolean,
        isPauseInfoEnabled: Boolean,
        onBack: () -> Unit,
        onHeaderClick: () -> Unit,
        pauseInfoDelaySeconds: Int,
        onPauseInfoShown: suspend (Int) -> Unit,
        alphaAnimatable: Animatable<Float, AnimationVector1D>,
        isCastEnabled: Boolean,
        hide: Boolean,
        screenWidth: Dp,
        horizontalPadding: Dp,
        modifier: Modifier
    ) {
        // Returning here also skips the effect at the end of the method, so no
        // PlayerPauseInfoShownEvent is sent while the bar is hidden.
        if (hide) return

        val locals = LocalScreen.current
        val controlsPadding = 10.dp

        // Only the end is padded; the back button works out its own start inset.
        Row(modifier.padding(top = controlsPadding, end = horizontalPadding)) {
            val backButtonSize = DsSimpleControlButton.Size.Barb
            // Starting at horizontalPadding minus the button's own left inset puts the icon's
            // visible edge on the shared inset, and the negative y offset lifts it by its top
            // inset to sit on the 10 dp top padding.
            DsKitSimpleControlButton(
                SoleaTypedItem.arrowLeft_8x20,
                DsSimpleControlButton.Style.Mox,
                backButtonSize,
                locals.format("BackButton"),
                Modifier.recomposeTrafficLight()
                    .alpha(alphaAnimatable.value)
                    .padding(start = horizontalPadding - backButtonSize.padLeft)
                    .offset(y = -backButtonSize.padTop),
                onClick = onBack
            )

            // Example: paused, not buffering and controls faded out gives visible pause info;
            // buffering hides it again even while paused.
            val isPauseInfoVisible = isPaused && !isBuffering && isPauseInfoEnabled
            // Kept fully opaque while pause info shows, so the title and the pause line stay
            // readable while the other controls fade.
            Column(
                Modifier.recomposeTrafficLight()
                    .alpha(if (isPauseInfoVisible) 1.0f else alphaAnimatable.value)
            ) {
                // Remembered with no key, so the header size comes from the width at first
                // composition only.
                val headerSize = remember { DsHeader.Size.Ogol.byWidth(screenWidth) }
                // Null title and subtitle become empty strings, and the subtitle line is turned on
                // only when the subtitle is not blank.
                DsKitHeader(
                    headerSize,
                    DsHeader.Style.Wicca,
                    DsHeader.TextTruncateMode.Unlimited,
                    DsHeader.TextAlignMode.Left,
                    locals.format("Header"),
                    Modifier.recomposeTrafficLight().combinedClickable(onClick = onHeaderClick),
                    title ?: "",
                    subtitle ?: "",
                    !subtitle.isNullOrBlank()
                )
                Spacer(Modifier.recomposeTrafficLight().height(8.dp))
                AnimatedVisibility(
                    isPauseInfoVisible,
                    enter = fadeIn(tween(250)),
                    exit = fadeOut(tween(250))
                ) {
                    PauseInfo(locals)
                }
            }

            Spacer(Modifier.recomposeTrafficLight().weight(1.0f, true))

            // Cast button is an Android view: the factory runs once with the enabled flag at
            // creation, the update lambda re-applies isCastEnabled on each recomposition, and a
            // click also sends CastClickEvent.
            AndroidView(
                { context -> locals.createCastButton(context, isCastEnabled) },
                Modifier.recomposeTrafficLight()
                    .alpha(alphaAnimatable.value)
                    .padding(end = controlsPadding)
                    .size(castBtnSize)
                    .testTag(locals.format("CastButton"))
                    .clickable { locals.event(CastClickEvent()) },
                { view -> view.isEnabled = isCastEnabled }
            )
        }

        // Restarts whenever pause or enabling changes; the callback suspends, so a change in
        // either key cancels a call still running.
        LaunchedEffect(isPaused, isPauseInfoEnabled) {
            if (isPaused && isPauseInfoEnabled) {
                onPauseInfoShown(pauseInfoDelaySeconds)
            }
        }
    }

    /**
     * What the paused player shows under its header while the controls are hidden: the position
     * reached of the whole duration, as the TV player's pause screen shows it
     * (pause_screen_duration_text).
     */
    @Composable
    fun PauseInfo(locals: ScreenLocals) {
        // Collected from locals with a null start, so nothing is drawn until the first progress
        // state arrives.
        val progressState = locals.states(PlayerProgressState::class.java).collectAsState(null)
        val progress = progressState.value ?: return
        // The resource takes the position text and the duration text as its two format arguments.
        DsKitTextView(
            Modifier.recomposeTrafficLight().testTag(locals.format("PauseInfo")),
            typo = DsTypo.clonia,
            color = DsColor.sofala.color,
            text = stringResource(
                R.string.pause_screen_duration_text,
                progress.playerPositionText,
                progress.playerDurationText
            )
        )
    }

    /**
     * Play/pause in the centre, with optional previous and next buttons placed a fixed gap to
     * either side.
     */
    @Composable
    fun CentralControls(
        isPlaying: Boolean,
        hidden: Boolean,
        hasPrev: Boolean,
        hasNext: Boolean,
        isPrevEnabled: Boolean,
        isNextEnabled: Boolean,
        isLocked: Boolean,
        onPrev: () -> Unit,
        onNext: () -> Unit,
        onDisabledClick: () -> Unit,
        onPlayPause: (Boolean) -> Unit,
        width: Dp,
        isTablet: Boolean,
        modifier: Modifier,
    ) {
        // When hidden or locked nothing is composed, so none of these buttons can be clicked.
        if (hidden || isLocked) return

        val buttonStyle = DsControlButton.Style.Zero
        val buttonSize = DsControlButton.Size.Usagi
        // Gap between play/pause and each side button: 120 dp on tablets, 64 dp on phones.
        val buttonsGap = if (isTablet) 120.dp else 64.dp

        ConstraintLayout(modifier) {
            val (prevRef, playPauseRef, nextRef) = createRefs()

            // Icon and click both follow isPlaying; the click forwards the current isPlaying to
            // onPlayPause.
            DsKitControlButton(
                buttonStyle,
                buttonSize,
                null,
                SoleaItem(
                    if (isPlaying) SoleaTypedItem.player_pauseBig_64 else SoleaTypedItem.player_playBig_64,
                    SoleaColors.white
                ),
                { onPlayPause(isPlaying) },
                testTag = "PlayPauseButton",
                modifier = Modifier.constrainAs(playPauseRef) { centerTo(parent) }
            )

            if (hasPrev) {
                // Drawn whenever previous content exists; the enabled flag only decides which
                // callback the click runs.
                DsKitControlButton(
                    buttonStyle,
                    buttonSize,
                    null,
                    SoleaItem(SoleaTypedItem.player_prev_40, SoleaColors.white),
                    if (isPrevEnabled) onPrev else onDisabledClick,
                    testTag = "PrevButton",
                    modifier = Modifier.constrainAs(prevRef) {
                        centerVerticallyTo(playPauseRef)
                        // Its end edge sits buttonsGap before the start of play/pause; next
                        // mirrors this on the other side.
                        end.linkTo(playPauseRef.start, buttonsGap)
                    }
                )
            }

            if (hasNext) {
                DsKitControlButton(
                    buttonStyle,
                    buttonSize,
                    null,
                    SoleaItem(SoleaTypedItem.player_next_40, SoleaColors.white),
                    if (isNextEnabled) onNext else onDisabledClick,
                    testTag = "NextButton",
                    modifier = Modifier.constrainAs(nextRef) {
                        centerVerticallyTo(playPauseRef)
                        start.linkTo(playPauseRef.end, buttonsGap)
                    }
                )
            }
        }
    }

    /**
     * Bottom bar: a single unlock button while locked, otherwise a row with the seekbar and
     * fullscreen button and a centred row of action buttons whose labels appear only in
     * fullscreen.
     */
    @Composable
    fun BottomControls(
        progressState: State<PlayerProgressState>,
        configState: State<PlayerConfigState>,
        lockLandscapeModeState: State<PlayerLockLandscapeModeState>,
        isLocked: Boolean,
        isFullscreen: Boolean,
        onFullscreenClick: (Boolean, Boolean) -> Unit,
        onLockClick: (Boolean) -> Unit,
        onSeriesClick: () -> Unit,
        onSettingsClick: () -> Unit,
        onSubtitlesClick: () -> Unit,
        onSeek: (Int) -> Unit,
        onSeekChange: () -> Unit,
        isSeeking: MutableState<Boolean>,
        width: Dp,
        horizontalPadding: Dp,
        isCollection: Boolean,
        hideSeriesButton: Boolean,
        isCompilation: Boolean,
        hasSubtitles: Boolean,
        hideFullscreenButton: Boolean,
        anchorRegistry: TipGuideAnchorRegistry,
        modifier: Modifier,
    ) {
        val locals = LocalScreen.current
        val outlined = DsControlButton.Style.Screech
        val endgame = DsControlButton.Size.Hatake

        // Locked: only the unlock button, with its text label, is drawn; it sends
        // onLockClick(false), and its start inset is reduced by the button's horizontal pad so its
        // visible edge meets the shared inset.
        if (isLocked) {
            DsKitControlButton(
                outlined,
                endgame,
                stringResource(2131954644),
                SoleaItem(SoleaTypedItem.lock_16, SoleaColors.whiteZeton),
                { onLockClick(false) },
                locals.format("LockScreenButton"),
                modifier.padding(start = horizontalPadding - endgame.padX)
            )
        } else {
            Column(modifier) {
                Row(
                    Modifier.recomposeTrafficLight()
                        .fillMaxWidth()
                        .wrapContentHeight(),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // When the fullscreen button may appear the seekbar ends with no padding and
                    // the button supplies the gap; otherwise the seekbar stops at the horizontal
                    // inset.
                    val seekBarEndPadding =
                        if (configState.value.showFullScreenButton && !hideFullscreenButton) 0.dp else horizontalPadding
                    // Weight 1 lets the seekbar, or the spacer in its place, take whatever width
                    // the fullscreen button leaves.
                    val seekBarModifier = Modifier.recomposeTrafficLight()
                        .padding(start = horizontalPadding, end = seekBarEndPadding)
                        .weight(1.0f, true)
                    if (configState.value.showSeekbar) {
                        SeekBar(
                            onSeek,
                            onSeekChange,
                            progressState.value,
                            isSeeking,
                            locals.format("PlayerSeekbar"),
                            seekBarModifier
                        )
                    } else {
                        // Without a seekbar, a spacer with the same modifier keeps the row's width
                        // and alignment.
                        Spacer(seekBarModifier)
                    }

                    // Needs all three conditions: not hidden by the caller, allowed by config, and
                    // landscape lock off. The click reports the current state with byUser=true,
                    // and the top padding is half the seekbar's progress block height.
                    if (!hideFullscreenButton && configState.value.showFullScreenButton && !lockLandscapeModeState.value.isLocked) {
                        DsKitControlButton(
                            outlined,
                            endgame,
                            null,
                            SoleaItem(
                                if (isFullscreen) SoleaTypedItem.player_fullscreenExit_20 else SoleaTypedItem.player_fullscreen_20,
                                SoleaColors.white
                            ),
                            { onFullscreenClick(isFullscreen, true) },
                            locals.format("FullScreenButton"),
                            Modifier.recomposeTrafficLight()
                                .padding(top = DsSeekbar.progressBlockHeight / 2, end = 16.dp)
                                .wrapContentSize()
                        )
                    }
                }

                // Centred row of lock, optional series, settings and optional subtitles buttons;
                // each shows its text only when isFullscreen and only its icon otherwise.
                Row(
                    Modifier.recomposeTrafficLight()
                        .padding(start = horizontalPadding, top = 4.dp, end = horizontalPadding)
                        .wrapContentSize()
                        .align(Alignment.CenterHorizontally)
                ) {
                    // The series label comes from one of three resources: the collection label
                    // wins when isCollection holds, then the compilation label, otherwise the
                    // third.
                    val seriesText = stringResource(
                        if (isCollection) 2131954578 else if (isCompilation) 2131954580 else 2131954579
                    )
                    val lockText = if (isFullscreen) stringResource(R.string.player_lock_text) else null
                    // Sends onLockClick(true) and shares the test tag LockScreenButton with the
                    // unlock button of the locked branch.
                    DsKitControlButton(
                        outlined,
                        endgame,
                        lockText,
                        SoleaItem(SoleaTypedItem.player_locked_20, SoleaColors.whiteZeton),
                        { onLockClick(true) },
                        locals.format("LockScreenButton")
                    )

                    if (!hideSeriesButton) {
                        DsKitControlButton(
                            outlined,
                            endgame,
                            if (isFullscreen) seriesText else null,
                            SoleaItem(SoleaTypedItem.player_series_20, SoleaColors.whiteZeton),
                            onSeriesClick,
                            locals.format("SeriesOtherButton")
                        )
                    }

                    val settingsText = if (isFullscreen) stringResource(2131954598) else null
                    // Registered in the shared anchor registry as the settings tip-guide source,
                    // so the popup can locate this button.
                    DsKitControlButton(
                        outlined,
                        endgame,
                        settingsText,
                        SoleaItem(SoleaTypedItem.player_settings_20, SoleaColors.whiteZeton),
                        onSettingsClick,
                        locals.format("SettingsButton"),
                        Modifier.recomposeTrafficLight().setTipGuideSource(anchorRegistry, SettingsTipGuideSourceAnchor)
                    )

                    if (hasSubtitles) {
                        val subtitlesText = if (isFullscreen) stringResource(R.string.player_subtitles_text) else null
                        DsKitControlButton(
                            outlined,
                            endgame,
                            subtitlesText,
                            SoleaItem(SoleaTypedItem.player_subtitles_20, SoleaColors.whiteZeton),
                            onSubtitlesClick,
                            locals.format("SubtitlesButton")
                        )
                    }
                }
            }
        }
    }

    /**
     * Seekbar that follows playback position except while the user drags it, and reports the final
     * position once on release.
     */
    @Composable
    fun SeekBar(
        onSeek: (Int) -> Unit,
        onSeekChange: () -> Unit,
        progressState: PlayerProgressState,
        isSeeking: MutableState<Boolean>,
        contentDescription: String,
        modifier: Modifier,
    ) {
        val isDragging = remember { mutableStateOf(false) }
        // Rebuilt only when the total duration changes, for example when new content loads, and
        // kept across position updates; the duration goes in twice and the marks list is empty.
        val seekbarState = remember(progressState.playerOverallDurationSeconds) {
            DsKitSeekbarState(
                progressState.playerCurrentPositionSeconds,
                progressState.playerOverallDurationSeconds,
                progressState.playerOverallDurationSeconds,
                emptyList(),
                progressState.playerPositionText,
                progressState.playerDurationText
            )
        }
        // while the thumb is dragged the player position must not overwrite it
        if (!isDragging.value) {
            // Playback position and its text are written on each composition unless a drag is
            // under way.
            seekbarState.progressInSeconds = progressState.playerCurrentPositionSeconds
            seekbarState.progressText = progressState.playerPositionText
        }
        // The duration text is refreshed on every composition, dragging or not.
        seekbarState.durationText = progressState.playerDurationText
        // Example: on 3600 s content, dragging to 1200 only moves the thumb until release, and
        // then onSeek(1200) is sent once and both drag flags are cleared.
        DsKitSeekbar(
            seekbarState,
            contentDescription,
            { progress ->
                isDragging.value = true
                // Marking seeking keeps the overlay's controls up; the thumb then shows the drag
                // position, and onSeekChange re-shows the controls.
                isSeeking.value = true
                seekbarState.progressInSeconds = progress
                onSeekChange()
            },
            modifier,
            onSeekFinished = { progress ->
                isDragging.value = false
                isSeeking.value = false
                onSeek(progress)
            }
        )
    }

    /**
     * Video centred in a full-size constraint layout, with the subtitle line pinned to the bottom
     * centre and drawn above it.
     */
    @Composable
    fun VideoPlayerWithSubs(
        subsState: State<PlayerSubtitlesState>,
        isTablet: Boolean,
        modifier: Modifier = Modifier.recomposeTrafficLight(),
        onVideoSizeChanged: (IntSize) -> Unit,
    ) {
        ConstraintLayout(modifier.fillMaxSize()) {
            val (videoRef, subtitlesRef) = createRefs()
            // onSizeChanged reports the surface's size in pixels up to Screen, which decides
            // whether to keep it.
            PlayerVideoSurface(
                Modifier
                    .constrainAs(videoRef) { centerTo(parent) }
                    .onSizeChanged(onVideoSizeChanged)
            )
            PlayerSubtitles(
                subsState.value,
                isTablet,
                Modifier.constrainAs(subtitlesRef) {
                    bottom.linkTo(parent.bottom)
                    centerHorizontallyTo(parent)
                }
            )
        }
    }

    /**
     * Places the watermark in a corner chosen from its position, with insets that depend on
     * device, orientation and cast space, inside the video area once its size is known.
     */
    @Composable
    fun BoxScope.Watermark(
        watermarkState: State<WatermarkState>,
        textSize: Int?,
        constraints: Constraints,
        isVisible: Boolean,
        isHidden: Boolean,
        isCastVisible: Boolean,
        modifier: Modifier = Modifier.recomposeTrafficLight(),
        offset: IntOffset = IntOffset.Zero,
        videoSize: IntSize = IntSize.Zero,
    ) {
        val watermark = watermarkState.value.watermark
        // Recomputed only when the watermark changes; TOP_RIGHT and TR give top-end, BOTTOM_RIGHT
        // and BR give bottom-end, and UNKNOWN or no watermark falls back to top-start.
        val alignment = remember(watermark) {
            when (watermark?.position) {
                WatermarkPosition.TOP_RIGHT, WatermarkPosition.TR -> Alignment.TopEnd
                WatermarkPosition.BOTTOM_LEFT -> Alignment.BottomStart
                WatermarkPosition.BOTTOM_RIGHT, WatermarkPosition.BR -> Alignment.BottomEnd
                WatermarkPosition.TOP_LEFT, WatermarkPosition.UNKNOWN -> Alignment.TopStart
                null -> Alignment.TopStart
            }
        }
        val isTabletMode = isTabletMode()
        val isLandscape = isLandscape()
        // Recomputed when device mode, cast space, alignment or orientation changes; only the two
        // sides that face the chosen corner get an inset.
        val paddingValues = remember(isTabletMode, isCastVisible, alignment, isLandscape) {
            val horizontal = if (isTabletMode) 32.dp else 24.dp
            // In landscape with cast space the vertical inset is 24 + 16 + 24 = 64 dp on tablets
            // and 24 + 16 + 16 = 56 dp on phones; landscape without cast space uses 16 dp.
            val vertical = if (!isLandscape) {
                if (isTabletMode) 24.dp else 16.dp
            } else if (isCastVisible) {
                // keeps the watermark clear of the cast button
                castBtnSize + (16.dp + if (isTabletMode) 24.dp else 16.dp)
            } else {
                16.dp
            }
            val isStart = alignment == Alignment.TopStart || alignment == Alignment.CenterStart || alignment == Alignment.BottomStart
            val isTop = alignment == Alignment.TopStart || alignment == Alignment.TopCenter || alignment == Alignment.TopEnd
            val isEnd = alignment == Alignment.CenterEnd || alignment == Alignment.TopEnd || alignment == Alignment.BottomEnd
            val isBottom = alignment == Alignment.BottomStart || alignment == Alignment.BottomCenter || alignment == Alignment.BottomEnd
            // Example on a phone in portrait with BottomEnd: end 24 dp and bottom 16 dp, while
            // start and top are 0.
            PaddingValues(
                start = if (isStart) horizontal else 0.dp,
                top = if (isTop) vertical else 0.dp,
                end = if (isEnd) horizontal else 0.dp,
                bottom = if (isBottom) vertical else 0.dp
            )
        }

        val width = videoSize.width
        val height = videoSize.height
        // Once measured, a box of exactly the video's size is placed at top-start plus offset and
        // the watermark aligns inside it against the video's constraints. Example: 1920x1080 px at
        // density 3 gives a 640x360 dp box.
        if (width > 0 && height > 0) {
            val density = LocalDensity.current
            Box(
                modifier
                    .align(Alignment.TopStart)
                    .absoluteOffset { offset }
                    .size(with(density) { width.toDp() }, with(density) { height.toDp() })
            ) {
                Watermark(
                    watermark,
                    textSize,
                    Constraints(maxWidth = width, maxHeight = height),
                    isVisible,
                    isHidden,
                    paddingValues,
                    Modifier.recomposeTrafficLight().align(alignment)
                )
            }
        } else {
            // Until the video is measured, the watermark aligns in the enclosing box with the
            // caller's constraints.
            Watermark(
                watermark,
                textSize,
                constraints,
                isVisible,
                isHidden,
                paddingValues,
                modifier.align(alignment)
            )
        }
    }

    /**
     * Fades the watermark in and out over 250 ms when isVisible holds and isHidden does not; the
     * padding sits outside the animated content, so the insets stay put while it fades.
     */
    @Composable
    fun Watermark(
        watermark: Watermark?,
        textSize: Int?,
        constraints: Constraints,
        isVisible: Boolean,
        isHidden: Boolean,
        paddingValues: PaddingValues,
        modifier: Modifier,
    ) {
        val locals = LocalScreen.current
        AnimatedVisibility(
            isVisible && !isHidden,
            modifier.padding(paddingValues),
            enter = fadeIn(tween(250)),
            exit = fadeOut(tween(250))
        ) {
            WatermarkContent(watermark, locals, textSize, constraints)
        }
    }

    companion object {
        /**
         * Cast button size; it also counts in the watermark's landscape inset when cast space is
         * reserved.
         */
        val castBtnSize = 24.dp
    }
}


/**
 * The player's video surface: the view is made by [VideoPlayerSurfaceFactory], which hands it to
 * the presenter, and on release [VideoPlayerSurfaceDetach] takes it back.
 */
@Composable
fun PlayerVideoSurface(modifier: Modifier = Modifier) {
    val localScreen = LocalScreen.current
    // Factory and release handlers are remembered per screen, so the same pair reaches AndroidView
    // across recompositions.
    AndroidView(
        factory = remember(localScreen) { VideoPlayerSurfaceFactory(localScreen) },
        modifier = modifier,
        onRelease = remember(localScreen) { VideoPlayerSurfaceDetach(localScreen) },
    )
}

/** The buffering loader's animation; it plays, repeating, while [isBuffering] holds. */
@Composable
fun ScreenerLoaderAnimation(isBuffering: Boolean) {
    // The composition loads asynchronously, and LottieAnimation draws nothing until it resolves.
    val composition = rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.raw_7f120014))
    // Int.MAX_VALUE iterations keep it looping for as long as it is shown; isPlaying false pauses
    // it in place.
    LottieAnimation(composition.value, isPlaying = isBuffering, iterations = Int.MAX_VALUE)
}

/** The current subtitle line over the video; nothing is drawn while the text is empty. */
@Composable
fun PlayerSubtitles(state: PlayerSubtitlesState, isTablet: Boolean, modifier: Modifier = Modifier) {
    if (state.text.isNotEmpty()) {
        // Tablets get the LARGE subtitle size and phones MEDIUM.
        DsKitSubtitles(
            text = state.text,
            testTag = LocalScreen.current.format("Subtitles"),
            modifier = modifier,
            subtitlesSize = if (isTablet) DsKitSubtitlesSize.LARGE else DsKitSubtitlesSize.MEDIUM,
        )
    }
}

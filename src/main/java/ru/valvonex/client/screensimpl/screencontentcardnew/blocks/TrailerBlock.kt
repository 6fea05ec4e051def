/*
 * Composes the trailer area of a content card: a rounded panel with a static cover image, an
 * embedded video surface, and an overlay of playback controls and shields above it. The panel
 * reads player, progress, mute and info state from State holders and reports user actions only as
 * events through LocalScreen. Visibility hinges on two flags: playerVisibility, which
 * ApplyBackgroundHide turns off once playback has made progress, and the overlay's controls alpha,
 * which taps fade between 0 and 1. The static image sits under the video, which sits under the
 * overlay, so once playback starts the cover is dropped and the video stays composed.
 */
package ru.valvonex.client.screensimpl.screencontentcardnew.blocks

import android.content.Context
import android.widget.FrameLayout
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.waitForUpOrCancellation
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import ru.valvonex.client.arch.LocalScreen
import ru.valvonex.client.screens.view.contentcard.ContentCardSeekBar
import ru.valvonex.client.screensimpl.screencontentcardnew.events.TrailerBlockDisposedEvent
import ru.valvonex.client.screensimpl.screencontentcardnew.events.TrailerControlsVisibilityEvent
import ru.valvonex.client.screensimpl.contentcard.event.click.BackgroundExpandTrailerClickEvent
import ru.valvonex.client.screensimpl.screencontentcardnew.event.MuteButtonClickEvent
import ru.valvonex.client.screensimpl.screencontentcardnew.events.TrailerPlayPauseClickEvent
import ru.valvonex.client.screensimpl.screencontentcardnew.events.TrailerPlayerViewEvent
import ru.valvonex.client.screensimpl.contentcard.event.TrailerSeekEvent
import ru.valvonex.constants.AppConfiguration
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.organism.DsControlButton
import ru.valvonex.dskt.generated.solea.SoleaColors
import ru.valvonex.dskt.generated.solea.SoleaTypedItem
import ru.valvonex.models.screen.state.contentcard.TrailerContentInfoState
import ru.valvonex.models.screen.state.contentcard.TrailerInfoState
import ru.valvonex.models.screen.state.contentcard.TrailerMuteState
import ru.valvonex.models.screen.state.contentcard.TrailerPlayerState
import ru.valvonex.models.screen.state.contentcard.TrailerProgressState
import ru.valvonex.models.screen.state.newcontentcard.trailer.NewTrailerBlockState
import ru.valvonex.uikit.compose.AnimatedVisibilityIfSupported
import ru.valvonex.uikit.compose.LocalScreenConfig
import ru.valvonex.uikit.compose.alpha
import ru.valvonex.uikit.compose.combinedClickable
import ru.valvonex.uikit.compose.conditional
import ru.valvonex.uikit.compose.isLandscape
import ru.valvonex.uikit.compose.isTabletMode
import ru.valvonex.uikit.compose.screenWidthDp
import ru.valvonex.client.compose.rememberImageFetcherPainter
import ru.valvonex.uikit.compose.rememberSoleaPainter
import ru.valvonex.uikit.compose.ds.DsKitControlButton
import ru.valvonex.uikit.utils.SoleaItem
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.util.concurrent.atomic.AtomicReference

/**
 * Turns the given flag off once the player is out of IDLE and progress is above zero; nothing here
 * turns it back on, so the change is one-way. TrailerBlock passes its playerVisibility flag here.
 */
@Composable
internal fun ApplyBackgroundHide(progress: State<TrailerProgressState>, playerState: State<TrailerPlayerState>, isBackgroundVisible: MutableState<Boolean>) {
    if (progress.value.progress > 0 && playerState.value.state != TrailerPlayerState.State.IDLE) {
        // Keyed on Unit, so the write happens once each time this branch enters composition rather
        // than on every recomposition; repeating it would only write false again.
        LaunchedEffect(Unit) {
            isBackgroundVisible.value = false
        }
    }
}

/**
 * Shows the expand control with a scale-in and removes it with a fade-out; the content receives
 * the screen locals so it can format tags and send events itself.
 */
@Composable
internal fun ExpandableTrailerBlock(
    isVisible: Boolean,
    state: TrailerInfoState,
    onExpandClicked: () -> Unit
) {
    val locals = LocalScreen.current

    AnimatedVisibilityIfSupported(
        visible = isVisible,
        enter = scaleIn(),
        exit = fadeOut(),
    ) {
        ExpandableTrailerBlockContent(state, locals, onExpandClicked)
    }
}

/**
 * A large white control button whose icon shows pause when isPlaying is true and play otherwise;
 * the test tag is formatted through the screen locals.
 */
@Composable
internal fun PlayPause(isPlaying: Boolean, onClick: () -> Unit, modifier: Modifier) {
    val locals = LocalScreen.current

    DsKitControlButton(
        DsControlButton.Style.Zero,
        DsControlButton.Size.Aisu,
        null,
        SoleaItem(
            if (isPlaying) {
                SoleaTypedItem.player_pause_56
            } else {
                SoleaTypedItem.player_play_56
            },
            SoleaColors.white
        ),
        onClick,
        locals.format("PlayPauseScreenIcon"),
        modifier
    )
}

/**
 * Lays out the controls layer: an optional gradient backdrop, a volume button, a centred
 * play/pause button and a bottom row with the seek bar and the expand control. isPlaying here
 * means the controls are shown (alpha above zero or player paused), not that video is running.
 */
@Composable
internal fun PlayerControls(
    controlsAlpha: Animatable<Float, AnimationVector1D>,
    isPlaying: Boolean,
    listener: ContentCardSeekBar.OnSeekListener,
    info: TrailerInfoState,
    mute: TrailerMuteState,
    playerState: State<TrailerPlayerState>,
    progress: TrailerProgressState,
    onMuteClicked: (Boolean) -> Unit,
    onPlayPauseClicked: () -> Unit,
    bottomDescriptionModifier: Modifier
) {
    val locals = LocalScreen.current
    // An IDLE player hides the gradient, the volume button and the seek bar.
    val isBroadcaster = playerState.value.state == TrailerPlayerState.State.IDLE
    // Shown controls lift the volume button and seek bar 20dp; hidden controls push them 13dp
    // down. animateDpAsState then eases between the two values instead of jumping.
    val buttonsOffset = if (isPlaying) {
        (-20).dp
    } else {
        13.dp
    }
    val isNotBroadcasterOffset by animateDpAsState(buttonsOffset)
    // True for every state except PAUSED, and passed to PlayPause as its isPlaying. For example,
    // PAUSED gives false, so the play icon is shown.
    val isPlayerPaused = playerState.value.state != TrailerPlayerState.State.PAUSED

    // The gradient follows the controls alpha and is not drawn while the player is idle
    val backgroundModifier = bottomDescriptionModifier
        .background(
            Brush.verticalGradient(
                listOf(
                    DsColor.osaka.color.alpha(0.08f),
                    DsColor.osaka.color.alpha(0.8f)
                )
            ),
            alpha = controlsAlpha.value
        )
        .takeUnless { isBroadcaster } ?: bottomDescriptionModifier

    Box(
        modifier = backgroundModifier,
        contentAlignment = Alignment.TopStart
    ) {
        if (!isBroadcaster) {
            // The click asks for the opposite of the current mute flag, so a muted trailer sends
            // false.
            VolumeButton(
                modifier = Modifier
                    .align(Alignment.BottomEnd)
                    .padding(bottom = 12.dp)
                    .offset { IntOffset(x = 0, y = isNotBroadcasterOffset.roundToPx()) }
                    .testTag(locals.format("VolumeButton")),
                onClick = {
                    onMuteClicked(!mute.isMuted)
                },
                isMute = mute.isMuted
            )
        }

        // The centre button exists only while the controls are shown, so a tap on empty space
        // cannot hit it while it is invisible.
        if (isPlaying) {
            PlayPause(
                modifier = Modifier
                    .align(Alignment.Center)
                    .wrapContentSize()
                    .testTag(locals.format("PlayPauseButton")),
                onClick = onPlayPauseClicked,
                isPlaying = isPlayerPaused
            )
        }

        // The row spans the full width with end arrangement, so the seek bar takes all space left
        // of the expand control through its weight.
        Row(
            modifier = Modifier
                .align(Alignment.BottomEnd)
                .fillMaxWidth(1f),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.Bottom
        ) {
            // Shares the same animated offset as the volume button, so both slide together when
            // the controls fade.
            if (playerState.value.state != TrailerPlayerState.State.IDLE) {
                SeekBar(
                    isPlaying = isPlaying,
                    alphaYOffset = isNotBroadcasterOffset,
                    listener = listener,
                    progress = progress,
                    info = info,
                    modifier = Modifier
                        .weight(weight = 1f, fill = true)
                        .offset { IntOffset(x = 0, y = isNotBroadcasterOffset.roundToPx()) }
                        .testTag(locals.format("SeekBar"))
                )
            }

            // The expand action is sent straight as a screen event and is not forwarded to a
            // caller.
            ExpandableTrailerBlock(
                isVisible = isPlaying,
                state = info,
                onExpandClicked = {
                    locals.event(BackgroundExpandTrailerClickEvent)
                }
            )
        }
    }
}

/**
 * Owns the controls' fade state and the tap handling for the whole trailer area, and layers
 * PlayerControls under Shields inside one tap-catching box.
 */
@Composable
internal fun PlayerOverlay(
    isVisible: Boolean,
    info: State<TrailerContentInfoState>,
    infoState: State<TrailerInfoState>,
    muteState: State<TrailerMuteState>,
    playerState: State<TrailerPlayerState>,
    progressState: State<TrailerProgressState>,
) {
    val locals = LocalScreen.current

    // Controls opacity, starting hidden; PlayerControls reads it to fade the gradient.
    val alpha = remember { Animatable(0f) }
    // Controls count as shown while any fade is under way or the player is paused, so pausing
    // keeps them on screen even at alpha 0.
    val isBottomDescriptionAlpha = remember {
        derivedStateOf {
            alpha.value > 0f || playerState.value.state == TrailerPlayerState.State.PAUSED
        }
    }
    val scope = rememberCoroutineScope()
    // Holds the job of the latest fade, so a new toggle or the dispose step can cancel it. The
    // same reference goes to TrailerSeekListener together with the toggle.
    val isVisibilityJob = remember { AtomicReference<Job?>(null) }

    // Only a fully faded-in layer counts as shown for the tap toggle. A tap at alpha 0.5 therefore
    // asks for visible again and finishes the fade-in instead of hiding.
    val showBottomDescription = remember {
        derivedStateOf { alpha.value > 0.99f }
    }

    // Starts true so the first frame shows the buffering shields before the effect below has read
    // the player state.
    var isBuffering by remember { mutableStateOf(true) }

    // Shows or hides the controls; a new call cancels the previous animation
    val toggleTrailerDescription: (Boolean, Boolean) -> Unit = remember(alpha, scope) {
        { visible: Boolean, immediately: Boolean ->
            isVisibilityJob.getAndSet(
                scope.launch {
                    val target = if (visible) 1f else 0f
                    // Snapping sets the alpha at once; animateTo runs the default animation and is
                    // cut short if a newer toggle cancels this job.
                    if (immediately) {
                        alpha.snapTo(target)
                    } else {
                        alpha.animateTo(target)
                    }
                }
            )?.cancel()
        }
    }

    // Gestures that end without a plain tap keep the controls shown
    val tapsListenerModifier = Modifier
        .pointerInput(Unit) {
            awaitEachGesture {
                // Not requiring an unconsumed down lets this observer see presses that children
                // have already consumed.
                awaitFirstDown(requireUnconsumed = false)
                // A null result means the gesture was cancelled or consumed before a plain
                // release, and that is when the controls are faded in.
                if (waitForUpOrCancellation() == null) {
                    toggleTrailerDescription(true, false)
                }
            }
        }

    // A plain tap flips visibility by the fully-shown test above and reports the new value as a
    // TrailerControlsVisibilityEvent.
    val tapCatcherModifier = tapsListenerModifier
        .combinedClickable(
            onClick = {
                val visible = !showBottomDescription.value
                toggleTrailerDescription(visible, false)
                locals.event(TrailerControlsVisibilityEvent(visible))
            },
            withRipple = false,
        )

    // Rebuilt only when its keys change, so the seek bar's view keeps the same listener across
    // recompositions.
    val seekListener = remember(locals, isVisibilityJob, toggleTrailerDescription) {
        TrailerSeekListener(isVisibilityJob, toggleTrailerDescription, locals)
    }

    Box(
        modifier = tapCatcherModifier
            .testTag(locals.format("TapCatcher")),
        contentAlignment = Alignment.TopStart
    ) {
        // isVisible comes from TrailerBlock's isVideoPlaying, so the controls exist only when the
        // video surface does.
        if (isVisible) {
            PlayerControls(
                controlsAlpha = alpha,
                isPlaying = isBottomDescriptionAlpha.value,
                listener = seekListener,
                info = infoState.value,
                mute = muteState.value,
                playerState = playerState,
                progress = progressState.value,
                onMuteClicked = { isMuted ->
                    locals.event(MuteButtonClickEvent(isMuted))
                },
                onPlayPauseClicked = {
                    locals.event(TrailerPlayPauseClickEvent())
                },
                bottomDescriptionModifier = Modifier
                    .fillMaxSize()
                    .testTag(locals.format("ControlsBlock"))
            )
        }

        // isBuffering mirrors an IDLE state after the effect runs. So IDLE shows the tech shields
        // and hides the controls badge, and any other state does the reverse.
        Shields(
            state = info.value,
            simpleBackgroundAlpha = isBuffering,
            isControlsAlpha = playerState.value.state != TrailerPlayerState.State.IDLE && !isBuffering,
            isBottomDescriptionAlpha = isBottomDescriptionAlpha.value,
            modifier = Modifier
        )
    }

    // Re-runs only when the state value changes, updating the buffering flag for Shields.
    LaunchedEffect(playerState.value.state) {
        isBuffering = playerState.value.state == TrailerPlayerState.State.IDLE
    }

    // Cancels any fade still running when the overlay leaves composition and clears the reference
    // so the job is not kept.
    DisposableEffect(Unit) {
        onDispose {
            isVisibilityJob.getAndSet(null)?.cancel()
        }
    }
}

/**
 * Wraps the view-based ContentCardSeekBar. The listener is attached once in the factory and
 * detached in onRelease, and update pushes the maximum, the seek permission and the progress on
 * each recomposition.
 */
@Composable
internal fun SeekBar(
    isPlaying: Boolean,
    alphaYOffset: Dp,
    listener: ContentCardSeekBar.OnSeekListener,
    progress: TrailerProgressState,
    info: TrailerInfoState,
    modifier: Modifier
) {
    AndroidView(
        factory = { context ->
            ContentCardSeekBar(context).apply {
                setOnSeekListener(listener)
            }
        },
        modifier = modifier,
        onRelease = { view ->
            view.setOnSeekListener(null)
        },
        update = { view ->
            // A duration of zero or less keeps the bar's maximum, as the old card's seek bar does.
            if (info.duration > 0) view.setMax(info.duration)
            view.mIsCanSeek = isPlaying
            view.setProgress(progress.progress)
        },
    )
}

/**
 * Draws the badges over the trailer inside an 8dp inset on the sides and bottom. What shows
 * depends on buffering, whether controls are active and whether the controls layer is shown.
 */
@Composable
internal fun Shields(
    state: TrailerContentInfoState,
    simpleBackgroundAlpha: Boolean,
    isControlsAlpha: Boolean,
    isBottomDescriptionAlpha: Boolean,
    modifier: Modifier
) {
    Box(
        modifier = modifier
            .fillMaxSize()
            .padding(start = 8.dp, end = 8.dp, bottom = 8.dp),
        contentAlignment = Alignment.TopStart
    ) {
        val locals = LocalScreen.current

        // The tech shields row is shown, top centre, only while buffering.
        AnimatedVisibilityIfSupported(
            visible = simpleBackgroundAlpha,
            modifier = Modifier
                .align(Alignment.TopCenter),
            enter = fadeIn(),
            exit = fadeOut()
        ) {
            TechShieldsRow(state, locals)()
        }

        // The partner icon appears only when its name is not blank and the controls are hidden; it
        // is 40dp tall on tablets and 22dp otherwise.
        if (state.partnerShield.isNotBlank() && !isBottomDescriptionAlpha) {
            Image(
                painter = rememberSoleaPainter(
                    SoleaItem.iconOf(
                        state.partnerShield,
                        SoleaColors.white
                    ),
                    1f
                ),
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.BottomStart)
                    .padding(bottom = 20.dp)
                    .height(
                        if (isTabletMode()) {
                            40.dp
                        } else {
                            22.dp
                        }
                    )
                    .testTag(locals.format("PartnerShield"))
            )
        }

        // Both badges share the bottom-start corner, and their visibility conditions mostly
        // exclude each other, so one badge replaces the other as buffering ends.
        Box(
            modifier = Modifier
                .align(Alignment.BottomStart),
            contentAlignment = Alignment.TopStart
        ) {
            AnimatedVisibilityIfSupported(
                visible = isControlsAlpha && !isBottomDescriptionAlpha,
                enter = fadeIn(),
                exit = fadeOut()
            ) {
                TrailerBadgeContent(locals)()
            }

            AnimatedVisibilityIfSupported(
                visible = simpleBackgroundAlpha && !isBottomDescriptionAlpha,
                enter = fadeIn(),
                exit = fadeOut()
            ) {
                ShieldContentBadge(state, locals)()
            }
        }
    }
}

/**
 * Draws the cover image of the trailer model, cropped to fill the panel, and hides it when either
 * visibility flag is false.
 */
@Composable
internal fun StaticBackgroundImage(staticVisibility: State<Boolean>, isBackgroundVisible: MutableState<Boolean>, model: NewTrailerBlockState?, modifier: Modifier) {
    val imageUrl = model?.imageUrl
    // Missing model, hidden model or a null or empty URL composes nothing, so no painter is
    // created either.
    if (model == null || !model.isVisible || imageUrl == null || imageUrl.isEmpty()) return

    Box(
        modifier = modifier
            .fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        val screenConfig = LocalScreenConfig.current
        // Starts at zero and is filled with the laid-out image size, which the painter receives as
        // its size.
        val size = remember { mutableStateOf(IntSize.Zero) }

        val bitmapPainter = rememberImageFetcherPainter(
            holderOrUrl = imageUrl,
            placeholderRatio = screenConfig.aspectRatio,
            size = size
        )

        // The painter stays remembered while the image is hidden, so showing it again does not
        // create a new painter.
        if (staticVisibility.value && isBackgroundVisible.value) {
            Image(
                painter = bitmapPainter,
                contentDescription = "TrailerStatic",
                modifier = Modifier
                    .then(
                        other = Modifier
                            .fillMaxSize()
                    )
                    .onGloballyPositioned { size.value = it.size },
                contentScale = ContentScale.Crop,
            )
        }
    }
}

/**
 * Root of the trailer panel: builds the rounded, tinted container and stacks the cover image, the
 * video view and the overlay in it. The video parts are composed only when the CONTENT_CARD_VIDEO
 * restriction is on.
 */
@Composable
internal fun TrailerBlock(
    model: NewTrailerBlockState,
    infoState: State<TrailerInfoState>,
    muteState: State<TrailerMuteState>,
    playerState: State<TrailerPlayerState>,
    progressState: State<TrailerProgressState>,
    contentInfoState: State<TrailerContentInfoState>,
    modifier: Modifier = Modifier,
) {
    val locals = LocalScreen.current
    val landscape = isLandscape()
    val shape = RoundedCornerShape(12.dp)
    // Passed to the cover image; this file never writes it.
    val isBackgroundVisible = remember { mutableStateOf(true) }
    // Starts true and is switched off by ApplyBackgroundHide. It then both hides the cover and
    // keeps isVideoPlaying true.
    val playerVisibility = remember { mutableStateOf(true) }
    // On a tablet in landscape the panel also fills the available height; otherwise its height
    // comes from its content.
    val calcTrailerBlockModifier = modifier
        .fillMaxWidth(1f)
        .conditional(
            predicate = isTabletMode() && landscape,
            whenTrue = {
                fillMaxHeight()
            },
            whenFalse = {
                this
            }
        )

    // The tinted background is drawn with the same shape as the clip, so children such as the
    // cover and the video are cut to the 12dp rounded corners.
    Box(
        modifier = calcTrailerBlockModifier
            .background(
                color = DsColor.ibiza.color.alpha(.88f),
                shape = shape
            )
            .clip(shape)
            .testTag(locals.format("TrailerBlock")),
        contentAlignment = Alignment.TopStart
    ) {
        // Box children draw in order, so the cover lies under the video and the overlay.
        StaticBackgroundImage(
            modifier = Modifier
                .then(
                    other = Modifier
                        .fillMaxSize()
                ),
            staticVisibility = playerVisibility,
            isBackgroundVisible = isBackgroundVisible,
            model = model
        )

        if (AppConfiguration.Restrictions.Qualitative.QualitativeRestriction.CONTENT_CARD_VIDEO.isOn) {
            // True once the player leaves IDLE, and stays true after playerVisibility turns off
            // even if the state goes back to IDLE.
            val isVideoPlaying = remember {
                derivedStateOf {
                    playerState.value.state != TrailerPlayerState.State.IDLE || !playerVisibility.value
                }
            }

            if (isVideoPlaying.value) {
                VideoPlayer()
            }

            PlayerOverlay(
                isVisible = isVideoPlaying.value,
                info = contentInfoState,
                infoState = infoState,
                muteState = muteState,
                playerState = playerState,
                progressState = progressState,
            )

            // Receives playerVisibility, not isBackgroundVisible, so the cover disappears once
            // playback has made progress.
            ApplyBackgroundHide(progressState, playerState, playerVisibility)

            // Reports the block's removal once, when this branch leaves composition.
            DisposableEffect(Unit) {
                onDispose {
                    locals.event(TrailerBlockDisposedEvent())
                }
            }
        }
    }
}

/**
 * Hosts an empty FrameLayout and hands it to the screen through TrailerPlayerViewEvent: true when
 * created, false when released. The view gets a plain osaka backdrop.
 */
@Composable
internal fun VideoPlayer() {
    val locals = LocalScreen.current
    // Width at or above 880dp turns on outline clipping in update; narrower screens leave it off.
    val onlyVideoSize = screenWidthDp() >= 880.dp
    val videoPlayerBackground = DsColor.osaka.color
    val atomicExoPlayerView = { context: Context ->
        FrameLayout(context).also { locals.event(TrailerPlayerViewEvent(it, true)) }
    }
    val atomicExoPlayerViewOnDispose = { view: FrameLayout ->
        locals.event(TrailerPlayerViewEvent(view, false))
    }
    val atomicExoPlayerViewOnUpdate = { view: FrameLayout ->
        view.clipToOutline = onlyVideoSize
    }

    AndroidView(factory = atomicExoPlayerView, modifier = Modifier
        .background(videoPlayerBackground, RectangleShape)
        .testTag(locals.format("Player")), onRelease = atomicExoPlayerViewOnDispose, update = atomicExoPlayerViewOnUpdate)
}

/**
 * Small white control button whose icon shows volume off when isMute is true and full volume
 * otherwise. It adds 12dp horizontal and 20dp vertical padding to the caller's modifier.
 */
@Composable
internal fun VolumeButton(isMute: Boolean, modifier: Modifier, onClick: () -> Unit) {
    val locals = LocalScreen.current
    DsKitControlButton(
        DsControlButton.Style.Zero,
        DsControlButton.Size.Yasu,
        null,
        SoleaItem(
            if (isMute) {
                SoleaTypedItem.player_volumeOff_20
            } else {
                SoleaTypedItem.player_volumeMax_20
            },
            SoleaColors.white
        ),
        onClick,
        locals.format("VolumeIcon"),
        modifier.padding(horizontal = 12.dp, vertical = 20.dp),
        isFocusable = false,
    )
}

/*
 * Renders a vertically paged, full-screen video player for a series of items, with overlay
 * controls, a seek bar, onboarding informers, a loader, error and placeholder pages, and
 * picture-in-picture support. ScreenContent collects each state type from the presenter's flow
 * provider with a default value and passes them to Screen. Screen owns the local UI flags
 * (controls, seeking, shadow, preview, informer) and hands them through VerticalSeriesPager to one
 * VerticalSeriesCard per page, and from there to PlayerOverlay. User actions travel back up as
 * events sent with fireEvent or the LocalScreen event sink. The controls hide after three seconds
 * through a job kept in hideControlsJob, and the pager advances by itself when the video of the
 * settled page ends.
 */
package ru.valvonex.client.screensimpl.verticalseries.player

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.LocalOverscrollConfiguration
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.VerticalPager
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.DismissDirection
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.SwipeToDismiss
import androidx.compose.material.rememberDismissState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.IntState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import java.util.Random
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import ru.valvonex.client.arch.LocalScreen
import ru.valvonex.client.arch.screen.BaseComposeScreen
import ru.valvonex.client.arch.screen.baseFormatTestTag
import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.event.ContentInfoExpandEvent
import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.event.PlayPauseClickEvent
import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.event.RetryOnVideoErrorEvent
import ru.valvonex.client.player.InstallPiPLogic
import ru.valvonex.client.player.PiPControls
import ru.valvonex.client.screens.state.BufferingState
import ru.valvonex.client.screens.state.ErrorState
import ru.valvonex.client.screens.state.PlayPauseState
import ru.valvonex.client.screensimpl.flow.flow.FlowVideoCuesState
import ru.valvonex.client.screensimpl.verticalseries.landing.VerticalSeriesOverlay
import ru.valvonex.client.screensimpl.verticalseries.player.components.FavoriteSharePlayButtonsBlock
import ru.valvonex.client.screensimpl.verticalseries.player.components.LogoTitleBlock
import ru.valvonex.client.screensimpl.verticalseries.player.components.MetaBlock
import ru.valvonex.client.screensimpl.verticalseries.player.components.PlayPauseBlock
import ru.valvonex.client.screensimpl.verticalseries.player.components.VideoPlayerWithSubs
import ru.valvonex.client.screensimpl.verticalseries.player.components.WatchNextBlock
import ru.valvonex.constants.AppConfiguration
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.atom.DsTypo
import ru.valvonex.dskt.generated.organism.DsButton
import ru.valvonex.dskt.generated.organism.DsProgressBar
import ru.valvonex.dskt.generated.organism.DsSimpleControlButton
import ru.valvonex.dskt.generated.organism.DsStub
import ru.valvonex.dskt.generated.solea.SoleaColors
import ru.valvonex.dskt.generated.solea.SoleaTypedItem
import ru.valvonex.dskt.px
import ru.valvonex.models.screen.state.FlowRenderedFrameState
import ru.valvonex.models.screen.state.FlowVideoEndState
import ru.valvonex.models.screen.state.FlowVideoSizeState
import ru.valvonex.models.screen.state.verticalseries.VerticalSeriesCurrentItemState
import ru.valvonex.models.screen.state.verticalseries.VerticalSeriesFavouriteState
import ru.valvonex.models.screen.state.verticalseries.VerticalSeriesPipState
import ru.valvonex.models.screen.state.verticalseries.VerticalSeriesPlayerItemState
import ru.valvonex.models.screen.state.verticalseries.VerticalSeriesPlayerPositionState
import ru.valvonex.models.screen.state.verticalseries.VerticalSeriesPlayerScreenState
import ru.valvonex.models.screen.state.verticalseries.VerticalSeriesShowInformerState
import ru.valvonex.tools.accessibility.describedInteractionHandler
import ru.valvonex.uikit.compose.AnimatedVisibilityIfSupported
import ru.valvonex.uikit.compose.ImmutableArray
import ru.valvonex.uikit.compose.UseDsIconPainterAndComposeOnSuccess
import ru.valvonex.uikit.compose.combinedClickable
import ru.valvonex.uikit.compose.conditional
import ru.valvonex.uikit.compose.isTabletMode
import ru.valvonex.uikit.compose.screenWidthDp
import ru.valvonex.uikit.compose.ds.DsKitLoader
import ru.valvonex.uikit.compose.ds.DsKitProgressBar
import ru.valvonex.uikit.compose.ds.DsKitStub
import ru.valvonex.uikit.compose.ds.DsKitTextView
import ru.valvonex.uikit.utils.SoleaItem

/**
 * Compose screen bound to VerticalSeriesPlayerScreenPresenter through the base class; it is
 * injected with no dependencies, reads all its data from the presenter's state flows and reports
 * user actions as events.
 */
@OptIn(ExperimentalFoundationApi::class, ExperimentalMaterialApi::class)
class VerticalSeriesPlayerScreen @Inject constructor() :
    BaseComposeScreen(VerticalSeriesPlayerScreenPresenter::class.java) {

    /**
     * Pending timer that hides the controls. It is kept on the screen instance so
     * ShowOrHideControls can cancel the previous timer before starting a new one, because the
     * timer runs in a scope that outlives each restart of the effect.
     */
    var hideControlsJob: Job? = null

    /**
     * Carries layout sizes to nested composables. The default instance applies unless Screen
     * provides one, which it does with the tablet flag and a top padding based on the status bar
     * height.
     */
    val LocalCommonVerticalSeriesConstants = compositionLocalOf { CommonVerticalSeriesConstants() }

    /**
     * Reports the screen as scrollable to the base screen.
     */
    override val isScrollable: Boolean
        get() = true

    /**
     * Entry point called by the base screen. It subscribes to each state type from the provider,
     * each with a default value so the first frame can render before the presenter emits, and
     * forwards the resulting State holders to Screen without reading them here.
     */
    @Composable
    override fun ScreenContent(provider: BaseComposeScreen.FlowProvider) {
        val screenState = provider.ofType(VerticalSeriesPlayerScreenState::class.java).collectAsState(
            VerticalSeriesPlayerScreenState().apply {
                // A single stub item is shown until the real items arrive
                itemStates = arrayOf(
                    VerticalSeriesPlayerItemState().apply {
                        // Marks the placeholder so VerticalSeriesCard can draw StubScreen for it
                        // instead of a player.
                        isStub = true
                        // Random key for the placeholder page: nextInt(999999) yields 0 to 999998,
                        // so the id lands between -1000000 and -2. The pager uses itemId as the
                        // page key, so the placeholder always gets a negative key.
                        itemId = Random().nextInt(999999) - 1000000
                    }
                )
            }
        )
        // Only the playing flag is read in this file: it picks the middle PiP button and drives
        // the play/pause indicator in PlayerOverlay.
        val playPauseState = provider.ofType(PlayPauseState::class.java).collectAsState(PlayPauseState())
        // Playback position tagged with the index of the player it belongs to; PlayerOverlay shows
        // it only on the page with the same index.
        val positionState = provider.ofType(VerticalSeriesPlayerPositionState::class.java)
            .collectAsState(VerticalSeriesPlayerPositionState())
        // Buffering brings up the central loader unless the preview image covers the player, and
        // it makes a stub page render the player layout instead of the skeleton.
        val bufferingState = provider.ofType(BufferingState::class.java).collectAsState(BufferingState())
        val renderedFrameState = provider.ofType(FlowRenderedFrameState::class.java)
            .collectAsState(FlowRenderedFrameState())
        val videoSizeState = provider.ofType(FlowVideoSizeState::class.java).collectAsState(FlowVideoSizeState())
        // Starts at -1 so no page, numbered from 0, matches before a real end event arrives;
        // AutoScroll compares this index with the settled page.
        val videoEndState = provider.ofType(FlowVideoEndState::class.java).collectAsState(
            FlowVideoEndState().apply { flowVideoIndex = -1 }
        )
        // Same -1 start as the end state, so no subtitle text is taken until the cues name a real
        // player index.
        val cuesState = provider.ofType(FlowVideoCuesState::class.java).collectAsState(
            FlowVideoCuesState().apply { flowVideoIndex = -1 }
        )
        val favouriteState = provider.ofType(VerticalSeriesFavouriteState::class.java)
            .collectAsState(VerticalSeriesFavouriteState())

        // Error, PiP, current item and informer states are collected inline. All thirteen holders
        // are passed by position, so their order must match Screen's parameters.
        Screen(
            screenState,
            playPauseState,
            positionState,
            bufferingState,
            videoSizeState,
            renderedFrameState,
            videoEndState,
            cuesState,
            provider.ofType(ErrorState::class.java).collectAsState(ErrorState()),
            favouriteState,
            provider.ofType(VerticalSeriesPipState::class.java).collectAsState(VerticalSeriesPipState()),
            provider.ofType(VerticalSeriesCurrentItemState::class.java).collectAsState(VerticalSeriesCurrentItemState()),
            provider.ofType(VerticalSeriesShowInformerState::class.java)
                .collectAsState(VerticalSeriesShowInformerState()),
        )
    }

    /**
     * Owns the UI-only flags, builds the pager state, wires picture-in-picture and stacks the
     * pager, the fading top shadow, the loader and the onboarding informers in one full-size box.
     * Each flag is remembered here and shared by every page rather than kept per page, so hiding
     * the controls on one page also hides them on the next.
     */
    @Composable
    fun Screen(
        screenState: State<VerticalSeriesPlayerScreenState>,
        playPauseState: State<PlayPauseState>,
        positionState: State<VerticalSeriesPlayerPositionState>,
        bufferingState: State<BufferingState>,
        videoSizeState: State<FlowVideoSizeState>,
        renderedFrameState: State<FlowRenderedFrameState>,
        videoEndState: State<FlowVideoEndState>,
        cuesState: State<FlowVideoCuesState>,
        errorState: State<ErrorState>,
        favouriteState: State<VerticalSeriesFavouriteState>,
        pipState: State<VerticalSeriesPipState>,
        currentItemState: State<VerticalSeriesCurrentItemState>,
        showInformerState: State<VerticalSeriesShowInformerState>,
    ) {
        // True while the preview image should cover the player; while it is true, buffering does
        // not bring up the central loader.
        val isPreviewVisibleState = remember { mutableStateOf(false) }
        // Set by the seek bar while the user drags. It stops the auto-hide timer and keeps a card
        // tap from toggling the controls.
        val isSeekingState = remember { mutableStateOf(false) }
        // Starts true so the controls appear at first, after which ShowOrHideControls hides them
        // after three seconds.
        val isControlsVisibleState = remember { mutableStateOf(true) }
        // While the seek bar is expanded, the auto-hide timer is not started.
        val isSeekBarExpandedState = remember { mutableStateOf(false) }
        // Mirrors the presenter's informer flag and is also set to true by the favourite tap; the
        // favourite informer clears it when swiped away.
        val isInformerVisibleState = remember { mutableStateOf(false) }
        // Starts true so the top shadow shows at first display; ShadowAnimation clears it after
        // 500 ms.
        val isShadowVisibleState = remember { mutableStateOf(true) }
        // Bumped to restart the auto-hide timer without changing any flag; the watch-next tap
        // increments it.
        val controlsResetCounterState = remember { mutableIntStateOf(0) }
        val isLongPressedState = remember { mutableStateOf(false) }

        // Tablet mode feeds isWideScreen in the constants, which changes the end padding of the
        // metadata in the overlay and in the stub.
        val isTablet = isTabletMode()
        val locals = LocalScreen.current

        // Starts or cancels the three-second auto-hide timer based on the four states passed in.
        ShowOrHideControls(isControlsVisibleState, isSeekingState, isSeekBarExpandedState, controlsResetCounterState)

        // A negative initialItemPosition means no start page was given.
        val hasInitialPosition = screenState.value.initialItemPosition >= 0
        val itemStates = screenState.value.itemStates
        // The pager state is rebuilt when the item array instance changes or when a start position
        // appears or disappears, so a new list opens at its requested page instead of keeping the
        // old scroll. The page count lambda reads the latest list on each call.
        val pagerState = remember(hasInitialPosition, itemStates) {
            val initialItemPosition = screenState.value.initialItemPosition
            // Negative start positions clamp to page 0: for example, -1 opens page 0 and 3 opens
            // page 3.
            PagerState(
                currentPage = if (initialItemPosition < 0) 0 else initialItemPosition,
                pageCount = { screenState.value.itemStates.size }
            )
        }

        // Runs again only when the presenter's flag changes; a null flag counts as false, so the
        // local flag is cleared.
        LaunchedEffect(showInformerState.value.shouldShowAnyInformer) {
            isInformerVisibleState.value = showInformerState.value.shouldShowAnyInformer == true
        }

        // Read here so that the PiP buttons are rebuilt when playback starts or stops.
        val isPlaying = playPauseState.value.isPlaying
        // While playing, the middle PiP button is PAUSE, otherwise PLAY; rewind and forward stay
        // at the two ends.
        val pipControls = remember(isPlaying) {
            ImmutableArray(
                arrayOf(
                    PiPControls.REWIND,
                    if (playPauseState.value.isPlaying) PiPControls.PAUSE else PiPControls.PLAY,
                    PiPControls.FORWARD
                )
            )
        }

        val density = LocalDensity.current
        // Status bar top inset converted from pixels to dp. The constants add 16 dp below it, so a
        // 24 dp status bar gives a 40 dp top padding.
        val statusBarHeight = with(density) { WindowInsets.statusBars.getTop(density).toDp() }

        // Trailers never allow PiP; for other items the presenter's canEnterPip flag decides.
        val isPipAllowed = !currentItemState.value.isTrailer && pipState.value.canEnterPip

        // Wraps the whole UI. The content lambda receives whether the window is in PiP right now,
        // and each callback turns a PiP event into a screen event.
        InstallPiPLogic(
            onPipModeChanged = { isInPip -> fireEvent(VerticalSeriesPlayerScreenEvents.PictureInPictureEvent(isInPip)) },
            controls = pipControls,
            isPipAllowed = isPipAllowed,
            autoEnterEnabled = true,
            onEnterPip = { fireEvent(VerticalSeriesPlayerScreenEvents.EnterPipClick) },
            onControlClick = { control ->
                // The picture-in-picture buttons act as the player's own: seek back or forward,
                // or play/pause.
                fireEvent(
                    when (control) {
                        // The boolean picks the seek direction, false for rewind and true for
                        // forward; any other control, PLAY or PAUSE, becomes a play/pause click
                        // with index -1 instead of a page number.
                        PiPControls.REWIND -> VerticalSeriesPlayerScreenEvents.FastSeekEvent(false)
                        PiPControls.FORWARD -> VerticalSeriesPlayerScreenEvents.FastSeekEvent(true)
                        else -> PlayPauseClickEvent(-1)
                    }
                )
            },
            onPipVisibilityChanged = { isVisible ->
                fireEvent(VerticalSeriesPlayerScreenEvents.PipVisibilityChanged(isVisible))
            },
        ) { isInPipModeState ->
            val isFirstFrameRenderedState = remember { mutableStateOf(false) }

            // Supplies the layout constants to the pager and its cards; only the wide-screen flag
            // and the top padding differ from the defaults.
            CompositionLocalProvider(
                LocalCommonVerticalSeriesConstants provides CommonVerticalSeriesConstants(
                    isWideScreen = isTablet,
                    topPadding = statusBarHeight + 16.dp,
                )
            ) {
                Box(modifier = Modifier.fillMaxSize()) {
                    // All pages receive the same flag holders, so a flag changed on one page is
                    // seen on every other page.
                    VerticalSeriesPager(
                        screenState,
                        playPauseState,
                        isPreviewVisibleState,
                        isControlsVisibleState,
                        videoSizeState,
                        renderedFrameState,
                        videoEndState,
                        cuesState,
                        pagerState,
                        positionState,
                        bufferingState,
                        isShadowVisibleState,
                        isInformerVisibleState,
                        isSeekingState,
                        isSeekBarExpandedState,
                        isFirstFrameRenderedState,
                        controlsResetCounterState,
                        errorState,
                        favouriteState,
                        currentItemState,
                        showInformerState,
                        isInPipModeState,
                    )

                    // Drawn above the pager, so the gradient darkens the top of whichever page is
                    // showing.
                    ShadowAnimation(isShadowVisibleState)

                    // The loader shows when there are no items, or while buffering with no preview
                    // covering the player. Because && binds tighter than ||, an empty list shows
                    // the loader whether or not it is buffering.
                    ScreenLoader(
                        screenState.value.itemStates.isEmpty() ||
                            bufferingState.value.isBuffering && !isPreviewVisibleState.value,
                        Modifier.align(Alignment.Center)
                    )

                    // Informers are not drawn inside the PiP window.
                    if (!isInPipModeState.value) {
                        OnboardingInformers(showInformerState) {
                            // Same check as isPipAllowed, so tapping the PiP informer asks to
                            // enter PiP only when it would be allowed.
                            if (!currentItemState.value.isTrailer && pipState.value.canEnterPip) {
                                locals.event(VerticalSeriesPlayerScreenEvents.PipInformerTryClickEvent)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Auto-hide timer for the controls. Each time the reset counter, the seeking flag, the
     * expanded flag or the visibility changes, the previous timer is cancelled; if the controls
     * are visible with no seek in progress and the seek bar collapsed, a new three-second timer
     * hides them. Example: controls shown at 0 s and watch-next tapped at 2 s bumps the counter,
     * so they hide at 5 s instead of 3 s.
     */
    @Composable
    fun ShowOrHideControls(
        isControlsVisibleState: MutableState<Boolean>,
        isSeekingState: MutableState<Boolean>,
        isSeekBarExpandedState: State<Boolean>,
        controlsResetCounterState: IntState,
    ) {
        // The timer runs in this composition-bound scope rather than in the effect, so restarting
        // the effect does not end it; that is why the explicit cancel below is needed.
        val coroutineScope = rememberCoroutineScope()

        LaunchedEffect(
            controlsResetCounterState.intValue,
            isSeekingState.value,
            isSeekBarExpandedState.value,
            isControlsVisibleState.value
        ) {
            // Without this cancel, a timer started before a drag or an expansion could still hide
            // the controls in the middle of that interaction.
            hideControlsJob?.cancel()
            if (isControlsVisibleState.value && !isSeekingState.value && !isSeekBarExpandedState.value) {
                hideControlsJob = coroutineScope.launch {
                    delay(3000)
                    isControlsVisibleState.value = false
                }
            }
        }
    }

    /**
     * Advances the pager when the video of the given page finishes. The effect is keyed on the
     * ended player index, so it runs once per end event that carries a new index, and it scrolls
     * only when that index equals page and a next page exists. With five pages, an end on page 4
     * finds 4 + 1 < 5 false and stays put.
     */
    @Composable
    fun AutoScroll(
        page: Int,
        isControlsVisibleState: MutableState<Boolean>,
        isShadowVisibleState: MutableState<Boolean>,
        videoEndState: State<FlowVideoEndState>,
        pagerState: PagerState,
    ) {
        LaunchedEffect(videoEndState.value.flowVideoIndex) {
            if (videoEndState.value.flowVideoIndex == page && pagerState.currentPage + 1 < pagerState.pageCount) {
                // Hides the controls and restarts the shadow fade before the scroll animation
                // begins.
                isControlsVisibleState.value = false
                isShadowVisibleState.value = true
                pagerState.animateScrollToPage(pagerState.currentPage + 1)
            }
        }
    }

    /**
     * Full-screen error page with a refresh icon and a message. A tap sends a retry for the given
     * position only when the page is opaque; a transparent page shows the message and ignores
     * taps. A message id of zero or less falls back to a fixed string resource.
     */
    @Composable
    fun ErrorScreen(
        position: Int,
        isTransparent: Boolean,
        messageResId: Int,
        modifier: Modifier = Modifier,
    ) {
        val locals = LocalScreen.current
        // Own interaction source paired with no indication, so a tap shows no ripple.
        val interactionSource = remember { MutableInteractionSource() }

        // Opaque pages use the base background color and hide the player behind them.
        Box(
            modifier = modifier
                .fillMaxSize()
                .background(if (isTransparent) Color.Transparent else DsColor.osaka.color)
                .clickable(
                    interactionSource = interactionSource,
                    indication = null,
                    onClick = {
                        if (!isTransparent) {
                            locals.event(RetryOnVideoErrorEvent(position))
                        }
                    }
                )
        ) {
            Column(
                modifier = Modifier.align(Alignment.Center),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                UseDsIconPainterAndComposeOnSuccess(SoleaItem(SoleaTypedItem.refresh_32, SoleaColors.white)) { painter ->
                    Image(painter = painter, contentDescription = null, modifier = Modifier.size(32.dp))
                }

                // takeIf keeps only positive ids; zero or a negative id gives null and the
                // fallback resource.
                val text = stringResource(messageResId.takeIf { it > 0 } ?: 2131953647)
                DsKitTextView(
                    typo = DsTypo.heliria,
                    color = DsColor.sofia.color,
                    testTag = locals.format("ErrorText"),
                    modifier = Modifier.padding(start = 16.dp, top = 24.dp, end = 16.dp),
                    text = text,
                    textAlign = TextAlign.Center,
                )
            }
        }
    }

    /**
     * Swipe-to-dismiss banner shown after a favourite is added; tapping it runs onClick. A swipe
     * in either direction hides it locally through isShownState and clears the shared informer
     * flag. When isVisible turns false, both the local flag and the swipe state are reset, so the
     * next time it shows, it appears undismissed.
     */
    @Composable
    fun BoxScope.FavoriteInformer(
        isVisible: Boolean,
        isInformerVisibleState: MutableState<Boolean>,
        testTag: String,
        modifier: Modifier,
        onClick: () -> Unit,
    ) {
        val dismissState = rememberDismissState()

        // Local hide after a swipe; it is needed because isVisible comes from the card and stays
        // true after the swipe.
        val isShownState = remember { mutableStateOf(true) }

        // Resets only while hidden, so a swipe during display is not undone until the caller hides
        // the informer.
        if (!isVisible) {
            isShownState.value = true

            // Keyed on Unit, so the reset runs once each time this hidden branch enters
            // composition, not on every recomposition.
            LaunchedEffect(Unit) {
                dismissState.reset()
            }
        }

        Box(modifier = modifier.fillMaxWidth().align(Alignment.TopCenter)) {
            AnimatedVisibility(
                visible = isVisible && isShownState.value,
                modifier = Modifier.align(Alignment.CenterEnd),
                enter = fadeIn(tween(300)),
                exit = fadeOut(tween(300)),
            ) {
                // Checked during composition: once a swipe completes in either direction, the
                // banner fades out and the shared flag is cleared.
                if (dismissState.isDismissed(DismissDirection.StartToEnd) ||
                    dismissState.isDismissed(DismissDirection.EndToStart)
                ) {
                    isShownState.value = false
                    isInformerVisibleState.value = false
                }

                // No background is drawn behind the swiped content.
                SwipeToDismiss(
                    state = dismissState,
                    modifier = Modifier.testTag(testTag),
                    background = {},
                    dismissContent = {
                        Box(
                            modifier = Modifier
                                .fillMaxWidth()
                                .clickable(onClick = onClick)
                        )
                    }
                )
            }
        }
    }

    /**
     * Onboarding banner with a title, a text and an optional description, which the user can swipe
     * away or, when onClick is given, tap. It is composed only while isShownState is true, and its
     * own isVisible flag drives the fade-out after a swipe or a tap; both paths report
     * InformerClose for the given informer.
     */
    @Composable
    fun BoxScope.ModernInformer(
        isShownState: State<Boolean>,
        informer: VerticalSeriesInformer,
        title: String,
        text: String,
        testTag: String,
        modifier: Modifier = Modifier,
        description: String? = null,
        iconName: String,
        onClick: (() -> Unit)? = null,
    ) {
        if (isShownState.value) {
            // Remembered inside the if, so it starts true again each time isShownState turns true
            // after being false.
            var isVisible by remember { mutableStateOf(true) }

            // Sends InformerClose once each time the banner enters composition, before any user
            // action.
            LaunchedEffect(Unit) {
                fireEvent(VerticalSeriesPlayerScreenEvents.InformerClose(informer))
            }

            val dismissState = rememberDismissState()

            // A completed swipe in either direction hides the banner and reports it closed.
            if (dismissState.isDismissed(DismissDirection.StartToEnd) ||
                dismissState.isDismissed(DismissDirection.EndToStart)
            ) {
                isVisible = false

                fireEvent(VerticalSeriesPlayerScreenEvents.InformerClose(informer))
            }

            val locals = LocalScreen.current

            // Pinned to the top of the enclosing box; the caller's modifier adds anything else.
            Box(modifier = modifier.fillMaxWidth().align(Alignment.TopCenter)) {
                AnimatedVisibility(
                    visible = isVisible,
                    modifier = Modifier.align(Alignment.CenterEnd),
                    enter = fadeIn(tween(300)),
                    exit = fadeOut(tween(300)),
                ) {
                    SwipeToDismiss(
                        state = dismissState,
                        modifier = Modifier.testTag(testTag),
                        background = {},
                        dismissContent = {
                            Column(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .clickable(enabled = onClick != null) {
                                        // Runs the caller's action first, then hides the banner
                                        // and reports it closed; with onClick null the area is not
                                        // clickable.
                                        onClick?.invoke()
                                        isVisible = false
                                        fireEvent(VerticalSeriesPlayerScreenEvents.InformerClose(informer))
                                    }
                            ) {
                                // The test tag of the title is built from iconName.
                                DsKitTextView(
                                    typo = DsTypo.kleodora,
                                    color = DsColor.sofia.color,
                                    testTag = locals.format(iconName),
                                    text = title,
                                )
                                DsKitTextView(
                                    typo = DsTypo.maira,
                                    color = DsColor.sofia.color,
                                    text = text,
                                )
                                // Third line only when a description is given; the start informer
                                // has none.
                                if (description != null) {
                                    DsKitTextView(
                                        typo = DsTypo.maira,
                                        color = DsColor.sofia.color,
                                        text = description,
                                    )
                                }
                            }
                        }
                    )
                }
            }
        }
    }

    /**
     * Stacks the three onboarding banners: start, speed settings and PiP. Each reads its own flag
     * through derivedStateOf, so each banner reacts only to changes of its own flag. Which banners
     * appear at the same time is decided by the presenter's flags.
     */
    @Composable
    fun BoxScope.OnboardingInformers(
        showInformerState: State<VerticalSeriesShowInformerState>,
        onPipInformerClick: () -> Unit,
    ) {
        val locals = LocalScreen.current

        val isStartInformerShown = remember {
            derivedStateOf { showInformerState.value.shouldShowStartInformer }
        }
        // Has no onClick, so it can only be swiped away.
        ModernInformer(
            isStartInformerShown,
            VerticalSeriesInformer.START,
            stringResource(2131955534),
            stringResource(2131955533),
            locals.format("StartInformer"),
            iconName = SoleaTypedItem.genre_minidrama_20.nameAndSize,
        )

        val isSpeedInformerShown = remember {
            derivedStateOf { showInformerState.value.shouldShowSpeedInformer }
        }
        // Tapping asks the presenter to open the speed settings, then the banner hides and reports
        // its close.
        ModernInformer(
            isSpeedInformerShown,
            VerticalSeriesInformer.SPEED_SETTINGS,
            stringResource(2131955559),
            stringResource(2131955558),
            description = stringResource(2131955557),
            iconName = SoleaTypedItem.player_forward_20.nameAndSize,
            testTag = locals.format("SpeedSettingsInformer"),
            onClick = { locals.event(VerticalSeriesPlayerScreenEvents.SettingsSpeedInformerOpenClickEvent) },
        )

        val isPipInformerShown = remember {
            derivedStateOf { showInformerState.value.shouldShowPipInformer }
        }
        // Tapping reports the PiP banner closed and then calls onPipInformerClick, which Screen
        // uses to request PiP when it is allowed.
        ModernInformer(
            isPipInformerShown,
            VerticalSeriesInformer.PIP,
            stringResource(2131955555),
            stringResource(2131955554),
            description = stringResource(2131955553),
            iconName = SoleaTypedItem.player_pictureInPicture_20.nameAndSize,
            testTag = locals.format("PipInformer"),
            onClick = {
                locals.event(VerticalSeriesPlayerScreenEvents.InformerClose(VerticalSeriesInformer.PIP))
                onPipInformerClick()
            },
        )
    }

    /**
     * Controls drawn over a playing card: a column with the metadata and action buttons, the seek
     * bar, a spacer and the watch-next line, plus the logo at the top left and a play/pause
     * indicator across the card. Favourite, share, play, settings and watch-next taps go to the
     * callbacks, and tapping the metadata toggles its expansion and reports ContentInfoExpandEvent
     * for the page.
     */
    @Composable
    fun BoxScope.PlayerOverlay(
        itemState: VerticalSeriesPlayerItemState,
        playerIndex: Int,
        constants: CommonVerticalSeriesConstants,
        playPauseState: State<PlayPauseState>,
        positionState: State<VerticalSeriesPlayerPositionState>,
        pageIndex: Int,
        settledPage: Int,
        isCurrent: Boolean,
        isSeekingState: MutableState<Boolean>,
        favouriteState: State<VerticalSeriesFavouriteState>,
        onFavoriteClick: () -> Unit,
        onShareClick: () -> Unit,
        onPlayClick: () -> Unit,
        onSettingsClick: () -> Unit,
        isSeekBarExpandedState: MutableState<Boolean>,
        onWatchNextClick: () -> Unit,
        modifier: Modifier,
    ) {
        val locals = LocalScreen.current
        // Local to this overlay, so the expansion resets when the overlay leaves composition, for
        // example after the controls fade out.
        var isMetaExpanded by remember { mutableStateOf(false) }

        Column(modifier = modifier) {
            // Takes the space left above the seek bar, with its content at the bottom.
            Box(
                modifier = Modifier
                    .weight(1f)
                    .padding(bottom = constants.buttonsBottomPadding),
                contentAlignment = Alignment.BottomStart
            ) {
                // On wide screens the metadata gets start padding only; otherwise it is padded at
                // both ends.
                MetaBlock(
                    constants,
                    itemState,
                    isMetaExpanded,
                    Modifier
                        .combinedClickable(
                            onClick = {
                                isMetaExpanded = !isMetaExpanded
                                locals.event(ContentInfoExpandEvent(pageIndex))
                            },
                            withIndication = false,
                        )
                        .conditional(
                            constants.isWideScreen,
                            { padding(start = constants.startPadding) },
                            { padding(start = constants.startPadding, end = constants.endPadding) }
                        )
                )

                // The favourite flag comes from the screen-wide favourite state, not from the item
                // state.
                FavoriteSharePlayButtonsBlock(
                    constants,
                    favouriteState.value.isFavorite,
                    itemState.isShareButtonVisible,
                    !itemState.isTrailer,
                    onFavoriteClick,
                    onShareClick,
                    onPlayClick,
                    onSettingsClick,
                    Modifier
                        .padding(end = constants.endPadding)
                        .align(Alignment.BottomEnd)
                )
            }

            // Default position for pages whose player is not the one reporting progress, so they
            // show an empty bar instead of another page's position.
            val emptyPositionState = remember { mutableStateOf(VerticalSeriesPlayerPositionState()) }

            // Fades the seek bar in over 250 ms when the reported player index equals this page,
            // and out when it does not. Example: while swiping from page 2 to page 3 with the
            // position still tagged 2, the bar on page 3 stays invisible until the position moves
            // to 3.
            val progressAlpha by animateFloatAsState(
                targetValue = if (positionState.value.playerIndex == pageIndex) 1f else 0f,
                animationSpec = tween(250)
            )

            // Trailers show the seek bar only when the MINIDRAMAS_PROGRESS restriction is on;
            // other items always show it.
            if (!itemState.isTrailer ||
                AppConfiguration.Restrictions.Qualitative.QualitativeRestriction.MINIDRAMAS_PROGRESS.isOn
            ) {
                // The callback copies the seek bar's dragging flag into isSeekingState, which
                // pauses the auto-hide timer and card-tap toggling.
                SeekBarBlock(
                    { isSeeking -> isSeekingState.value = isSeeking },
                    if (positionState.value.playerIndex == playerIndex) positionState else emptyPositionState,
                    isSeekBarExpandedState,
                    itemState.isTrailer,
                    this@VerticalSeriesPlayerScreen.baseFormatTestTag("VerticalSeriesSeekBar"),
                    Modifier
                        .padding(start = constants.startPadding, end = constants.endPadding)
                        .conditional(itemState.isLastItem, { padding(bottom = 20.dp) }, null)
                        .alpha(progressAlpha)
                )
            }

            // Fixed 20 dp gap between the seek bar and the watch-next line.
            Spacer(
                Modifier
                    .fillMaxWidth()
                    .height(20.dp)
            )

            // Wraps the callback in an interaction handler for combinedClickable, with both
            // description arguments null.
            val watchNextHandler = describedInteractionHandler(null, null) { onWatchNextClick() }
            // The episode shown is one past the current one: a null episode number gives 1,
            // episode 3 gives 4. The third argument is false on the last item.
            WatchNextBlock(
                (itemState.episodeNumber ?: 0) + 1,
                itemState.isTrailer,
                !itemState.isLastItem,
                Modifier
                    .combinedClickable(
                        describedInteractionHandler = watchNextHandler,
                        withIndication = false,
                    )
                    .align(Alignment.CenterHorizontally)
                    .padding(bottom = constants.watchNextBottomPadding)
                    .height(20.dp)
            )
        }

        // Leave room for the back button above the logo
        val topPadding = if (constants.hasBackIcon) {
            constants.topPadding + DsSimpleControlButton.Size.Acor.height
        } else {
            constants.topPadding
        }

        // Aligned to the top left of the card, separately from the column above.
        LogoTitleBlock(
            pageIndex,
            constants,
            itemState,
            Modifier
                .align(Alignment.TopStart)
                .padding(start = constants.startPadding, top = topPadding)
        )

        // The indicator shows only on the current page while paused (first flag); the second flag
        // is the paused state alone.
        PlayPauseBlock(
            !playPauseState.value.isPlaying && isCurrent,
            !playPauseState.value.isPlaying,
            Modifier.fillMaxSize()
        )
    }

    /**
     * Still preview over the player. It appears at once, with a zero-length fade-in, and fades out
     * over 750 ms, and it is hidden whenever an error is set. Phones and PiP crop the image to
     * fill the area; tablets outside PiP fit it whole.
     */
    @Composable
    internal fun PreviewImage(
        isPreviewVisibleState: MutableState<Boolean>,
        errorState: State<ErrorState>,
        url: String,
        isPhone: Boolean,
        isInPipMode: Boolean,
        modifier: Modifier,
    ) {
        AnimatedVisibilityIfSupported(
            isPreviewVisibleState.value && !errorState.value.isError,
            modifier,
            fadeIn(tween(0, 0)),
            fadeOut(tween(750)),
        ) {
            AsyncImage(
                model = url,
                contentDescription = null,
                contentScale = if (isPhone || isInPipMode) ContentScale.Crop else ContentScale.Fit,
                modifier = Modifier.fillMaxSize()
            )
        }
    }

    /**
     * Central loading indicator, faded in and out over 250 ms.
     */
    @Composable
    fun ScreenLoader(isVisible: Boolean, modifier: Modifier) {
        AnimatedVisibility(
            visible = isVisible,
            modifier = modifier,
            enter = fadeIn(tween(250)),
            exit = fadeOut(tween(250)),
        ) {
            // The loader is composed only while isVisible is true, so during the exit fade the
            // content is already empty.
            if (isVisible) {
                DsKitLoader(testTag = "")
            }
        }
    }

    /**
     * Top-to-bottom gradient from 60% black to transparent. Whenever the flag turns true, the
     * gradient fades in over 500 ms; the effect clears the flag after 500 ms, so the gradient then
     * fades out over another 500 ms, about one second in all.
     */
    @Composable
    fun ShadowAnimation(isShadowVisibleState: MutableState<Boolean>) {
        val animationDuration = 500

        // Keyed on the flag, so setting it to true again after it was cleared restarts the cycle;
        // setting it to true while it is already true does nothing.
        LaunchedEffect(isShadowVisibleState.value) {
            if (isShadowVisibleState.value) {
                delay(animationDuration.toLong())
                isShadowVisibleState.value = false
            }
        }

        AnimatedVisibilityIfSupported(
            visible = isShadowVisibleState.value,
            enter = fadeIn(tween(animationDuration)),
            exit = fadeOut(tween(animationDuration)),
        ) {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Brush.verticalGradient(listOf(Color.Black.copy(alpha = 0.6f), Color.Transparent)))
            )
        }
    }

    /**
     * Skeleton page drawn for a stub item on the base background. It places stub bars where the
     * metadata, the three action buttons, the seek bar with its time labels, the watch-next line
     * and the logo would be, with the paddings and positions of PlayerOverlay.
     */
    @Composable
    fun StubScreen(
        constants: CommonVerticalSeriesConstants,
        modifier: Modifier = Modifier,
    ) {
        Box(
            modifier = modifier
                .fillMaxSize()
                .background(DsColor.osaka.color)
        ) {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(bottom = constants.bottomPadding)
            ) {
                // Matches the weighted box of PlayerOverlay: metadata at the bottom left, buttons
                // at the bottom right.
                Box(
                    modifier = Modifier
                        .weight(1f)
                        .padding(bottom = constants.bottomPadding),
                    contentAlignment = Alignment.BottomStart
                ) {
                    // Same wide-screen padding rule as the real metadata block.
                    Column(
                        modifier = Modifier.conditional(
                            constants.isWideScreen,
                            { padding(start = constants.startPadding) },
                            { padding(start = constants.startPadding, end = constants.endPadding) }
                        )
                    ) {
                        DsKitStub(
                            "",
                            Modifier
                                .padding(bottom = 10.dp)
                                .height(12.dp)
                                .width(241.dp),
                            style = DsStub.Style.Tulun,
                            roundingMode = DsStub.RoundingMode.Iros,
                            startAlpha = 0.08f,
                            endAlpha = 0.04f,
                        )
                        DsKitStub(
                            "",
                            Modifier
                                .padding(bottom = 36.dp)
                                .height(12.dp)
                                .width(128.dp),
                            style = DsStub.Style.Tulun,
                            roundingMode = DsStub.RoundingMode.Iros,
                            startAlpha = 0.08f,
                            endAlpha = 0.04f,
                        )
                        DsKitStub(
                            "",
                            Modifier
                                .height(12.dp)
                                .width(72.dp),
                            style = DsStub.Style.Tulun,
                            roundingMode = DsStub.RoundingMode.Iros,
                            startAlpha = 0.08f,
                            endAlpha = 0.04f,
                        )
                    }

                    // Three square stubs sized to the button height and spaced like the real
                    // buttons.
                    Column(
                        modifier = Modifier
                            .padding(end = constants.endPadding, bottom = constants.buttonsBottomPadding)
                            .align(Alignment.BottomEnd),
                        verticalArrangement = Arrangement.spacedBy(constants.betweenButtonsPadding)
                    ) {
                        val buttonSize = constants.btnSizeIn.height
                        DsKitStub(
                            "",
                            Modifier.size(buttonSize),
                            style = DsStub.Style.Tulun,
                            roundingMode = DsStub.RoundingMode.Iros,
                            startAlpha = 0.08f,
                            endAlpha = 0.04f,
                        )
                        DsKitStub(
                            "",
                            Modifier.size(buttonSize),
                            style = DsStub.Style.Tulun,
                            roundingMode = DsStub.RoundingMode.Iros,
                            startAlpha = 0.08f,
                            endAlpha = 0.04f,
                        )
                        DsKitStub(
                            "",
                            Modifier.size(buttonSize),
                            style = DsStub.Style.Tulun,
                            roundingMode = DsStub.RoundingMode.Iros,
                            startAlpha = 0.08f,
                            endAlpha = 0.04f,
                        )
                    }
                }

                // Seek bar row: a time stub, an empty progress bar at 0 and another time stub.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            start = constants.startPadding,
                            end = constants.endPadding,
                            bottom = constants.bottomPadding
                        ),
                    horizontalArrangement = Arrangement.spacedBy(12.dp)
                ) {
                    DsKitStub(
                        "",
                        Modifier.height(12.dp),
                        style = DsStub.Style.Tulun,
                        roundingMode = DsStub.RoundingMode.Iros,
                        startAlpha = 0.08f,
                        endAlpha = 0.04f,
                    )
                    DsKitProgressBar(
                        0f,
                        "",
                        Modifier.padding(
                            start = constants.startPadding,
                            end = constants.endPadding,
                            bottom = constants.bottomPadding
                        ),
                        styleIn = DsProgressBar.Style.Bunbu,
                    )
                    DsKitStub(
                        "",
                        Modifier.height(12.dp),
                        style = DsStub.Style.Tulun,
                        roundingMode = DsStub.RoundingMode.Iros,
                        startAlpha = 0.08f,
                        endAlpha = 0.04f,
                    )
                }

                // Centred stub for the watch-next line.
                DsKitStub(
                    "",
                    Modifier
                        .align(Alignment.CenterHorizontally)
                        .padding(top = constants.topPadding, bottom = constants.bottomPadding)
                        .height(12.dp)
                        .width(120.dp),
                    style = DsStub.Style.Tulun,
                    roundingMode = DsStub.RoundingMode.Iros,
                    startAlpha = 0.08f,
                    endAlpha = 0.04f,
                )
            }

            // Logo stubs at the top left; unlike PlayerOverlay, no back-button height is added to
            // the top padding.
            Column(
                modifier = Modifier
                    .align(Alignment.TopStart)
                    .padding(start = constants.startPadding, top = constants.topPadding),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                DsKitStub(
                    "",
                    Modifier
                        .padding(bottom = 10.dp)
                        .height(12.dp)
                        .width(88.dp),
                    style = DsStub.Style.Tulun,
                    roundingMode = DsStub.RoundingMode.Iros,
                    startAlpha = 0.08f,
                    endAlpha = 0.04f,
                )
                DsKitStub(
                    "",
                    Modifier
                        .padding(bottom = 10.dp)
                        .height(12.dp)
                        .width(140.dp),
                    style = DsStub.Style.Tulun,
                    roundingMode = DsStub.RoundingMode.Iros,
                    startAlpha = 0.08f,
                    endAlpha = 0.04f,
                )
                DsKitStub(
                    "",
                    Modifier
                        .height(12.dp)
                        .width(88.dp),
                    style = DsStub.Style.Tulun,
                    roundingMode = DsStub.RoundingMode.Iros,
                    startAlpha = 0.08f,
                    endAlpha = 0.04f,
                )
            }
        }
    }

    /**
     * One pager page. A stub item with no error, a non-empty list and no buffering shows
     * StubScreen. Any other item, including a stub while buffering, shows the player, the preview,
     * the controls, the favourite informer, the optional series overlay and the error page. In PiP
     * only the player and the preview are drawn.
     */
    @Composable
    fun VerticalSeriesCard(
        itemState: VerticalSeriesPlayerItemState,
        constants: CommonVerticalSeriesConstants,
        playPauseState: State<PlayPauseState>,
        cuesState: State<FlowVideoCuesState>,
        positionState: State<VerticalSeriesPlayerPositionState>,
        page: Int,
        settledPage: Int,
        playerIndex: Int,
        videoSizeState: State<FlowVideoSizeState>,
        renderedFrameState: State<FlowRenderedFrameState>,
        isFirstFrameRenderedState: MutableState<Boolean>,
        isCurrent: Boolean,
        isControlsVisibleState: MutableState<Boolean>,
        isSeekingState: MutableState<Boolean>,
        errorState: State<ErrorState>,
        screenState: State<VerticalSeriesPlayerScreenState>,
        bufferingState: State<BufferingState>,
        favouriteState: State<VerticalSeriesFavouriteState>,
        isInformerVisibleState: MutableState<Boolean>,
        isSeekBarExpandedState: MutableState<Boolean>,
        isPreviewVisibleState: MutableState<Boolean>,
        videoEndState: State<FlowVideoEndState>,
        isInPipModeState: State<Boolean>,
        modifier: Modifier = Modifier,
        onWatchNextClick: () -> Unit,
    ) {
        val locals = LocalScreen.current
        val isInPipMode = isInPipModeState.value

        // Buffering turns a stub page into the player layout, so the loader shows over a player
        // surface rather than over the skeleton.
        if (itemState.isStub &&
            !errorState.value.isError &&
            screenState.value.itemStates.isNotEmpty() &&
            !bufferingState.value.isBuffering
        ) {
            StubScreen(constants)

            AnimatedVisibility(
                visible = errorState.value.isError && errorState.value.index == page,
                modifier = modifier.fillMaxSize(),
                enter = fadeIn(tween(150)),
                exit = fadeOut(tween(150)),
            ) {
                ErrorScreen(page, false, errorState.value.errorTextResId)
            }
        } else {
            // layoutId is the item id; the whole card is one tap target with no ripple and no
            // haptic feedback.
            Box(
                contentAlignment = Alignment.Center,
                modifier = modifier
                    .layoutId(itemState.itemId)
                    .fillMaxSize()
                    .combinedClickable(
                        onClick = {
                            if (!isSeekingState.value) {
                                // A tap during a seek drag does not toggle the controls, but
                                // CardClick is sent either way.
                                isControlsVisibleState.value = !isControlsVisibleState.value
                            }
                            locals.event(VerticalSeriesPlayerScreenEvents.CardClick(page))
                        },
                        withIndication = false,
                        withHaptic = false,
                    )
            ) {
                // Subtitles come only for the current page, and only when the cue state belongs to
                // this player; only the text of the first cue is shown.
                val subtitleText = if (isCurrent && playerIndex == cuesState.value.flowVideoIndex) {
                    cuesState.value.flowVideoCues?.cues?.getOrNull(0)?.text?.toString()
                } else {
                    null
                }

                val isTablet = isTabletMode()
                // Width threshold: a 360 dp phone counts as large, a 320 dp phone does not, since
                // the check is strictly greater than 320.
                val isLargePhone = !isTablet && screenWidthDp() > 320.dp
                // Subtitles hide while the series overlay is shown.
                val showSubtitles = isCurrent && !itemState.needShowOverlay
                val isHighlight = itemState.isHighlight
                val isPhone = !isTablet

                // On large phones the player leaves a bottom band of
                // mobileLargeScreenBottomPadding, 44 dp by default, and has 20 dp rounded corners.
                val playerModifier = if (isLargePhone) {
                    Modifier
                        .padding(bottom = constants.mobileLargeScreenBottomPadding)
                        .fillMaxSize()
                        .clip(RoundedCornerShape(20.dp))
                } else {
                    Modifier.fillMaxSize()
                }

                VideoPlayerWithSubs(
                    constants,
                    renderedFrameState,
                    page,
                    showSubtitles,
                    isHighlight,
                    subtitleText,
                    isFirstFrameRenderedState,
                    isPhone,
                    isLargePhone,
                    isInPipMode,
                    playerModifier
                )

                // PiP is checked first, so a large phone in PiP fills the window without the
                // rounded inset.
                val previewModifier = if (isInPipMode) {
                    Modifier.fillMaxSize()
                } else if (isLargePhone) {
                    Modifier
                        .padding(bottom = constants.mobileLargeScreenBottomPadding)
                        .fillMaxSize()
                        .clip(RoundedCornerShape(20.dp))
                } else if (isTablet) {
                    // On tablets only the height is filled.
                    Modifier.fillMaxHeight()
                } else {
                    Modifier.fillMaxSize()
                }

                // A null preview url becomes an empty string.
                PreviewImage(
                    isPreviewVisibleState,
                    errorState,
                    itemState.defaultPreviewUrl ?: "",
                    isPhone,
                    isInPipMode,
                    previewModifier
                )

                if (!isInPipMode) {
                    val isFavorite = favouriteState.value.isFavorite
                    // Keyed on the favourite flag, so each presenter update creates a fresh holder
                    // seeded with the new value; the favourite tap sets it to the value before the
                    // toggle.
                    val wasFavoriteState = remember(isFavorite) { mutableStateOf(favouriteState.value.isFavorite) }
                    // Cleared whenever the page stops or starts being current, so the informer
                    // does not come back after swiping away and back.
                    val isFavoriteClickedState = remember(isCurrent) { mutableStateOf(false) }
                    // Picked once per card from the item's trailer flag; the trailer gradient
                    // starts higher.
                    val gradient = remember { controlsGradientMap.getValue(itemState.isTrailer) }

                    // Controls stay up while the series overlay is required, even after the
                    // auto-hide timer fires.
                    AnimatedVisibility(
                        visible = isControlsVisibleState.value || itemState.needShowOverlay,
                        modifier = Modifier,
                        enter = fadeIn(tween(300)),
                        exit = fadeOut(tween(300)),
                    ) {
                        Box(
                            modifier = Modifier
                                .fillMaxSize()
                                .background(Brush.verticalGradient(*gradient))
                        )

                        PlayerOverlay(
                            itemState,
                            playerIndex,
                            constants,
                            playPauseState,
                            positionState,
                            page,
                            settledPage,
                            isCurrent,
                            isSeekingState,
                            favouriteState,
                            onFavoriteClick = {
                                isFavoriteClickedState.value = true
                                wasFavoriteState.value = favouriteState.value.isFavorite
                                isInformerVisibleState.value = true
                                locals.event(VerticalSeriesPlayerScreenEvents.AddRemoveFavouritesClickEvent(page))
                            },
                            onShareClick = { fireEvent(VerticalSeriesPlayerScreenEvents.ShareClickEvent(page)) },
                            onPlayClick = { locals.event(PlayPauseClickEvent(page)) },
                            onSettingsClick = { fireEvent(VerticalSeriesPlayerScreenEvents.SettingsClickEvent(page)) },
                            isSeekBarExpandedState = isSeekBarExpandedState,
                            onWatchNextClick = onWatchNextClick,
                            modifier = if (isLargePhone) {
                                // Same 44 dp default inset as the player on large phones, so the
                                // controls line up with it.
                                Modifier
                                    .fillMaxSize()
                                    .padding(bottom = constants.mobileLargeScreenBottomPadding)
                            } else {
                                Modifier.fillMaxSize()
                            }
                        )
                    }

                    // Visible after adding to favourites. With isFavorite false, a tap records
                    // wasFavorite false and clicked true; when the presenter then emits true, the
                    // keyed holder above is recreated as true, so all three conditions hold on the
                    // current page. After a removal the new holder is false and the informer stays
                    // hidden.
                    FavoriteInformer(
                        wasFavoriteState.value && isFavoriteClickedState.value && isCurrent,
                        isInformerVisibleState,
                        locals.format("FavoriteInformer"),
                        Modifier,
                    ) {
                        // Opens the favourites only when a compilation id is known.
                        favouriteState.value.compilationId?.let { locals.event(VerticalSeriesPlayerScreenEvents.ShowFavoritesEvent(it)) }
                    }

                    // The series overlay is drawn only on the current page.
                    if (itemState.needShowOverlay && isCurrent) {
                        VerticalSeriesOverlay(page, itemState.overlayState, Modifier.fillMaxSize())
                    }

                    // The error page appears only on the page whose index the error names.
                    AnimatedVisibility(
                        visible = errorState.value.isError && errorState.value.index == page,
                        modifier = Modifier.fillMaxSize(),
                        enter = fadeIn(tween(150)),
                        exit = fadeOut(tween(150)),
                    ) {
                        ErrorScreen(page, false, errorState.value.errorTextResId)
                    }
                }
            }
        }
    }

    /**
     * Hosts the vertical pager and its effects. It derives settledPage, reports each change of the
     * current page to the presenter, jumps to a start position, disables overscroll, and turns off
     * user swipes while an informer is up. It builds one VerticalSeriesCard per page, keyed by
     * item id, passing page as both the page index and the player index. AutoScroll runs once, for
     * the settled page.
     */
    @Composable
    fun VerticalSeriesPager(
        screenState: State<VerticalSeriesPlayerScreenState>,
        playPauseState: State<PlayPauseState>,
        isPreviewVisibleState: MutableState<Boolean>,
        isControlsVisibleState: MutableState<Boolean>,
        videoSizeState: State<FlowVideoSizeState>,
        renderedFrameState: State<FlowRenderedFrameState>,
        videoEndState: State<FlowVideoEndState>,
        cuesState: State<FlowVideoCuesState>,
        pagerState: PagerState,
        positionState: State<VerticalSeriesPlayerPositionState>,
        bufferingState: State<BufferingState>,
        isShadowVisibleState: MutableState<Boolean>,
        isInformerVisibleState: MutableState<Boolean>,
        isSeekingState: MutableState<Boolean>,
        isSeekBarExpandedState: MutableState<Boolean>,
        isFirstFrameRenderedState: MutableState<Boolean>,
        controlsResetCounterState: MutableIntState,
        errorState: State<ErrorState>,
        favouriteState: State<VerticalSeriesFavouriteState>,
        currentItemState: State<VerticalSeriesCurrentItemState>,
        showInformerState: State<VerticalSeriesShowInformerState>,
        isInPipModeState: State<Boolean>,
        modifier: Modifier = Modifier,
    ) {
        val coroutineScope = rememberCoroutineScope()

        val isScrollInProgress = pagerState.isScrollInProgress
        val initialItemPosition = screenState.value.initialItemPosition
        // Page that stays fixed while a scroll is in progress
        val settledPage = remember(isScrollInProgress, initialItemPosition, pagerState) {
            // Read again only when a scroll starts or stops: swiping from page 2 toward page 3
            // keeps 2 until the scroll ends, even if currentPage flips to 3 midway, and then
            // becomes 3.
            pagerState.currentPage
        }

        // Page 0 is already the default start, so only positive positions scroll, and the jump is
        // instant.
        LaunchedEffect(screenState.value.initialItemPosition) {
            if (screenState.value.initialItemPosition > 0) {
                pagerState.scrollToPage(screenState.value.initialItemPosition)
            }
        }

        // Fires once per change of the current page, including the first composition.
        LaunchedEffect(pagerState.currentPage) {
            if (!currentItemState.value.isTrailer || pagerState.currentPage >= 0) {
                fireEvent(VerticalSeriesPlayerScreenEvents.OnPageSelected(pagerState.currentPage))
            }
        }

        // Disable the overscroll effect for the pager
        CompositionLocalProvider(LocalOverscrollConfiguration provides null) {
            // Swiping is off while the presenter says an informer is showing, and a null flag
            // leaves it on; each page is keyed by its item id.
            VerticalPager(
                state = pagerState,
                modifier = modifier,
                userScrollEnabled = showInformerState.value.shouldShowAnyInformer != true,
                key = { page -> screenState.value.itemStates[page].itemId }
            ) { page ->
                val itemState = screenState.value.itemStates[page]

                // isCurrent compares against the settled page, so during a swipe the old page
                // stays current.
                VerticalSeriesCard(
                    itemState,
                    LocalCommonVerticalSeriesConstants.current,
                    playPauseState,
                    cuesState,
                    positionState,
                    page,
                    settledPage,
                    page,
                    videoSizeState,
                    renderedFrameState,
                    isFirstFrameRenderedState,
                    page == settledPage,
                    isControlsVisibleState,
                    isSeekingState,
                    errorState,
                    screenState,
                    bufferingState,
                    favouriteState,
                    isInformerVisibleState,
                    isSeekBarExpandedState,
                    isPreviewVisibleState,
                    videoEndState,
                    isInPipModeState,
                    onWatchNextClick = {
                        controlsResetCounterState.intValue += 1
                        coroutineScope.launch {
                            // Moves one page on from the current page; the counter bump just
                            // before this launch restarts the auto-hide timer, giving the controls
                            // a fresh three seconds.
                            pagerState.animateScrollToPage(pagerState.currentPage + 1)
                        }
                    }
                )
            }

            // Placed outside the page content, so only one end-of-video watcher exists, bound to
            // the settled page.
            AutoScroll(settledPage, isControlsVisibleState, isShadowVisibleState, videoEndState, pagerState)
        }
    }

    /**
     * Layout values shared by the page components and marked immutable for Compose. Screen
     * overrides only isWideScreen and topPadding; every other value keeps its default here.
     */
    @Immutable
    data class CommonVerticalSeriesConstants(
        val isWideScreen: Boolean = false,
        val isPortrait: Boolean = true,
        val startPadding: Dp = 16.dp,
        val endPadding: Dp = 16.dp,
        val topPadding: Dp = 16.dp,
        val bottomPadding: Dp = 16.dp,
        val buttonsBottomPadding: Dp = 8.dp,
        val primaryMetaTextTypo: DsTypo = DsTypo.eralato,
        val secondaryMetaTextTypo: DsTypo = DsTypo.kleodora,
        val metaBottomPadding: Dp = 62.dp,
        val metaTextMaxLines: Int = 2,
        val betweenButtonsPadding: Dp = 12.dp,
        val btnSizeIn: DsButton.Size.BaseSize = DsButton.Size.Pest,
        val buttonIconSize: String = "16",
        val logoTextMaxWidth: Dp = 170.dp,
        val logoImageMaxWidth: Dp = 140.dp,
        val logoImageMaxHeight: Dp = 100.dp,
        val timeTextPaddingToNext: Dp = 6.dp,
        val timeTextTypo: DsTypo = DsTypo.maira,
        val tabBarHeight: Dp = 48.dp,
        val hasBackIcon: Boolean = true,
        val subtitlePaddingFromSides: Dp = 76.dp,
        val needSafeDrawingPadding: Boolean = true,
        val customScreenHeightForSubs: Dp? = null,
        val forceMetaEndPadding: Boolean = false,
        val watchNextBottomPadding: Dp = 12.dp,
        val mobileLargeScreenBottomPadding: Dp = 44.dp,
    ) {
        /**
         * Pixel size of 140 dp, converted with the px extension when the instance is created.
         */
        val logoImageMaxWidthPx = 140.dp.px
    }
}

/**
 * Overlay gradients keyed by the trailer flag, as stops from top (0) to bottom (1). Trailers are
 * transparent down to 54% of the height and solid background color from 80%; other items are
 * transparent down to 64% and solid from 88%.
 */
private val controlsGradientMap: Map<Boolean, Array<Pair<Float, Color>>> = mapOf(
    true to arrayOf(
        0.54f to DsColor.osaka.color.copy(alpha = 0f),
        0.80f to DsColor.osaka.color,
        1.0f to DsColor.osaka.color,
    ),
    false to arrayOf(
        0.64f to DsColor.osaka.color.copy(alpha = 0f),
        0.88f to DsColor.osaka.color,
        1.0f to DsColor.osaka.color,
    )
)

/**
 * Top padding of 24 dp, exposed at file level.
 */
val DEFAULT_SCREEN_TOP_PADDING = 24.dp

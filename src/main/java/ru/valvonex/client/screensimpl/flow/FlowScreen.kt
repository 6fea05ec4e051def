/*
 * Renders a vertically paged feed of video items as a Compose screen, with a placeholder page
 * shown until the first page list arrives. ScreenContent collects each state type from the
 * provider, and Screen puts a screen-wide CommonFlowConstants into LocalCommonFlowConstants.
 * FlowContent adds pull-to-refresh, the optional back button, a one-time scroll hint and
 * scroll-to-top. Each page is a FlowCard that stacks a PlayerView, a fading preview image,
 * subtitles, meta text, action buttons, progress and overlays for buffering, error and video end.
 * User actions leave through (ScreenEvent) -> Unit callbacks, and the pages share state through
 * MutableState objects kept here.
 */
package ru.valvonex.client.screensimpl.flow

import androidx.compose.material3.ExperimentalMaterial3Api
import ru.valvonex.client.R

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.LocalOverscrollConfiguration
import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.gestures.ScrollScope
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.displayCutoutPadding
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.material.DismissState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.SwipeToDismiss
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.invisibleToUser
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.media3.common.util.UnstableApi
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.PagerState
import com.google.accompanist.pager.rememberPagerState
import java.util.Random
import kotlinx.coroutines.launch
import ru.valvonex.client.arch.event.ScreenEvent
import ru.valvonex.client.arch.screen.BaseComposeScreen
import ru.valvonex.client.arch.state.OnStartStopScreenState
import ru.valvonex.client.screens.state.BufferingState
import ru.valvonex.client.screens.state.ErrorState
import ru.valvonex.client.screens.state.PlayPauseState
import ru.valvonex.client.screens.state.ShowStartInformerState
import ru.valvonex.client.screens.state.VolumeState
import ru.valvonex.client.screensimpl.flow.flow.FlowVideoCuesState
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.organism.DsSimpleControlButton
import ru.valvonex.dskt.generated.solea.SoleaTypedItem
import ru.valvonex.models.screen.state.FlowItemState
import ru.valvonex.models.screen.state.FlowModalState
import ru.valvonex.models.screen.state.FlowPagerState
import ru.valvonex.models.screen.state.FlowPlayerPositionState
import ru.valvonex.models.screen.state.FlowRenderedFrameState
import ru.valvonex.models.screen.state.FlowUiImprovementsState
import ru.valvonex.models.screen.state.FlowVideoEndState
import ru.valvonex.models.screen.state.FlowVideoSizeState
import ru.valvonex.models.screen.state.RefreshState
import ru.valvonex.uikit.compose.ImmutableArray
import ru.valvonex.uikit.compose.ds.simplecontrolbutton.DsKitSimpleControlButton
import android.content.res.Configuration
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.EaseIn
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material.rememberDismissState
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import android.content.Context
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.viewinterop.NoOpUpdate
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutScope
import ru.valvonex.uikit.compose.ds.DsKitSubtitles
import ru.valvonex.uikit.compose.ds.DsKitSubtitlesSize
import androidx.media3.ui.AspectRatioFrameLayout
import androidx.media3.ui.PlayerView
import java.util.Locale
import ru.valvonex.client.arch.LocalScreen
import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.event.FlowSurfaceEvent
import ru.valvonex.dskt.generated.atom.DsTypo
import ru.valvonex.dskt.generated.organism.DsButton
import ru.valvonex.dskt.generated.organism.DsIconedText
import ru.valvonex.dskt.generated.organism.DsProgressBar
import ru.valvonex.dskt.generated.organism.DsStub
import ru.valvonex.dskt.generated.organism.DsSubscriptionBadge
import ru.valvonex.dskt.generated.solea.SoleaColors
import ru.valvonex.dskt.px
import ru.valvonex.uikit.compose.UseDsIconPainterAndComposeOnSuccess
import ru.valvonex.uikit.compose.combinedClickable
import ru.valvonex.uikit.compose.conditional
import ru.valvonex.uikit.compose.dimenResource
import ru.valvonex.uikit.compose.ds.DsKitButton
import ru.valvonex.uikit.compose.ds.DsKitIconedText
import ru.valvonex.uikit.compose.ds.DsKitProgressBar
import ru.valvonex.uikit.compose.ds.DsKitStub
import ru.valvonex.uikit.compose.ds.DsKitSubscriptionBadge
import ru.valvonex.uikit.compose.ds.DsKitTextView
import ru.valvonex.uikit.compose.isWideScreen
import ru.valvonex.uikit.compose.rememberImageFetcherPainter
import ru.valvonex.uikit.utils.SoleaItem
import ru.valvonex.utils.DateUtils

/**
 * Compose screen bound to FlowScreenPresenter. It keeps the scroll-to-top flag and its own
 * CompositionLocal for layout constants, and every composable below that reads
 * LocalCommonFlowConstants reads this instance's local.
 */
@UnstableApi
class FlowScreen :
	BaseComposeScreen(FlowScreenPresenter::class.java) {

	/**
	 * Set by onScrollToTop and cleared by FlowContent's effect once the pager is back on page 0. A
	 * true value is a pending request, not a position.
	 */
	internal val scrollToTop = mutableStateOf(false)

	/**
	 * Created per screen instance, so a provider from one FlowScreen is not seen by another. Reads
	 * outside Screen's provider get a default-constructed CommonFlowConstants.
	 */
	internal val LocalCommonFlowConstants = compositionLocalOf { CommonFlowConstants() }

	/**
	 * Called from outside and also by a tap on a card's top strip. It only raises the flag, and
	 * the scroll itself happens in FlowContent's LaunchedEffect.
	 */
	override fun onScrollToTop() {
		scrollToTop.value = true
	}

	/**
	 * Turns each presenter state type into Compose State with a default initial value, so the
	 * first frame can draw before any emission. Only showModalBackIcon from the modal state is
	 * used further down.
	 */
	@Composable
	override fun ScreenContent(provider: FlowProvider) {
		val modalState: State<FlowModalState> =
			provider.ofType(FlowModalState::class.java).collectAsState(initial = FlowModalState())
		// Until the presenter emits, the pager holds exactly one stub item, so FlowCard draws the
		// skeleton StubScreen instead of an empty pager.
		val flowPagerState: State<FlowPagerState> =
			provider.ofType(FlowPagerState::class.java).collectAsState(
				initial = FlowPagerState(
					arrayOf(
						FlowItemState().apply {
							isStub = true
							// nextInt(999999) gives 0 to 999998, so markId falls between -1000000
							// and -2 and is always negative. For example, a draw of 500000 gives
							// -500000.
							markId = Random().nextInt(999999) - 1000000
						},
					),
				),
			)
		val refreshState: State<RefreshState> =
			provider.ofType(RefreshState::class.java).collectAsState(initial = RefreshState())
		val renderedFrameState: State<FlowRenderedFrameState> =
			provider.ofType(FlowRenderedFrameState::class.java).collectAsState(initial = FlowRenderedFrameState())
		val videoEndState: State<FlowVideoEndState> =
			provider.ofType(FlowVideoEndState::class.java).collectAsState(initial = FlowVideoEndState())
		val playerPositionState: State<FlowPlayerPositionState> =
			provider.ofType(FlowPlayerPositionState::class.java).collectAsState(initial = FlowPlayerPositionState())
		val videoCuesState: State<FlowVideoCuesState> =
			provider.ofType(FlowVideoCuesState::class.java).collectAsState(initial = FlowVideoCuesState())
		val videoSizeState: State<FlowVideoSizeState> =
			provider.ofType(FlowVideoSizeState::class.java).collectAsState(initial = FlowVideoSizeState())
		val bufferingState: State<BufferingState> =
			provider.ofType(BufferingState::class.java).collectAsState(initial = BufferingState())
		val errorState: State<ErrorState> =
			provider.ofType(ErrorState::class.java).collectAsState(initial = ErrorState())
		val startStopScreenState: State<OnStartStopScreenState> =
			provider.ofType(OnStartStopScreenState::class.java).collectAsState(initial = OnStartStopScreenState(0, 0))
		val volumeState: State<VolumeState> =
			provider.ofType(VolumeState::class.java).collectAsState(initial = VolumeState())
		val playPauseState: State<PlayPauseState> =
			provider.ofType(PlayPauseState::class.java).collectAsState(initial = PlayPauseState())
		val showStartInformerState: State<ShowStartInformerState> =
			provider.ofType(ShowStartInformerState::class.java).collectAsState(initial = ShowStartInformerState())
		val flowUiImprovementsState: State<FlowUiImprovementsState> =
			provider.ofType(FlowUiImprovementsState::class.java).collectAsState(initial = FlowUiImprovementsState())

		// Reading scrollToTop.value here makes ScreenContent recompose when onScrollToTop sets it,
		// which passes the new Boolean down to FlowContent's effect key.
		Screen(
			state = modalState,
			flowPagerState = flowPagerState,
			playbackState = renderedFrameState,
			videoEndState = videoEndState,
			playerPositionState = playerPositionState,
			videoCuesState = videoCuesState,
			refreshState = refreshState,
			videoSizeState = videoSizeState,
			bufferingState = bufferingState,
			scrollToTop = scrollToTop.value,
			errorState = errorState,
			startStopState = startStopScreenState,
			volumeState = volumeState,
			playPauseState = playPauseState,
			showStartInformerState = showStartInformerState,
			uiImprovementsState = flowUiImprovementsState,
		)
	}

	/**
	 * Computes the layout constants for the current configuration and back-icon flag, then
	 * composes FlowContent under them. The modal state is read only for hasBackIcon.
	 */
	@OptIn(ExperimentalPagerApi::class)
	@Suppress("LocalFunctionName")
	@Composable
	fun Screen(
		state: State<FlowModalState>,
		flowPagerState: State<FlowPagerState>,
		playbackState: State<FlowRenderedFrameState>,
		videoEndState: State<FlowVideoEndState>,
		playerPositionState: State<FlowPlayerPositionState>,
		videoCuesState: State<FlowVideoCuesState>,
		refreshState: State<RefreshState>,
		videoSizeState: State<FlowVideoSizeState>,
		bufferingState: State<BufferingState>,
		scrollToTop: Boolean,
		errorState: State<ErrorState>,
		startStopState: State<OnStartStopScreenState>,
		volumeState: State<VolumeState>,
		playPauseState: State<PlayPauseState>,
		showStartInformerState: State<ShowStartInformerState>,
		uiImprovementsState: State<FlowUiImprovementsState>,
	) {
		// Remembered on orientation, wide-screen and hasBackIcon only, so a change in
		// showModalBackIcon gives a new constants object and recomposes every reader of the local.
		val commonFlowConstants: CommonFlowConstants = rememberDefaultCommonFlowConstants(
			hasBackIcon = state.value.showModalBackIcon,
		)
		// Everything inside, including FlowItem, FlowCard and the scroll hint, reads these
		// constants rather than the default instance.
		CompositionLocalProvider(LocalCommonFlowConstants provides commonFlowConstants) {
			FlowContent(
				flowPagerState = flowPagerState,
				playbackState = playbackState,
				videoEndState = videoEndState,
				playerPositionState = playerPositionState,
				videoCuesState = videoCuesState,
				refreshState = refreshState,
				videoSizeState = videoSizeState,
				bufferingState = bufferingState,
				scrollToTop = scrollToTop,
				errorState = errorState,
				startStopState = startStopState,
				playPauseState = playPauseState,
				uiImprovementsState = uiImprovementsState,
			)
		}
	}

	/**
	 * Owns the pager state, pull-to-refresh, back button, scroll hint and scroll-to-top handling.
	 * The hint's visibility flags live here so that the pager and the hint see the same
	 * MutableState objects.
	 */
	@OptIn(ExperimentalMaterialApi::class, ExperimentalPagerApi::class)
	@Composable
	internal fun FlowContent(
		flowPagerState: State<FlowPagerState>,
		playbackState: State<FlowRenderedFrameState>,
		videoEndState: State<FlowVideoEndState>,
		playerPositionState: State<FlowPlayerPositionState>,
		videoCuesState: State<FlowVideoCuesState>,
		refreshState: State<RefreshState>,
		videoSizeState: State<FlowVideoSizeState>,
		bufferingState: State<BufferingState>,
		scrollToTop: Boolean,
		errorState: State<ErrorState>,
		startStopState: State<OnStartStopScreenState>,
		playPauseState: State<PlayPauseState>,
		uiImprovementsState: State<FlowUiImprovementsState>,
		modifier: Modifier = Modifier,
	) {
		// Set to true when the user pulls to refresh, and cleared on scroll-to-top and when the
		// hint animation reaches its last iteration. It reaches the pager as the scroll-by-user
		// state.
		val screenRefreshing = remember { mutableStateOf(false) }
		val coroutineScope = rememberCoroutineScope()
		// The spinner follows the presenter's RefreshState, not screenRefreshing, so it keeps
		// showing until the presenter reports the refresh as done.
		val isRefreshing = refreshState.value.isRefreshing
		// onRefresh only raises screenRefreshing. No refresh request is sent from here.
		val pullRefreshState = rememberPullRefreshState(
			refreshing = isRefreshing,
			onRefresh = {
				coroutineScope.launch {
					screenRefreshing.value = true
				}
			},
		)
		// A new ImmutableArray wrapper is built on every recomposition from the latest page array.
		val pages = ImmutableArray(flowPagerState.value.mFlowItemStates)
		Box(
			modifier = modifier
				.pullRefresh(pullRefreshState),
		) {
			// Remembered inside the Box, so the page position survives recomposition and is what
			// the scroll-to-top effect moves.
			val pagerState = rememberPagerState()
			// Starts true and goes false for good once the pager reports leaving the first page,
			// which removes PagerScrollHint from composition.
			val showPager = remember { mutableStateOf(true) }
			// Set to true when the hint animation starts and to false when it reaches its last
			// iteration. It is passed to the pager as the animation-in-progress state.
			val pagerVisible = remember { mutableStateOf(false) }
			// any scroll progress reported by the pager hides the scroll hint
			val percentListener: (Int) -> Unit = remember {
				{ showPager.value = false }
			}
			// The pager receives the shared MutableStates and the listener, so what the pager
			// reports feeds straight into the hint's visibility.
			FlowPager(
				pages = pages,
				state = pagerState,
				playbackState = playbackState,
				videoEndState = videoEndState,
				playerPositionState = playerPositionState,
				videoCuesState = videoCuesState,
				videoSizeState = videoSizeState,
				bufferingState = bufferingState,
				errorState = errorState,
				startStopState = startStopState,
				playPauseState = playPauseState,
				uiImprovementsState = uiImprovementsState,
				isRefreshing = screenRefreshing,
				percentListener = percentListener,
				isFirstElementVisible = pagerVisible,
			)
			// The flag comes from the modal state through the constants. When it is shown,
			// FlowCard moves its logo down by the button height plus 4.dp to make room.
			if (LocalCommonFlowConstants.current.hasBackIcon) {
				DsKitSimpleControlButton(
					iconName = SoleaTypedItem.arrowLeft_8x20,
					styleIn = DsSimpleControlButton.Style.Mox,
					sizeIn = DsSimpleControlButton.Size.Acor,
					testTag = "",
					modifier = Modifier
						.align(alignment = Alignment.TopStart)
						.safeDrawingPadding(),
					onClick = BackEventSender(this@FlowScreen),
				)
			}

			// Kept in FlowContent rather than in PagerScrollHintAnimation, so the iteration count
			// survives the hint leaving and re-entering composition, for example on pause and
			// resume.
			val hintState = remember { mutableIntStateOf(0) }
			if (showPager.value) {
				PagerScrollHint(
					uiImprovementsState = uiImprovementsState,
					pagerState = pagerState,
					startStopState = startStopState,
					playPauseState = playPauseState,
					bufferingState = bufferingState,
					videoEndState = videoEndState,
					errorState = errorState,
					screenRefreshing = screenRefreshing,
					maxAnimationIteration = hintState,
					pagerVisible = pagerVisible,
				)
			}

			// Keyed on the Boolean. A false to true change launches the scroll, and the reset
			// below changes the key back to false, which relaunches the effect and does nothing.
			LaunchedEffect(key1 = scrollToTop) {
				if (scrollToTop) {
					screenRefreshing.value = false
					pagerState.scrollToPage(0)
					// Cleared only after scrollToPage returns. A second onScrollToTop during the
					// scroll sets true on a true value, so it gives no new key and no new launch.
					this@FlowScreen.scrollToTop.value = false
				}
			}

			// Aligned to the top centre and kept clear of a display cutout. Its refreshing flag
			// comes from the presenter's RefreshState.
			PullRefreshIndicator(
				refreshing = isRefreshing,
				state = pullRefreshState,
				modifier = Modifier.align(Alignment.TopCenter).displayCutoutPadding(),
				backgroundColor = DsColor.zeila.color,
				contentColor = DsColor.sofia.color,
			)
		}
	}

	/**
	 * Wraps the start informer in swipe-to-dismiss with an empty background, so nothing is drawn
	 * under the card while it is dragged away.
	 */
	@OptIn(ExperimentalMaterialApi::class, ExperimentalComposeUiApi::class)
	@Composable
	private fun StartFlowInformer(
		state: DismissState,
		modifier: Modifier = Modifier,
	) {
		SwipeToDismiss(
			state = state,
			modifier = modifier
				.semantics {
					// Hides the informer and its contents from accessibility services.
					invisibleToUser()
				},
			background = {},
		) {
			// The content is built by FlowScreenStartFlowInformer2 from this screen and the same
			// dismiss state, then invoked in the SwipeToDismiss row scope.
			FlowScreenStartFlowInformer2(screen = this@FlowScreen, dismissState = state).invoke(this)
		}
	}

	/**
	 * Fades the pause icon in over 250 ms when the page is current and playing, and out over 750
	 * ms otherwise. The icon is capped at 72.dp high and centred.
	 */
	@Composable
	internal fun PlayPauseBlock(
		playPauseAllowed: Boolean,
		isPlaying: Boolean,
		modifier: Modifier = Modifier,
	) {
		Box(
			modifier = modifier,
			contentAlignment = Alignment.TopStart,
		) {
			AnimatedVisibility(
				visible = playPauseAllowed && isPlaying,
				modifier = Modifier
					.heightIn(0.dp, 72.dp)
					.align(Alignment.Center),
				enter = fadeIn(animationSpec = tween(250)),
				exit = fadeOut(animationSpec = tween(750)),
			) {
				// Shown only while playing, so the icon is the pause one.
				PlayPauseBlockContent(
					pausedByUser = !isPlaying,
					showPlayButtonInPauseState = playPauseAllowed,
				)
			}
		}
	}

	/**
	 * Composes the hint animation only while every gate holds. The curtain is enabled, the screen
	 * is active, the video plays without buffering, it has not ended, there is no error, and the
	 * user has not left page 0. When any gate fails, the animation leaves composition and its
	 * coroutine is cancelled.
	 */
	@Composable
	fun PagerScrollHint(
		uiImprovementsState: State<FlowUiImprovementsState>,
		pagerState: PagerState,
		startStopState: State<OnStartStopScreenState>,
		playPauseState: State<PlayPauseState>,
		bufferingState: State<BufferingState>,
		videoEndState: State<FlowVideoEndState>,
		errorState: State<ErrorState>,
		screenRefreshing: MutableState<Boolean>,
		maxAnimationIteration: MutableIntState,
		pagerVisible: MutableState<Boolean>,
	) {
		// Starts true each time this composable enters composition and is set to false permanently
		// once the pager's current page is anything but 0.
		val lifecycleObserver = remember { mutableStateOf(true) }
		// Keyed on Unit, so it runs once per entry into composition and collects page changes
		// until the hint is removed.
		LaunchedEffect(Unit) {
			// once the user leaves the first page the hint is not shown again
			snapshotFlow { pagerState.currentPage }
				.collect { page ->
					if (page != 0) {
						lifecycleObserver.value = false
					}
				}
		}

		if (uiImprovementsState.value.shouldShowCurtain) {
			if (startStopState.value.isScreenActive()) {
				if (playPauseState.value.isPlaying && !bufferingState.value.isBuffering) {
					if (!videoEndState.value.flowVideoEnd) {
						if (!errorState.value.isError) {
							if (lifecycleObserver.value) {
								// On its last iteration the animation clears both the refresh flag
								// and the visibility flag that FlowContent shares with the pager.
								PagerScrollHintAnimation(
									pagerState = pagerState,
									maxAnimationIteration = maxAnimationIteration,
									maximumIterationReached = {
										screenRefreshing.value = false
										pagerVisible.value = false
									},
									pagerVisible = { pagerVisible.value = true },
								)
							}
						}
					}
				}
			}
		}
	}

	/**
	 * Member wrapper that disables overscroll for the pager and then calls the top-level FlowPager
	 * with this screen.
	 */
	@Suppress("LongParameterList")
	@OptIn(ExperimentalFoundationApi::class, ExperimentalPagerApi::class)
	@Composable
	fun FlowPager(
		pages: ImmutableArray<FlowItemState>,
		state: PagerState,
		playbackState: State<FlowRenderedFrameState>,
		videoEndState: State<FlowVideoEndState>,
		playerPositionState: State<FlowPlayerPositionState>,
		videoCuesState: State<FlowVideoCuesState>,
		videoSizeState: State<FlowVideoSizeState>,
		bufferingState: State<BufferingState>,
		errorState: State<ErrorState>,
		startStopState: State<OnStartStopScreenState>,
		playPauseState: State<PlayPauseState>,
		uiImprovementsState: State<FlowUiImprovementsState>,
		isRefreshing: MutableState<Boolean>,
		percentListener: (Int) -> Unit,
		isFirstElementVisible: MutableState<Boolean>,
		modifier: Modifier = Modifier,
	) {
		// Providing null turns off the overscroll effect for everything inside, so the pager shows
		// no glow or stretch at its ends.
		CompositionLocalProvider(
			LocalOverscrollConfiguration provides null,
		) {
			// The pager's declared form (FlowPagerContent.kt). The refresh and visibility flags
			// stand where PagerScrollHint takes the user-scroll and animation-in-progress flags;
			// leaving the first page counts as scroll progress.
			ru.valvonex.client.screensimpl.flow.FlowPager(
				pagerState = state,
				startState = startStopState,
				bufferingState = bufferingState,
				scrollByUserState = isRefreshing,
				animationInProgressState = isFirstElementVisible,
				items = pages,
				screen = this,
				modifier = modifier,
				errorState = errorState,
				playPauseState = playPauseState,
				renderedFirstFrameState = playbackState,
				playerPositionState = playerPositionState,
				playerCuesState = videoCuesState,
				videoSizeState = videoSizeState,
				calculateIsFirstPage = { isFirstPage -> if (!isFirstPage) percentListener(100) },
				videoEndState = videoEndState,
				flowUiImprovementsState = uiImprovementsState,
			)
		}
	}

	/**
	 * One page of the pager: the item's card with the tap-to-pause block, the add-to-favourites
	 * informer once the user has added it on this page, and the end screen once this page's video
	 * has ended (unless the improvements state hides it). The card reports each surface as reached
	 * by the user's scroll for every page after the first, once.
	 */
	@Suppress("LongParameterList")
	@Composable
	internal fun FlowItem(
		modifier: Modifier,
		isCurrentPage: Boolean,
		flowItem: FlowItemState,
		index: Int,
		errorState: State<ErrorState>,
		bufferingState: State<BufferingState>,
		playPauseState: State<PlayPauseState>,
		renderedFirstFrameState: State<FlowRenderedFrameState>,
		playerPositionState: State<FlowPlayerPositionState>,
		playerCuesState: State<FlowVideoCuesState>,
		videoSizeState: State<FlowVideoSizeState>,
		calculateIsFirstPage: (Boolean) -> Unit,
		videoEndState: State<FlowVideoEndState>,
		flowUiImprovementsState: State<FlowUiImprovementsState>,
		startState: State<OnStartStopScreenState>,
	) {
		// Read from the local that Screen provides, so the same constants reach FlowCard and the
		// favourites informer.
		val constants = LocalCommonFlowConstants.current
		// One handler per item, kept across recompositions. It is passed on as every event
		// callback of the card, informer and end screen.
		val fireEvent = remember { FlowScreenEventHandler(this@FlowScreen) }
		// Seeded from the item once. Later changes to flowItem.isInFavorites do not reach it while
		// this item stays in composition.
		val isFavoriteChecked = remember { mutableStateOf(flowItem.isInFavorites) }
		// Keyed on isCurrentPage, so each time the page becomes current or stops being current the
		// flag starts again as false. The informer therefore needs a click on the page as it is
		// shown now.
		val isFavoriteClickedByUser = remember(isCurrentPage) { mutableStateOf(false) }
		// True for every page after index 0. FlowCard's stub effect and the player view factory
		// each send this value in a FlowSurfaceEvent and then clear it, so only the first sender
		// reports true.
		val reachedByUser = remember { mutableStateOf(index > 0) }
		// flowVersion and currentFlowVersion are both this page's index, so the index checks
		// against player, cue and error states compare with the same number.
		FlowCard(
			itemState = flowItem,
			flowConstants = constants,
			onReplay = fireEvent,
			errorState = errorState,
			bufferingState = bufferingState,
			playPauseState = playPauseState,
			flowMediaSession = renderedFirstFrameState,
			playerPosition = playerPositionState,
			videoCues = playerCuesState,
			videoPlayer = videoSizeState,
			isCurrentCard = reachedByUser,
			isCurrentFav = isFavoriteChecked,
			isStarter = isFavoriteClickedByUser,
			flowVersion = index,
			currentFlowVersion = index,
			expanded = isCurrentPage,
			onFavoriteClick = calculateIsFirstPage,
			modifier = modifier,
			onCardClick = { onScrollToTop() },
		) {
			// Drawn inside the card's Box content, after the card's own layers, so it sits above
			// them.
			PlayPauseBlock(
				playPauseAllowed = isCurrentPage,
				isPlaying = playPauseState.value.isPlaying,
				modifier = Modifier.fillMaxSize(),
			)
			// The pager index is passed in the informer's fadeAnimationTime parameter. The
			// informer shows only when the item is in favourites, was clicked on this visit of the
			// page, and the page is current.
			AddToFavoritesInformer(
				fadeAnimationTime = index,
				flowConstants = constants,
				visible = isFavoriteChecked.value && isFavoriteClickedByUser.value && isCurrentPage,
				onClick = fireEvent,
				modifier = Modifier.align(Alignment.TopEnd),
			)
			// Video end is global state, so the index check keeps the end screen on the page whose
			// video ended. For example, an end reported for index 3 shows nothing on page 2.
			val isVideoEnded = isCurrentPage &&
				videoEndState.value.flowVideoEnd &&
				videoEndState.value.flowVideoIndex == index
			// isVideoEnded is passed as hasBackAction, and the item's homer button flag and title
			// are passed as the replay flag and next-video title.
			if (isVideoEnded && !flowUiImprovementsState.value.shouldHideEndScreen) {
				EndScreen(
					fireEvent,
					index,
					isVideoEnded,
					flowItem.hasHomerButton,
					flowItem.homerButtonTitle,
					Modifier.fillMaxSize(),
				)
			}
		}
	}

	/**
	 * Reads the hint's height, duration, delays and iteration count from the constants and runs
	 * runPagerScrollHintAnimation once per entry into composition. Leaving composition cancels it
	 * mid-animation.
	 */
	@Suppress("CyclomaticComplexMethod", "MagicNumber")
	@Composable
	fun PagerScrollHintAnimation(
		pagerState: PagerState,
		maxAnimationIteration: MutableIntState,
		maximumIterationReached: () -> Unit = {},
		pagerVisible: () -> Unit = {},
	) {
		val commonFlowConstants = LocalCommonFlowConstants.current

		// The pixel value is converted to Float for the animation's travel distance.
		val screenHeight = commonFlowConstants.pagerScrollHintHeightPx
		val animationDuration = commonFlowConstants.pagerScrollHintAnimDurationMs

		val firstDelay = commonFlowConstants.pagerScrollHintFirstAnimDelayMs
		val secondDelay = commonFlowConstants.pagerScrollHintAnimDelayMs

		val pagerScrollHintAnimIterations = commonFlowConstants.pagerScrollHintAnimIterations

		// Keyed on Unit, so changes to the constants while composed do not restart the running
		// animation.
		LaunchedEffect(Unit) {
			runPagerScrollHintAnimation(
				pagerState = pagerState,
				animationJumpsCounterState = maxAnimationIteration,
				animIterations = pagerScrollHintAnimIterations,
				firstAnimDelayMillis = firstDelay,
				animDelayMillis = secondDelay,
				screen = this@FlowScreen,
				onAnimationStarted = pagerVisible,
				onAnimationFinished = maximumIterationReached,
				animDurationMillis = animationDuration,
				screenHeightForAnimation = screenHeight.toFloat(),
			)
		}
	}

	/**
	 * Shows an end screen with a countdown content block and runs flowScreenTimerTick on each
	 * change of the countdown value or of the start counter.
	 */
	@Composable
	fun TimerScreen(
		pagerState: PagerState,
		showEndScreenState: State<FlowVideoEndState>,
		startStopState: State<OnStartStopScreenState>,
		hasStartInformer: Boolean,
		textForEndScreen: String,
		hasEndScreen: Boolean,
		countPages: Int,
		pagerScrollAllowed: MutableState<Boolean>,
		listSize: Int,
		closeEndScreenHide: (ScreenEvent) -> Unit,
		modifier: Modifier = Modifier,
	) {
		// The countdown starts at 5 and is remembered, so it survives recomposition but starts
		// again at 5 when TimerScreen re-enters composition.
		val secondsBeforeNextPage = remember { mutableIntStateOf(5) }

		// The key includes the current second, so each change to the countdown relaunches
		// the timer tick. A change in countStart after a screen stop/start also restarts it.
		LaunchedEffect(key1 = secondsBeforeNextPage.intValue, startStopState.value.countStart) {
			flowScreenTimerTick(
				startStopState,
				pagerState,
				showEndScreenState,
				pagerScrollAllowed,
				listSize,
				secondsBeforeNextPage,
			)
		}
		// Arguments are positional. countPages goes to playerVersion, hasEndScreen to
		// hasBackAction, hasStartInformer to hasReplay, and textForEndScreen to the title, and the
		// trailing lambda becomes endContent, which is drawn over the buttons.
		EndScreen(
			closeEndScreenHide,
			countPages,
			hasEndScreen,
			hasStartInformer,
			textForEndScreen,
			modifier,
		) {
			// The countdown content gets the same seconds state the timer tick changes, so each
			// tick recomposes it.
			with(TimerScreenContent(secondsBeforeNextPage, closeEndScreenHide, pagerState, pagerScrollAllowed, listSize)) { Content() }
		}
	}

	/**
	 * FlingBehavior that scales the fling's start velocity before handing it to another behaviour.
	 * For example, a multiplier of 1.5 turns a 2000 px/s fling into 3000 px/s.
	 */
	@OptIn(ExperimentalFoundationApi::class)
	class FlingBehaviourMultiplier constructor(
		private val multiplier: Float,
		private val baseFlingBehavior: FlingBehavior,
	) : FlingBehavior {
		/**
		 * Runs the base behaviour's performFling in the same ScrollScope and returns whatever
		 * velocity the base reports as left over.
		 */
		override suspend fun ScrollScope.performFling(initialVelocity: Float): Float = with(baseFlingBehavior) {
			performFling(initialVelocity * multiplier)
		}
	}
}

/**
 * Favourites confirmation with swipe-to-dismiss, faded in and out over 300 ms. A swipe hides it
 * until visible goes false, and that reset lets it show again the next time the item is
 * favourited.
 */
@Composable
@OptIn(ExperimentalMaterialApi::class, ExperimentalMaterial3Api::class)
internal fun AddToFavoritesInformer(
    fadeAnimationTime: Int,
    flowConstants: CommonFlowConstants,
    visible: Boolean,
    onClick: (ScreenEvent) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Tracks whether the user has swiped the informer away. It starts true and is restored to true
    // while visible is false.
    val visibleAfterDismiss = remember { mutableStateOf(true) }
    val dismissState = rememberDismissState()
    // This branch writes state during composition and, on entering it, starts one coroutine that
    // resets the dismiss state. Without the reset, a later show would start in the dismissed
    // position.
    if (!visible) {
        visibleAfterDismiss.value = true
        LaunchedEffect(Unit) {
            AddToFavoritesInformerDismissReset(dismissState)
        }
    }
    // Needs both the caller's condition and no swipe since the last hide. For example, visible
    // true after a swipe stays hidden until visible flips to false and back.
    val visibleAnimation = visible && visibleAfterDismiss.value
    AnimatedVisibility(
        visible = visibleAnimation,
        modifier = modifier,
        enter = fadeIn(tween(300)),
        exit = fadeOut(tween(300))
    ) {
        // The swipe content receives visibleAfterDismiss, through which a swipe can hide the
        // informer.
        AddToFavoritesInformerSwipeContent(
            visible,
            onClick,
            fadeAnimationTime,
            dismissState,
            visibleAfterDismiss,
            flowConstants
        )
    }
}

/**
 * Full-size gradient backdrop with a watch or replay button and a back button in the centre. It
 * reports its visibility through EndScreenVisibilityAction and draws endContent on top of
 * everything else.
 */
@Composable
internal fun EndScreen(
    home: (ScreenEvent) -> Unit,
    playerVersion: Int,
    hasBackAction: Boolean,
    hasReplay: Boolean,
    nextVideoTitle: String?,
    modifier: Modifier = Modifier,
    hasPlayerAsBackground: Boolean = false,
    endContent: @Composable BoxScope.() -> Unit = {}
) {
    Box(
        modifier = modifier
            .background(
                brush = Brush.verticalGradient(
                    colors = listOf(DsColor.osaka.color.copy(alpha = 0.72f), DsColor.osaka.color.copy(alpha = 0.96f))
                )
            ),
        contentAlignment = Alignment.TopStart
    ) {
        // With hasReplay, the caller's title is used and the replay string is the fallback for
        // null. Without it, the fixed next-title string is used and nextVideoTitle is ignored.
        val title =
            if (hasReplay) nextVideoTitle ?: stringResource(R.string.FlowEndReplayTitle) else stringResource(
                R.string.FlowEndNextTitle
            )

        // Relaunched only when hasBackAction changes. A title change with the same flag does not
        // send the visibility action again.
        LaunchedEffect(hasBackAction) {
            EndScreenVisibilityAction(hasBackAction, home, title, playerVersion)(this)
        }

        Column(
            modifier = Modifier.align(Alignment.Center),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The main button's action gets the same title that is shown on the button.
            val onPlayClick = {
                EndScreenWatchAction(home, playerVersion, title)()
            }

            // A player-background end screen uses the Pest size with EndScreenNoModifier.
            // Otherwise it uses Kabal with the width modifier. The icon is play for replay and
            // about for other cases.
            DsKitButton(
                onClick = onPlayClick,
                testTag = "",
                modifier = Modifier.conditional(
                    hasPlayerAsBackground,
                    { EndScreenNoModifier(this) },
                    { EndScreenWidthModifier(this) }
                ),
                label = AnnotatedString(title),
                item = SoleaItem(
                    item = if (hasReplay) SoleaTypedItem.player_play_16 else SoleaTypedItem.about_16,
                ),
                size = if (hasPlayerAsBackground) DsButton.Size.Pest else DsButton.Size.Kabal,
                style = DsButton.Style.Kioshi,
                iconMode = DsButton.IconMode.WithIcon,
                textAlign = DsButton.TextAlign.Center
            )

            // The second button's label switches between the main-screen and back strings, but its
            // action is the same in both cases.
            val onBackClick = { EndScreenRepeatAction(home)() }
            DsKitButton(
                onClick = onBackClick,
                testTag = "",
                modifier = Modifier.padding(top = 24.dp),
                label = AnnotatedString(
                    stringResource(
                        if (hasPlayerAsBackground) R.string.FlowEndMainScreenTitle
                        else R.string.FlowEndBackTitle
                    )
                ),
                size = DsButton.Size.Skarlet,
                style = DsButton.Style.Konae,
                textAlign = DsButton.TextAlign.Center
            )
        }
        // Called last, so the caller's content, such as TimerScreen's countdown, is drawn above
        // the gradient and the buttons.
        endContent()
    }
}

/**
 * Full-screen error overlay that sends a retry through ErrorScreenRetryAction when tapped
 * anywhere. It is see-through while video is on screen and solid otherwise.
 */
@Composable
internal fun ErrorScreen(
    flowVersion: Int,
    isVideoOnScreen: Boolean,
    errorText: Int,
    onClick: (ScreenEvent) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Passing this source with a null indication makes the whole overlay clickable without a
    // ripple.
    val interactionSource = remember { MutableInteractionSource() }
    Box(
        modifier = modifier
            .fillMaxSize()
            .background(
                color = if (isVideoOnScreen) Color.Transparent else DsColor.osaka.color,
                shape = RectangleShape
            )
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                onClick = { ErrorScreenRetryAction(onClick, flowVersion, isVideoOnScreen)() }
            ),
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            modifier = Modifier.align(Alignment.Center),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            UseDsIconPainterAndComposeOnSuccess(
                SoleaItem(SoleaTypedItem.refresh_32, SoleaColors.white),
                1f
            ) { painter ->
                Image(painter = painter, contentDescription = "")
            }

            // Any resource id of 0 or less falls back to the generic error body. For example, 0
            // shows ErrorBody, while a real string id shows that string.
            val errorTextStr = stringResource(if (errorText <= 0) R.string.ErrorBody else errorText)

            DsKitTextView(
                text = errorTextStr,
                modifier = Modifier.padding(start = 16.dp, top = 24.dp, end = 16.dp, bottom = 0.dp),
                textAlign = TextAlign.Center,
                typo = DsTypo.heliria,
                color = DsColor.sofia.color,
                screenTag = LocalScreen.current.format("ErrorText")
            )
        }
    }
}

/**
 * Column of three icon-only buttons: favourite toggle, share and play or about. They are spaced by
 * betweenButtonsPadding and each sends its action with this page's index.
 */
@Composable
internal fun FavoriteSharePlayButtonsBlock(
    flowVersion: Int,
    flowConstants: CommonFlowConstants,
    isFavorite: Boolean,
    hasHomerButton: Boolean,
    onClickFavorite: () -> Unit,
    onClickDefault: (ScreenEvent) -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(flowConstants.betweenButtonsPadding),
        horizontalAlignment = Alignment.Start
    ) {
        val buttonStyle = DsButton.Style.Akira
        // The icon and test tag follow the current favourite state. onClickFavorite is given to
        // the action along with the event callback.
        DsKitButton(
            onClick = { FavoriteAddRemoveAction(onClickFavorite, onClickDefault, flowVersion)() },
            testTag = if (!isFavorite) "FlowFavorite" else "FlowFavoriteRemove",
            modifier = Modifier,
            item = SoleaItem(
                if (!isFavorite) SoleaTypedItem.favorite_16 else SoleaTypedItem.favoriteRemove_16,
                SoleaColors.white
            ),
            size = flowConstants.btnSizeIn,
            style = buttonStyle,
            iconMode = DsButton.IconMode.OnlyIcon
        )
        DsKitButton(
            onClick = { FavoriteShareAction(onClickDefault, flowVersion)() },
            testTag = "FlowShare",
            modifier = Modifier,
            item = SoleaItem(SoleaTypedItem.androidShare_16, SoleaColors.white),
            size = flowConstants.btnSizeIn,
            style = buttonStyle,
            iconMode = DsButton.IconMode.OnlyIcon
        )
        // Items with a homer button get the play icon and the Samaro style. Other items get the
        // about icon in the shared Akira style.
        DsKitButton(
            onClick = { FavoritePlayAction(onClickDefault, flowVersion)() },
            testTag = if (hasHomerButton) "FlowPlay" else "FlowAbout",
            modifier = Modifier,
            item = SoleaItem(
                if (hasHomerButton) SoleaTypedItem.player_play_16 else SoleaTypedItem.about_16,
                SoleaColors.white
            ),
            size = flowConstants.btnSizeIn,
            style = if (hasHomerButton) DsButton.Style.Samaro else buttonStyle,
            iconMode = DsButton.IconMode.OnlyIcon
        )
    }
}

/**
 * Draws one page. A stub item gets the skeleton, an error overlay and an empty surface event when
 * expanded. A real item stacks the player with subtitles and preview, a top tap strip, error
 * overlay, meta, buttons, logo, times, progress bar, buffering loader, and cardContent last.
 */
@Composable
internal fun FlowCard(
    itemState: FlowItemState,
    flowConstants: CommonFlowConstants,
    onReplay: (ScreenEvent) -> Unit,
    errorState: State<ErrorState>,
    bufferingState: State<BufferingState>,
    playPauseState: State<PlayPauseState>,
    flowMediaSession: State<FlowRenderedFrameState>,
    playerPosition: State<FlowPlayerPositionState>,
    videoCues: State<FlowVideoCuesState>,
    videoPlayer: State<FlowVideoSizeState>,
    isCurrentCard: MutableState<Boolean>,
    isCurrentFav: MutableState<Boolean>,
    isStarter: MutableState<Boolean>,
    flowVersion: Int,
    currentFlowVersion: Int,
    expanded: Boolean,
    onFavoriteClick: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
    previewImageFadeAnimation: Boolean = true,
    onCardClick: () -> Unit = {},
    cardContent: @Composable BoxScope.() -> Unit = {}
) {
    // One fill-size modifier shared by the player and the error overlay so that they cover the
    // same area.
    val currentElement = Modifier.fillMaxSize()
    // Stub items send a surface event with no view, because no PlayerView is created for them.
    if (itemState.isStub) {
        StubScreen(flowConstants)
        // Shown only when the global error names this page's index, so an error on another page
        // does not cover this one.
        AnimatedVisibility(
            visible = errorState.value.isError && errorState.value.index == currentFlowVersion,
            modifier = modifier.fillMaxSize(),
            enter = fadeIn(tween(150)),
            exit = fadeOut(tween(150))
        ) {
            with(FlowCardErrorContent(errorState, currentFlowVersion, onReplay)) { invoke() }
        }
        if (expanded) {
            // The event reads isCurrentCard before the next line clears it. Swapping the two lines
            // would always send false. Both lines run once each time the stub becomes expanded.
            LaunchedEffect(currentFlowVersion) {
                onReplay(FlowSurfaceEvent(null, currentFlowVersion, true, isCurrentCard.value))
                isCurrentCard.value = false
            }
        }
    } else {
        // Starts as true, which MetaBlock treats as collapsed, and is kept per card across
        // recompositions. Taps on the card or the meta column pass it to the toggle actions.
        val mutableMetaBlockState = remember { mutableStateOf(true) }
        Box(
            modifier = modifier.then(Modifier.fillMaxSize()).combinedClickable(
                onClick = { FlowCardMetaToggleAction(onReplay, currentFlowVersion, mutableMetaBlockState)() }
            ),
            contentAlignment = Alignment.TopStart,
        ) {
            // Subtitle text is taken only on the expanded page whose index matches the cue state,
            // and only the first cue's text. An empty cue list gives null.
            val cueText = if (expanded && flowVersion == videoCues.value.flowVideoIndex)
                videoCues.value.flowVideoCues?.cues?.getOrNull(0)?.text?.toString() else null

            val previewImageUrl = itemState.previewKey
            // A null highlight flag counts as false. The flag drives the fill-height player layout
            // and the subtitle placement.
            val highLightFlow = itemState.isHighlight ?: false

            // Placed first in the Box, so every later layer draws over the video.
            VideoPlayerWithSubs(
                flowConstants,
                previewImageUrl,
                flowMediaSession,
                currentFlowVersion,
                expanded,
                highLightFlow,
                videoPlayer,
                cueText,
                isCurrentCard,
                onReplay,
                modifier = currentElement
            )

            // Invisible strip over the top 20 percent of the card below the safe area. A tap there
            // goes through FlowCardScrollToTopAction with isCurrentCard and the screen's
            // scroll-to-top.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.TopCenter)
                    .safeDrawingPadding()
                    .fillMaxHeight(0.2f)
                    .combinedClickable(
                        onClick = {
                            FlowCardScrollToTopAction(isCurrentCard) { onCardClick() }()
                        }
                    )
            )

            // Shown only when the global error names this page's index.
            AnimatedVisibility(
                visible = errorState.value.isError && errorState.value.index == currentFlowVersion,
                modifier = currentElement,
                enter = fadeIn(tween(150)),
                exit = fadeOut(tween(150))
            ) {
                with(FlowCardErrorContent(errorState, currentFlowVersion, onReplay)) { invoke() }
            }
            val playbackMetaState = mutableMetaBlockState.value
            // The meta column sits at the bottom start, toggles its own collapsed state when
            // tapped, and gets different paddings on wide screens.
            MetaBlock(
                flowConstants,
                itemState,
                playbackMetaState,
                Modifier
                    .align(Alignment.BottomStart)
                    .combinedClickable(
                        onClick = { FlowCardMetaCollapseToggle(onReplay, currentFlowVersion, mutableMetaBlockState)() },
                    )
                    .conditional(
                        flowConstants.isWideScreen,
                        { FlowCardMetaPaddingModifier(flowConstants, previewImageFadeAnimation)(this) },
                        { FlowCardFullWidthPaddingModifier(previewImageFadeAnimation, flowConstants)(this) }
                    )
            )

            // The favourite toggle changes isCurrentFav and isStarter, which FlowItem reads to
            // decide when the favourites informer shows.
            FavoriteSharePlayButtonsBlock(
                flowVersion = currentFlowVersion,
                flowConstants = flowConstants,
                isFavorite = isCurrentFav.value,
                hasHomerButton = itemState.hasHomerButton,
                onClickFavorite = {
                    FlowCardFavoriteToggleAction(isCurrentFav, isStarter, itemState)()
                },
                onClickDefault = onReplay,
                modifier = Modifier
                    .padding(
                        bottom = flowConstants.buttonsBottomPadding,
                        end = flowConstants.endPadding
                    )
                    .align(Alignment.BottomEnd)
            )

            // With the back icon on screen, the top padding becomes the control button's height
            // plus 4.dp instead of topPadding, so the logo sits below the button.
            LogoTitleBlock(
                flowVersion = currentFlowVersion,
                flowConstants = flowConstants,
                item = itemState,
                onReplay = onReplay,
                modifier = Modifier
                    .align(Alignment.TopStart)
                    .conditional(
                        flowConstants.needSafeDrawingPadding,
                        { safeDrawingPadding() },
                        { this }
                    )
                    .padding(
                        start = flowConstants.startPadding,
                        top = if (flowConstants.hasBackIcon)
                            DsSimpleControlButton.Size.Acor.height + 4.dp
                        else
                            flowConstants.topPadding
                    )
            )

            // The times row is drawn only when previewImageFadeAnimation is true. FlowItem relies
            // on the default of true.
            if (previewImageFadeAnimation) {
                StartTimeAndDurationBlock(
                    flowConstants,
                    currentFlowVersion,
                    expanded,
                    itemState,
                    playerPosition,
                    Modifier.padding(
                        start = flowConstants.startPadding,
                        bottom = flowConstants.buttonsBottomPadding
                    ).align(Alignment.BottomStart)
                )
            }

            // The Animatable is kept in remembered state so it survives recomposition.
            // StartSeekBarProgress moves it, and the progress bar reads it.
            val progress = remember { mutableStateOf(Animatable(0f)) }
            // Relaunched when the page index changes. It gets the first-page callback and the
            // progress holder.
            LaunchedEffect(flowVersion) {
                flowCardFirstPageEffect(onFavoriteClick, flowVersion, progress)
            }

            // Only the expanded page that the play state names drives the seek animation. Other
            // pages leave their Animatable alone.
            if (expanded && playPauseState.value.index == currentFlowVersion) {
                StartSeekBarProgress(
                    animatable = progress.value,
                    playerPosition = playerPosition,
                    playPauseState = playPauseState
                )
            }

            // The progress shows only on the expanded page whose index matches the player
            // position, and 0 on every other page.
            DsKitProgressBar(
                valueProgress = if (expanded && playerPosition.value.mFlowPlayerIndex == flowVersion)
                    progress.value.value
                else
                    0f,
                testTag = "",
                modifier = Modifier.padding(
                    start = flowConstants.startPadding,
                    top = flowConstants.topPadding,
                    end = flowConstants.endPadding,
                    bottom = flowConstants.bottomPadding
                ).align(Alignment.BottomCenter),
                styleIn = DsProgressBar.Style.Bunbu
            )

            // The fade-in has a 2000 ms delay before its 250 ms, so the loader appears only for
            // buffering that lasts past about 2 seconds. It is hidden on error or while paused.
            AnimatedVisibility(
                visible = bufferingState.value.isBuffering && expanded && playPauseState.value.isPlaying && !errorState.value.isError,
                modifier = Modifier.align(Alignment.Center),
                enter = fadeIn(animationSpec = tween(250, 2000)),
                exit = fadeOut(animationSpec = tween(250))
            ) {
                // The loader animates for as long as it is shown.
                PlayerLoader(isPlaying = true)
            }
            // Drawn last, so content passed in by FlowItem sits above every layer of the card.
            cardContent()
        }
    }
}

/**
 * Shows the title image when an image URL is present. Otherwise it shows the upper-cased title as
 * text, with a font size picked from the longest word and the total length. A tap on either sends
 * the matching open action with this page's index.
 */
@Composable
internal fun LogoTitleBlock(
    flowVersion: Int,
    flowConstants: CommonFlowConstants,
    item: FlowItemState,
    onReplay: (ScreenEvent) -> Unit,
    modifier: Modifier = Modifier
) {
        val logoUrl = item.titleImageUrl
        // A null or empty URL falls through to the text title.
        if (logoUrl != null && logoUrl.isNotEmpty()) {
            Image(
                rememberImageFetcherPainter(item.titleImageUrl ?: "", 1f),
                contentDescription = "",
                modifier = modifier
                    .heightIn(0.dp, flowConstants.logoImageMaxHeight)
                    .widthIn(0.dp, flowConstants.logoImageMaxWidth).combinedClickable(
                        onClick = { FlowLogoOpenAction(onReplay, flowVersion)() }
                    ),
            )
        } else {
            val title = item.title
            val wideScreen = flowConstants.isWideScreen
            // split always yields at least one part, so maxOf does not fail. A null title gives 0.
            val longestWordLength = title?.split(" ")?.maxOf { it.length } ?: title?.length ?: 0
            val titleLength = title?.length ?: 0

            // Smaller font for longer words and titles
            val fontSize = when {
                // Example: "Hello World" has a longest word of 5 but a length of 11, so it misses
                // this case and matches the next one, 22.sp on phones and 33.sp on wide screens.
                longestWordLength <= 5 && titleLength <= 10 -> if (wideScreen) 42.sp else 28.sp
                longestWordLength <= 7 && titleLength <= 14 -> if (wideScreen) 33.sp else 22.sp
                longestWordLength <= 9 && titleLength <= 27 -> if (wideScreen) 27.sp else 18.sp
                longestWordLength <= 11 && titleLength <= 44 -> if (wideScreen) 21.sp else 14.sp
                longestWordLength <= 13 && titleLength <= 52 -> if (wideScreen) 18.sp else 12.sp
                else -> if (wideScreen) 15.sp else 10.sp
            }

            // Upper-cased with the device's default locale, so case mapping follows that locale.
            // The same string goes to the tap action.
            val transliteratedText = item.title?.uppercase(Locale.getDefault()) ?: ""
            // Capped at logoTextMaxWidth and clickable on the text itself.
            val textLogoModifier = modifier.widthIn(
                0.dp,
                flowConstants.logoTextMaxWidth
            ).combinedClickable(
                onClick = {
                    FlowLogoTitleOpenAction(
                        onReplay,
                        flowVersion,
                        transliteratedText
                    )()
                }
            )
            DsKitTextView(
                typo = DsTypo.ida,
                color = DsColor.sofia.color,
                modifier = textLogoModifier,
                text = transliteratedText,
                fontSize = fontSize,
                lineHeight = fontSize,
                maxLines = 4,
                textAlign = TextAlign.Center,
                singleLine = true,
                screenTag = LocalScreen.current.format("Title")
            )
        }
    }

/**
 * Shade behind the flow card's meta column: clear at the top, darkening toward the bottom, in the
 * end screen's backdrop colour, so the meta text stays readable over the video.
 */
@Composable
private fun flowCardMetaShadow() {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(
                brush = Brush.verticalGradient(
                    colors = listOf(Color.Transparent, DsColor.osaka.color.copy(alpha = 0.72f))
                )
            )
    )
}

/**
 * Bottom meta column of meta text, optional synopsis and view count. When expanded (metaBlockState
 * false), a gradient shade fades in behind it over 300 ms.
 */
@Composable
internal fun MetaBlock(
    flowConstants: CommonFlowConstants,
    item: FlowItemState,
    metaBlockState: Boolean,
    modifier: Modifier = Modifier
) {
    // The shade fills the whole card and is composed before the column, so it sits under the text.
    AnimatedVisibility(
        visible = !metaBlockState,
        modifier = Modifier.fillMaxSize(),
        enter = fadeIn(animationSpec = tween(300)),
        exit = fadeOut(animationSpec = tween(300))
    ) {
        flowCardMetaShadow()
    }
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // A missing meta text is drawn as an empty string rather than skipped.
        DsKitTextView(
            text = item.metaText ?: "",
            modifier = Modifier
                .alpha(0.56f)
                .padding(bottom = 6.dp),
            maxLines = flowConstants.metaTextMaxLines,
            singleLine = true,
            typo = flowConstants.metaTextTypo,
            color = DsColor.sofia.color,
            screenTag = LocalScreen.current.format("MetaText")
        )
        val synopsisText = item.synopsisText
        // A null or blank synopsis is left out entirely. When expanded, it shows up to 7 lines at
        // full alpha, and when collapsed 1 line at 0.56 alpha, with the size change animated.
        if (synopsisText != null && synopsisText.isNotBlank()) {
            DsKitTextView(
                text = synopsisText,
                modifier = Modifier
                    .alpha(if (metaBlockState) 0.56f else 1f)
                    .animateContentSize()
                    .padding(bottom = 6.dp),
                maxLines = if (metaBlockState) 1 else 7,
                singleLine = true,
                typo = flowConstants.metaTextTypo,
                color = DsColor.sofia.color,
                screenTag = LocalScreen.current.format("SynopsisText")
            )
        }
        val numberOfViewsString = item.numberOfViewsString
        if (numberOfViewsString != null) {
            // Popular items show the count with a lightning icon in the CustomFlow style. Others
            // show plain text.
            if (item.isPopular) {
                DsKitIconedText(
                    title = numberOfViewsString,
                    soleaItem = SoleaItem(
                        SoleaTypedItem.lightning_12,
                        SoleaColors.white
                    ),
                    testTag = "",
                    sizeIn = DsIconedText.Size.Domo,
                    styleIn = CustomFlow
                )
            } else {
                DsKitTextView(
                    text = numberOfViewsString,
                    modifier = Modifier,
                    typo = flowConstants.metaTextTypo,
                    color = DsColor.sofia.color,
                    screenTag = ""
                )
            }
        }
    }
}

/**
 * Preview image that fades with fadeAnim: in over 300 ms, and out over 750 ms or 300 ms depending
 * on the URL and the popup flag. Its size fills the parent unless a width or height is given.
 */
@Composable
internal fun PreviewImage(
    flowConstants: CommonFlowConstants,
    fadeAnim: State<Boolean>,
    previewImageUrl: String?,
    needBgQueue: Boolean,
    width: Dp?,
    height: Dp?,
    modifier: Modifier = Modifier,
    previewImageFadeAnimation: Boolean = false,
    isInCardParentWithPopupShown: Boolean = false
) {
    // A URL with this prefix is treated as an error image, which also shortens the fade-out.
    val isImageError =
        previewImageUrl != null && previewImageUrl.startsWith("flow_preview_")

    val fadeInSpec = tween<Float>(300, easing = EaseIn)
    // The slow 750 ms fade-out applies only to a real URL outside a popup. For example, a null URL
    // fades out in 300 ms with EaseIn.
    val fadeOutSpec = if (
        previewImageUrl != null
        && !isImageError
        && !isInCardParentWithPopupShown
    ) tween<Float>(750) else tween(300, easing = EaseIn)

    val enter = fadeIn(fadeInSpec)
    val exit = fadeOut(fadeOutSpec)

    val aspectRatio = flowConstants.standard16to9Ratio
    val widthIsNull = width == null
    val currentHeight = height

    // If only one of width and height is given, the other becomes 0.dp. For example, width 200.dp
    // with no height gives a zero-height box.
    val aniModifier = if (widthIsNull && currentHeight == null) {
        Modifier.fillMaxSize()
    } else {
        Modifier.width(width ?: 0.dp).height(currentHeight ?: 0.dp)
    }

    // VideoPlayerWithSubs passes its isPlayerPresentNow here, so the image fades out once the
    // video has rendered a frame.
    AnimatedVisibility(
        visible = fadeAnim.value,
        modifier = aniModifier,
        enter = enter,
        exit = exit
    ) {
            with(
                PreviewImageContent(
                    needBgQueue,
                    flowConstants.isWideScreen,
                    flowConstants.isPortrait,
                    modifier,
                    isImageError,
                    previewImageFadeAnimation,
                    aspectRatio,
                    previewImageUrl
                )
            ) { invoke() }
    }
}

/**
 * Starts seekBarProgressAnimation on the card's Animatable whenever the player's progress or the
 * play state changes. Each change cancels the previous animation coroutine.
 */
@Composable
internal fun StartSeekBarProgress(
    animatable: Animatable<Float, AnimationVector1D>,
    playerPosition: State<FlowPlayerPositionState>,
    playPauseState: State<PlayPauseState>
) {
    val updateFromPlayer = playerPosition.value.mFlowPlayerProgress
    val isPlaying = playPauseState.value.isPlaying
    LaunchedEffect(updateFromPlayer, isPlaying) {
        seekBarProgressAnimation(isPlaying, playerPosition, animatable, updateFromPlayer)
    }
}

/**
 * Row of current position, a separator, duration and, when both lookups succeed, a subscription
 * badge.
 */
@Composable
internal fun StartTimeAndDurationBlock(
    flowConstants: CommonFlowConstants,
    flowVersion: Int,
    expanded: Boolean,
    item: FlowItemState,
    playerPosition: State<FlowPlayerPositionState>,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        val textPadding = flowConstants.timeTextPaddingToNext
        val textTypo = flowConstants.timeTextTypo
        val color = DsColor.sofia.color
        // The expanded page whose index matches the player shows the live position text, with null
        // as empty. Other pages show the item's start time formatted by DateUtils.
        val startTime = if (expanded && playerPosition.value.mFlowPlayerIndex == flowVersion)
            playerPosition.value.mFlowPlayerPositionText ?: ""
        else DateUtils.formatTime(item.startTimeSec)

        val screenTagPosition = LocalScreen.current.format("CurrPosition")
        val screenTagDuration = LocalScreen.current.format("Duration")

        DsKitTextView(
            text = startTime,
            modifier = Modifier
                .alpha(0.72f)
                .padding(end = textPadding, start = 0.dp, top = 0.dp, bottom = 0.dp),
            typo = textTypo,
            color = color,
            screenTag = screenTagPosition
        )
        DsKitTextView(
            text = "|",
            modifier = Modifier
                .alpha(0.32f)
                .padding(end = textPadding, bottom = 2.dp),
            typo = textTypo,
            color = color,
            screenTag = ""
        )
        DsKitTextView(
            text = item.durationText ?: "",
            modifier = Modifier
                .alpha(0.32f)
                .padding(end = 12.dp),
            typo = textTypo,
            color = color,
            screenTag = screenTagDuration
        )
        val brand = item.badgeBrand ?: ""
        val badgeBrand = DsSubscriptionBadge.Brand.valueOf(brand)
        val style = item.badgeStyle ?: ""
        val badgeStyle = DsSubscriptionBadge.Style.valueOf(style)
        // The badge is drawn only when both the brand and the style lookup return a value.
        if (badgeBrand != null && badgeStyle != null) {
            DsKitSubscriptionBadge(
                style = badgeStyle,
                brand = badgeBrand,
                size = DsSubscriptionBadge.Size.Zellu,
                testTag = "",
            )
        }
    }
}

/**
 * Skeleton page matching the real card's layout: a zero progress bar, three title bars, three
 * square button placeholders and three meta bars. Each bar pulses between 0.04 and 0.08 alpha.
 */
@Composable
internal fun StubScreen(
    flowConstants: CommonFlowConstants,
    modifier: Modifier = Modifier,
) {
    Box(
        modifier = modifier
            .fillMaxSize()
            .background(color = DsColor.osaka.color, shape = RectangleShape),
        contentAlignment = Alignment.TopStart
    ) {
        DsKitProgressBar(
            valueProgress = 0f,
            testTag = "",
            modifier = Modifier.padding(
                start = flowConstants.startPadding,
                end = flowConstants.endPadding,
                bottom = flowConstants.bottomPadding
            ).align(Alignment.BottomCenter),
            styleIn = DsProgressBar.Style.Bunbu
        )
        Column(
            modifier = Modifier
                .align(Alignment.TopStart)
                .padding(
                    start = flowConstants.startPadding,
                    top = flowConstants.topPadding
                )
                .safeDrawingPadding(),
            verticalArrangement = Arrangement.Top,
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
                maxAlpha = 0.08f,
                minAlpha = 0.04f
            )
            DsKitStub(
                "",
                Modifier
                    .padding(bottom = 10.dp)
                    .height(12.dp)
                    .width(140.dp),
                style = DsStub.Style.Tulun,
                roundingMode = DsStub.RoundingMode.Iros,
                maxAlpha = 0.08f,
                minAlpha = 0.04f
            )
            DsKitStub(
                "",
                Modifier
                    .height(12.dp)
                    .width(88.dp),
                style = DsStub.Style.Tulun,
                roundingMode = DsStub.RoundingMode.Iros,
                maxAlpha = 0.08f,
                minAlpha = 0.04f
            )
        }

        Column(
            modifier = Modifier
                .align(Alignment.BottomEnd)
                .padding(
                    end = flowConstants.endPadding,
                    bottom = flowConstants.buttonsBottomPadding
                ),
            verticalArrangement = Arrangement.spacedBy(flowConstants.betweenButtonsPadding),
            horizontalAlignment = Alignment.Start
        ) {
            // The squares use the real button height and spacing, so the skeleton lines up with
            // FavoriteSharePlayButtonsBlock.
            val size = flowConstants.btnSizeIn.height
            repeat(3) {
                DsKitStub(
                    "",
                    Modifier.size(size),
                    style = DsStub.Style.Tulun,
                    roundingMode = DsStub.RoundingMode.Iros,
                    maxAlpha = 0.08f,
                    minAlpha = 0.04f
                )
            }
        }

        Column(
            modifier = Modifier.align(Alignment.BottomStart)
                .padding(
                    start = flowConstants.startPadding,
                    bottom = flowConstants.buttonsBottomPadding
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            DsKitStub(
                "",
                Modifier
                    .padding(bottom = 10.dp)
                    .height(12.dp)
                    .width(241.dp),
                style = DsStub.Style.Tulun,
                roundingMode = DsStub.RoundingMode.Iros,
                maxAlpha = 0.08f,
                minAlpha = 0.04f
            )
            DsKitStub(
                "",
                Modifier
                    .padding(bottom = 36.dp)
                    .height(12.dp)
                    .width(128.dp),
                style = DsStub.Style.Tulun,
                roundingMode = DsStub.RoundingMode.Iros,
                maxAlpha = 0.08f,
                minAlpha = 0.04f
            )
            DsKitStub(
                "",
                Modifier
                    .height(12.dp)
                    .width(72.dp),
                style = DsStub.Style.Tulun,
                roundingMode = DsStub.RoundingMode.Iros,
                maxAlpha = 0.08f,
                minAlpha = 0.04f
            )
        }
    }
}

/**
 * Composes the player and subtitles once setActiveAfterDelay allows it, then draws the preview
 * image above them. The preview fades out when this page's first frame is rendered.
 */
@Composable
internal fun VideoPlayerWithSubs(
    flowConstants: CommonFlowConstants,
    previewUrl: String?,
    videoPlayer: State<FlowRenderedFrameState>,
    flowVersion: Int,
    expanded: Boolean,
    isVisible: Boolean,
    playPauseState: State<FlowVideoSizeState>,
    cueText: String?,
    isCurrentCard: MutableState<Boolean>,
    onReplay: (ScreenEvent) -> Unit,
    modifier: Modifier = Modifier,
    infoWidth: Dp? = null,
    infoHeight: Dp? = null,
    isInCardParentWithPopupShown: Boolean = true,
    errorState: State<ErrorState>? = null,
    previewImageFadeAnimation: Boolean = false
) {
    // Written on every composition from needPreview, and also given to the view's onRelease
    // callback through VideoPlayerPreviewReady.
    val isPlayerPresentNow = remember { mutableStateOf(true) }
    // The preview stays until a frame of this video is rendered, or while this video is in error
    val needPreview = if (expanded) {
        val isError = errorState?.value?.isError ?: false
        if (isError && errorState?.value?.index == flowVersion) true
        else !(videoPlayer.value.index == flowVersion && videoPlayer.value.renderedFrame)
    } else true
    // Example: expanded, no error, the rendered-frame state names this index and renderedFrame is
    // true, so needPreview is false and the preview fades out. A collapsed page always keeps the
    // preview.
    isPlayerPresentNow.value = needPreview

    // Gates whether the player is composed at all. setActiveAfterDelay sets it when expanded
    // changes.
    val measureId = remember { mutableStateOf(false) }

    // Relaunched on each change of expanded, which cancels a pending run for the old value.
    LaunchedEffect(expanded) {
        setActiveAfterDelay(expanded, measureId)
    }

    // When false, no PlayerView exists and only the preview image is drawn.
    if (measureId.value) {
        val isPortrait = flowConstants.isPortrait
        val isWideScreen = flowConstants.isWideScreen
        // The player fills the height only for a highlight on a phone or in portrait. Wide
        // landscape screens use the fixed-height layout.
        val needTopVideoImage = isVisible && (!isWideScreen || isPortrait)

        // A ConstraintLayout lets the subtitles be constrained to the player's reference.
        ConstraintLayout(modifier = modifier) {
            val playerRef = createRef()
            VideoPlayer(
                flowConstants,
                flowVersion,
                needTopVideoImage,
                isPlayerPresentNow,
                playPauseState,
                isCurrentCard,
                onReplay,
                Modifier.constrainAs(playerRef) { centerTo(parent) }
            )
            videoPlayerSubtitles(playerRef, cueText, isWideScreen, isPortrait, isVisible, flowConstants)
        }
    }

    // Composed after the player, so inside the card's Box it covers the video until it fades.
    PreviewImage(
        flowConstants = flowConstants,
        fadeAnim = isPlayerPresentNow,
        previewImageUrl = previewUrl,
        needBgQueue = isVisible,
        width = infoWidth,
        height = infoHeight,
        previewImageFadeAnimation = isInCardParentWithPopupShown,
        isInCardParentWithPopupShown = previewImageFadeAnimation,
    )
}

/**
 * The cue text over the player. Wide landscape screens centre it with a capped width
 * (SubsWideModifier); otherwise it is placed by the player frame or, in a highlight, by the
 * screen height (SubsModifierFactory).
 */
@Composable
private fun ConstraintLayoutScope.videoPlayerSubtitles(
    playerRef: ConstrainedLayoutReference,
    cueText: String?,
    isWideScreen: Boolean,
    isPortrait: Boolean,
    isHighlight: Boolean,
    flowConstants: CommonFlowConstants,
) {
    val subsRef = createRef()
    // A custom height from the constants wins over the configuration's screen height in dp.
    val screenHeight = flowConstants.customScreenHeightForSubs?.value
        ?: LocalConfiguration.current.screenHeightDp.toFloat()
    val isWideLandscape = isWideScreen && !isPortrait
    // The chosen factory returns a function that adds the subtitle placement and constraints to a
    // modifier.
    val placement: (Modifier) -> Modifier = if (isWideLandscape) {
        SubsWideModifier(screenHeight, this, subsRef)
    } else {
        SubsModifierFactory(
            isWideScreen, isHighlight, screenHeight, this,
            flowConstants.subtitlePaddingFromSides.value, subsRef, playerRef,
        )
    }
    // Wide landscape uses the small subtitle size and others the medium size, with up to 5 lines
    // in both cases.
    DsKitSubtitles(
        text = cueText,
        testTag = "",
        modifier = placement(Modifier),
        subtitlesSize = if (isWideLandscape) DsKitSubtitlesSize.SMALL else DsKitSubtitlesSize.MEDIUM,
        maxLines = 5,
    )
}

/**
 * Embeds a PlayerView through AndroidView. The factory creates the view and reports it to the
 * presenter once. The layout update runs with the current width and video size state, and release
 * goes through VideoPlayerPreviewReady.
 */
@Composable
internal fun VideoPlayer(
    flowConstants: CommonFlowConstants,
    flowVersion: Int,
    needBgQueue: Boolean,
    isPlayerPresentNow: MutableState<Boolean>,
    videoPlayer: State<FlowVideoSizeState>,
    isCurrentCard: MutableState<Boolean>,
    onReplay: (ScreenEvent) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Read at composition and used both by the factory and by each update, so a width change
    // reaches the view through update.
    val screenWidth = LocalConfiguration.current.screenWidthDp.dp
    val aspectRatio = flowConstants.standard16to9Ratio

    // A non-null onReset lets Compose reuse the view instead of recreating it, and NoOpUpdate does
    // nothing on reuse.
    AndroidView(
        factory = { context ->
            videoPlayerFactory(
                context,
                needBgQueue,
                screenWidth,
                aspectRatio,
                onReplay,
                flowVersion,
                isCurrentCard
            )
        },
        modifier = modifier,
        onReset = NoOpUpdate,
        onRelease = VideoPlayerPreviewReady(isPlayerPresentNow),
        update = VideoPlayerLayoutUpdate(videoPlayer, flowVersion, aspectRatio, needBgQueue, screenWidth)
    )
}

/**
 * Creates the card's player view without controls, laid out by [setPlayerLayoutSettings], and
 * hands it to the presenter in a FlowSurfaceEvent for page [flowVersion], as the stub card sends
 * its empty one: the event reads isCurrentCard as fromUser before the flag is cleared.
 */
private fun videoPlayerFactory(
    context: Context,
    needBgQueue: Boolean,
    screenWidth: Dp,
    aspectRatio: Float,
    onReplay: (ScreenEvent) -> Unit,
    flowVersion: Int,
    isCurrentCard: MutableState<Boolean>,
): PlayerView = PlayerView(context).apply {
    // Keeps the last video frame on screen when the player is reset.
    setKeepContentOnPlayerReset(true)
    setPlayerLayoutSettings(this, needBgQueue, screenWidth, aspectRatio)
    useController = false
    onReplay(FlowSurfaceEvent(this, flowVersion, false, isCurrentCard.value))
    isCurrentCard.value = false
}

/**
 * Sets the view's layout params and resize mode. The fill-height mode uses zoom with outline
 * clipping, and the other mode uses a height computed from the width and the ratio with
 * fixed-height resizing.
 */
internal fun setPlayerLayoutSettings(
    view: PlayerView,
    needBgQueue: Boolean,
    screenWidth: Dp,
    aspectRatio: Float
) {
    val height = if (needBgQueue) {
        ViewGroup.LayoutParams.MATCH_PARENT
    } else {
        // Example: a width of 1080 px with a ratio of 16/9 gives 1080 / 1.777... = 607.5, which
        // toInt makes 607 px high.
        val pxValue = screenWidth.px
        (pxValue / aspectRatio).toInt()
    }
    view.layoutParams = FrameLayout.LayoutParams(
        FrameLayout.LayoutParams.MATCH_PARENT,
        height,
        Gravity.CENTER
    )

    // Zoom fills the area and crops the overflow, while fixed-height keeps the computed height and
    // fits the width to the video.
    view.resizeMode = if (needBgQueue) AspectRatioFrameLayout.RESIZE_MODE_ZOOM else AspectRatioFrameLayout.RESIZE_MODE_FIXED_HEIGHT
    if (needBgQueue) {
        // Clipping is set only for the fill-height mode, where zoomed video can overflow the
        // view's bounds.
        view.clipToOutline = true
    }
}

/**
 * Builds the per-screen layout constants. Wide screens get larger paddings, fonts, buttons and
 * limits, and the orientation comes from the configuration unless isFakeTv forces portrait.
 */
@Composable
internal fun rememberDefaultCommonFlowConstants(
    hasBackIcon: Boolean = false,
    needSafeDrawingPadding: Boolean = true,
    horizontalScreenPaddings: Dp? = null,
    isFakeTv: Boolean = false,
    isCardPreviewSized: Boolean = false,
): CommonFlowConstants {
    val isTV = isWideScreen()
    val screenPadding = if (isTV) 32.dp else 16.dp
    // With isFakeTv the result always counts as portrait, whatever the device orientation is.
    val isPortrait = if (isFakeTv) true else (LocalConfiguration.current.orientation == Configuration.ORIENTATION_PORTRAIT)
    // The ratio is read from a dimension resource and used for player height and preview sizing.
    val standard16to9Ratio = dimenResource(R.dimen.standard_16_9_ratio)

    // The remember keys are only isPortrait, isTV and hasBackIcon. A later change
    // to needSafeDrawingPadding, horizontalScreenPaddings, isCardPreviewSized or the ratio
    // resource keeps the first cached instance until one of the keys changes.
    return remember(
        isPortrait,
        isTV,
        hasBackIcon
    ) {
        // Every value below has one form for wide screens and one for others. For example, the
        // logo is capped at 88.dp on a wide screen and 62.dp otherwise, and there are 3 meta lines
        // against 2.
        val logoImageMaxHeight = if (isTV) 88.dp else 62.dp
        val metaTextMaxLines = if (isTV) 3 else 2
        val btnSizeIn = if (isTV) DsButton.Size.Ax else DsButton.Size.Pest
        val fontSize = if (isTV) "20" else "16"
        val metaTextTypo = if (isTV) DsTypo.marynae else DsTypo.maira

        // Arguments are positional, and screenPadding fills the first four padding slots, so all
        // four edges get 32.dp on a wide screen or 16.dp otherwise.
        CommonFlowConstants(
            isTV,
            isPortrait,
            screenPadding,
            screenPadding,
            screenPadding,
            screenPadding,
            if (isTV) 56.dp else 34.dp,
            if (isTV) DsTypo.metioche else DsTypo.kleodora,
            logoImageMaxHeight,
            metaTextMaxLines,
            if (isTV) 16.dp else 12.dp,
            btnSizeIn,
            fontSize,
            if (isTV) 240.dp else 170.dp,
            if (isTV) 210.dp else 140.dp,
            if (isTV) 150.dp else 100.dp,
            if (isTV) 8.dp else 6.dp,
            metaTextTypo,
            standard16to9Ratio,
            hasBackIcon,
            if (isTV) 120.dp else 76.dp,
            needSafeDrawingPadding,
            horizontalScreenPaddings,
            isCardPreviewSized,
        )
    }
}

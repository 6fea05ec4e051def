package ru.valvonex.client.screensimpl.flow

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

@UnstableApi
class FlowScreen :
	BaseComposeScreen(FlowScreenPresenter::class.java) {

	/**
	 * ScreenContent reads this state, so setting it from onScrollToTop triggers recomposition and
	 * passes true down to FlowContent.
	 */
	private val scrollToTop = mutableStateOf(false)

	/**
	 * The default instance applies only when no provider is present. Screen always provides one
	 * built from the modal state.
	 */
	private val LocalCommonFlowConstants = compositionLocalOf { CommonFlowConstants() }

	/**
	 * This only raises the flag. The LaunchedEffect in FlowContent performs the scroll and clears
	 * the flag afterwards.
	 */
	override fun onScrollToTop() {
		scrollToTop.value = true
	}

	@Composable
	override fun ScreenContent(provider: FlowProvider) {
		val modalState: State<FlowModalState> =
			provider.ofType(FlowModalState::class.java).collectAsState(initial = FlowModalState())
		// Until the provider emits, the pager shows a single stub item, so it is never empty on
		// first composition.
		val flowPagerState: State<FlowPagerState> =
			provider.ofType(FlowPagerState::class.java).collectAsState(
				initial = FlowPagerState(
					arrayOf(
						FlowItemState().apply {
							isStub = true
							// The stub's id is always negative: nextInt(999999) yields 0..999998,
							// so the id falls in -1000000..-2 and cannot collide with a
							// non-negative id.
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
		// hasBackIcon comes from the modal state. FlowContent reads it through
		// LocalCommonFlowConstants to decide whether the back button is composed.
		val commonFlowConstants: CommonFlowConstants = rememberDefaultCommonFlowConstants(
			hasBackIcon = state.value.showModalBackIcon,
		)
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

	@OptIn(ExperimentalMaterialApi::class, ExperimentalPagerApi::class)
	@Composable
	private fun FlowContent(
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
		// The pager and the hint share this flag. Scroll-to-top and reaching the hint's iteration
		// limit both clear it.
		val screenRefreshing = remember { mutableStateOf(false) }
		val coroutineScope = rememberCoroutineScope()
		val isRefreshing = refreshState.value.isRefreshing
		val pullRefreshState = rememberPullRefreshState(
			refreshing = isRefreshing,
			onRefresh = {
				coroutineScope.launch {
					// This only sets the local flag handed to the pager and to the hint. The
					// spinner follows refreshState.isRefreshing, which this callback never
					// changes.
					screenRefreshing.value = true
				}
			},
		)
		// Pages are rebuilt from the latest FlowPagerState on every recomposition of FlowContent.
		val pages = ImmutableArray(flowPagerState.value.mFlowItemStates)
		Box(
			modifier = modifier
				.pullRefresh(pullRefreshState),
		) {
			val pagerState = rememberPagerState()
			// This starts true and percentListener only ever sets it false. After the first
			// progress report, the hint is removed for the life of this composition.
			val showPager = remember { mutableStateOf(true) }
			// This is set true by the hint animation's pagerVisible callback and back to false
			// when the iteration limit is reached. The pager reads it as isFirstElementVisible.
			val pagerVisible = remember { mutableStateOf(false) }
			// any scroll progress reported by the pager hides the scroll hint
			val percentListener: (Int) -> Unit = remember {
				{ showPager.value = false }
			}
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
			// The back button is composed only when the provided constants ask for it, and it is
			// aligned to the top start inside the safe drawing area.
			if (LocalCommonFlowConstants.current.hasBackIcon) {
				DsKitSimpleControlButton(
					icon = SoleaTypedItem.arrowLeft_8x20,
					buttonStyle = DsSimpleControlButton.Style.Mox,
					buttonSize = DsSimpleControlButton.Size.Acor,
					contentDescription = "",
					modifier = Modifier
						.align(alignment = Alignment.TopStart)
						.safeDrawingPadding(),
					onClick = {
						presenter.onBackClick()
					},
				)
			}

			// This counter is remembered outside the showPager branch. It keeps its value when
			// PagerScrollHint leaves composition and comes back.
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

			// This is keyed on the flag's value, so it runs once per false-to-true change. A
			// second request arriving while the flag is still true has no effect.
			LaunchedEffect(key1 = scrollToTop) {
				if (scrollToTop) {
					screenRefreshing.value = false
					pagerState.scrollToPage(0)
					// The flag is cleared only after scrollToPage returns. Clearing it earlier
					// would change this effect's key and could cancel the scroll before it
					// finishes. Resetting it lets the next onScrollToTop flip false to true and
					// start the effect again.
					this@FlowScreen.scrollToTop.value = false
				}
			}

			PullRefreshIndicator(
				refreshing = isRefreshing,
				state = pullRefreshState,
				modifier = Modifier.align(Alignment.TopCenter).displayCutoutPadding(),
				backgroundColor = DsColor.zeila.color,
				contentColor = DsColor.sofia.color,
			)
		}
	}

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
					// invisibleToUser removes this informer from the accessibility tree, while
					// swipe-to-dismiss still works.
					invisibleToUser()
				},
			background = {},
		) {
			StartInformer(state, presenter)
		}
	}

	@Composable
	private fun PlayPauseBlock(
		playPauseAllowed: Boolean,
		isPlaying: Boolean,
		modifier: Modifier = Modifier,
	) {
		Box(
			modifier = modifier,
			contentAlignment = Alignment.TopStart,
		) {
			// This is visible only while playback is both allowed and running. It fades in over
			// 250 ms and out over 750 ms, and its height is capped at 72 dp.
			AnimatedVisibility(
				visible = playPauseAllowed && isPlaying,
				modifier = Modifier
					.heightIn(0.dp, 72.dp)
					.align(Alignment.Center),
				enter = fadeIn(animationSpec = tween(250)),
				exit = fadeOut(animationSpec = tween(750)),
			) {
				PlayPauseContent(
					isPlaying = isPlaying,
					playPauseAllowed = playPauseAllowed,
				)
			}
		}
	}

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
		val lifecycleObserver = remember { mutableStateOf(true) }
		// lifecycleObserver is never set back to true here. Once any page other than 0 is seen,
		// the hint stays hidden until this composable leaves composition.
		LaunchedEffect(Unit) {
			// once the user leaves the first page the hint is not shown again
			snapshotFlow { pagerState.currentPage }
				.collect { page ->
					if (page != 0) {
						lifecycleObserver.value = false
					}
				}
		}

		// Every condition must hold for the animation to stay composed. If any one turns false,
		// PagerScrollHintAnimation leaves composition and its running LaunchedEffect is cancelled.
		if (uiImprovementsState.value.shouldShowCurtain) {
			if (startStopState.value.isScreenActive()) {
				if (playPauseState.value.isPlaying && !bufferingState.value.isBuffering) {
					if (!videoEndState.value.flowVideoEnd) {
						if (!errorState.value.isError) {
							if (lifecycleObserver.value) {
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
		CompositionLocalProvider(
			LocalOverscrollConfiguration provides null,
		) {
			FlowPagerContent(
				state = state,
				startStopState = startStopState,
				bufferingState = bufferingState,
				isRefreshing = isRefreshing,
				isFirstElementVisible = isFirstElementVisible,
				pages = pages,
				modifier = modifier,
				errorState = errorState,
				playPauseState = playPauseState,
				playbackState = playbackState,
				playerPositionState = playerPositionState,
				videoCuesState = videoCuesState,
				videoSizeState = videoSizeState,
				percentListener = percentListener,
				videoEndState = videoEndState,
				uiImprovementsState = uiImprovementsState,
			)
		}
	}

	@Suppress("CyclomaticComplexMethod", "MagicNumber")
	@Composable
	fun PagerScrollHintAnimation(
		pagerState: PagerState,
		maxAnimationIteration: MutableIntState,
		maximumIterationReached: () -> Unit = {},
		pagerVisible: () -> Unit = {},
	) {
		val commonFlowConstants = LocalCommonFlowConstants.current

		val screenHeight = commonFlowConstants.pagerScrollHintHeightPx
		val animationDuration = commonFlowConstants.pagerScrollHintAnimDurationMs

		val firstDelay = commonFlowConstants.pagerScrollHintFirstAnimDelayMs
		val secondDelay = commonFlowConstants.pagerScrollHintAnimDelayMs

		val pagerScrollHintAnimIterations = commonFlowConstants.pagerScrollHintAnimIterations

		// Keyed on Unit, so this starts once each time the composable enters composition. The
		// constants read above are captured at launch, and later changes to them do not reach the
		// running animation.
		LaunchedEffect(Unit) {
			FlowScreenAnimationRun(
				maxAnimationIteration,
				pagerScrollHintAnimIterations,
				pagerVisible,
				pagerState,
				firstDelay,
				secondDelay,
				animationDuration,
				screenHeight,
				maximumIterationReached,
			)
		}
	}

	@Composable
	fun TimerScreen(
		pagerState: PagerState,
		showEndScreenState: State<ShowEndScreenState>,
		startStopState: State<OnStartStopScreenState>,
		hasStartInformer: Boolean,
		textForEndScreen: String,
		hasEndScreen: Boolean,
		countPages: Int,
		pagerScrollAllowed: MutableState<Boolean>,
		listSize: Int,
		closeEndScreenHide: (Boolean) -> Unit,
		modifier: Modifier = Modifier,
	) {
		// The countdown starts at 5 seconds for each new entry into composition.
		val secondsBeforeNextPage = remember { mutableIntStateOf(5) }

		// The key includes the current second, so each change to the countdown relaunches
		// TimerScreenRun. A change in countStart after a screen stop/start also restarts it.
		LaunchedEffect(key1 = secondsBeforeNextPage.intValue, startStopState.value.countStart) {
			TimerScreenRun(
				startStopState,
				pagerState,
				showEndScreenState,
				pagerScrollAllowed,
				listSize,
				secondsBeforeNextPage,
			)
		}
		EndScreen(
			closeEndScreenHide,
			countPages,
			hasEndScreen,
			hasStartInformer,
			textForEndScreen,
			modifier,
		) {
			TimerScreenContent(secondsBeforeNextPage, closeEndScreenHide, pagerState, pagerScrollAllowed, listSize)
		}
	}

	@OptIn(ExperimentalFoundationApi::class)
	class FlingBehaviourMultiplier constructor(
		private val multiplier: Float,
		private val baseFlingBehavior: FlingBehavior,
	) : FlingBehavior {
		/**
		 * The fling velocity is scaled before the base behaviour sees it. For example, a
		 * multiplier of 1.5 turns 2000 px/s into 3000 px/s. The base's leftover velocity is
		 * returned unscaled.
		 */
		override suspend fun ScrollScope.performFling(initialVelocity: Float): Float = with(baseFlingBehavior) {
			performFling(initialVelocity * multiplier)
		}
	}
}

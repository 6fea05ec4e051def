/*
 * Renders the vibe search screen in Compose and keeps its layout above the on-screen keyboard.
 * VibeSearchScreen collects five state flows from the presenter, each with a default value, and
 * hands them to Screen. Screen picks the start, search or vibe result block from the current
 * VibeState, draws a background in the start state and pins InputBlock to the bottom. Keyboard
 * height comes from a layout listener on API 31 and lower and from IME window insets above that,
 * and both the background offset and the content padding animate from it. The measured height of
 * InputBlock feeds back into every block's bottom padding, while several effects keyed on screen
 * starts, the VPN block and commonType changes move focus to or from the input.
 */
package ru.valvonex.client.screensimpl.vibesearch

import android.view.ViewTreeObserver

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalView
import android.os.Build
import androidx.compose.animation.core.EaseIn
import androidx.compose.animation.core.EaseInCubic
import androidx.compose.animation.core.VisibilityThreshold
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.animateIntAsState
import androidx.compose.animation.core.spring
import androidx.compose.foundation.Image
import androidx.compose.foundation.LocalOverscrollFactory
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.imeAnimationTarget
import androidx.compose.foundation.layout.isImeVisible
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.text.input.clearText
import androidx.compose.foundation.text.input.rememberTextFieldState
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.input.pointer.pointerInteropFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.delay
import javax.inject.Inject
import ru.valvonex.client.arch.LocalTabBarSettings
import ru.valvonex.client.arch.screen.BaseComposeScreen
import ru.valvonex.client.arch.state.OnStartStopScreenState
import ru.valvonex.client.screensimpl.vibesearch.animations.BackgroundAnimation
import ru.valvonex.client.screensimpl.vibesearch.blocks.InputBlock
import ru.valvonex.client.screensimpl.vibesearch.blocks.SearchBlock
import ru.valvonex.client.screensimpl.vibesearch.blocks.StartBlock
import ru.valvonex.client.screensimpl.vibesearch.blocks.VibeBlock
import ru.valvonex.compose.debug.recomposeTrafficLight
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.models.screen.state.VpnBlockScreenShownState
import ru.valvonex.models.screen.state.vibesearch.VibeInputState
import ru.valvonex.models.screen.state.vibesearch.VibeLimitationsState
import ru.valvonex.models.screen.state.vibesearch.VibeResultState
import ru.valvonex.models.screen.state.vibesearch.VibeSearchState
import ru.valvonex.models.screen.state.vibesearch.VibeStartState
import ru.valvonex.models.screen.state.vibesearch.VibeState
import ru.valvonex.uikit.compose.CrossfadeIfSupported
import ru.valvonex.uikit.compose.LocalScreenActive
import ru.valvonex.uikit.compose.conditional
import ru.valvonex.uikit.compose.isLandscape
import ru.valvonex.uikit.compose.isWideScreen
import ru.valvonex.uikit.compose.rememberImageFetcherPainter
import ru.valvonex.uikit.compose.screenHeightDp
import ru.valvonex.uikit.compose.screenWidthDp
import ru.valvonex.uikit.compose.tweenIfSupported

/**
 * Returns the keyboard height in pixels as tracked by a KeyboardHeightListener attached to the
 * view tree. The value is kept in remembered int state, so each write by the listener recomposes
 * the caller, and it stays 0 until the listener sets it.
 */
@Composable
fun rememberKeyboardHeight(): Int {
    val view = LocalView.current
    val keyboardHeight = remember { mutableIntStateOf(0) }
    var listener: ViewTreeObserver.OnGlobalLayoutListener? = null

    // On a new view, detaches the listener stored in the local before creating and registering a
    // fresh one that writes into keyboardHeight.
    LaunchedEffect(view) {
        view.viewTreeObserver.removeOnGlobalLayoutListener(listener)
        listener = KeyboardHeightListener(
            view = view,
            keyboardHeight = keyboardHeight
        )
        view.viewTreeObserver.addOnGlobalLayoutListener(listener)
    }

    // Unregisters the listener when the composable leaves or the view changes, so the view tree
    // stops calling into state that is no longer read.
    DisposableEffect(view) {
        onDispose {
            listener?.let { view.viewTreeObserver.removeOnGlobalLayoutListener(it) }
        }
    }

    return keyboardHeight.intValue
}

/**
 * Compose screen bound to VibeSearchScreenPresenter, whose flows supply every state shown here.
 */
class VibeSearchScreen @Inject constructor() :
    BaseComposeScreen(VibeSearchScreenPresenter::class.java) {

    override val isScrollable: Boolean get() = true

    /**
     * Each flow is collected with a default, so Screen can draw before the presenter emits: the
     * start state, empty input and limitations, and a start/stop count of 0 and 0.
     */
    @Composable
    override fun ScreenContent(flowProvider: FlowProvider) {
        val vibeState = flowProvider.ofType(VibeState::class.java)
            .collectAsState(VibeStartState())
        val inputState = flowProvider.ofType(VibeInputState::class.java)
            .collectAsState(VibeInputState())
        val limitationsState = flowProvider.ofType(VibeLimitationsState::class.java)
            .collectAsState(VibeLimitationsState())
        val startStopState = flowProvider.ofType(OnStartStopScreenState::class.java)
            .collectAsState(OnStartStopScreenState(0, 0))
        val vpnBlockState = flowProvider.ofType(VpnBlockScreenShownState::class.java)
            .collectAsState(VpnBlockScreenShownState())

        Screen(
            vibeState = vibeState,
            inputState = inputState,
            limitationsState = limitationsState,
            startStopScreenState = startStopState,
            vpnBlockScreenShownState = vpnBlockState,
        )
    }

    @OptIn(ExperimentalLayoutApi::class, ExperimentalComposeUiApi::class)
    @Suppress("LongMethod", "CyclomaticComplexMethod", "CognitiveComplexMethod")
    @Composable
    private fun Screen(
        vibeState: State<VibeState>,
        inputState: State<VibeInputState>,
        limitationsState: State<VibeLimitationsState>,
        startStopScreenState: State<OnStartStopScreenState>,
        vpnBlockScreenShownState: State<VpnBlockScreenShownState>,
    ) {
        // Both the keyboard height source and its animation depend on this check: a listener with
        // a 200 ms tween on API 31 and lower, and IME insets with a spring on newer versions.
        val sdk = Build.VERSION.SDK_INT
        val isOldKeyboardAnimation = sdk <= Build.VERSION_CODES.S // API <= 31
        // Overwritten on every composition from WindowInsets.isImeVisible. It drives the
        // focus-clearing effect, the start block and the tablet background offset.
        val isImeVisible = remember { mutableStateOf(false) }
        val density = LocalDensity.current
        // Used as the bottom gap when no keyboard is coming, so the input sits above the tab bar.
        val defaultBottomPadding = LocalTabBarSettings.current.tabBarHeight

        // Измеренная высота блока ввода
        val inputHeightPx = remember { mutableIntStateOf(0) }
        // The value is 0 dp until InputBlock reports its first size, so the first frame lays out
        // the blocks without room for the input.
        val inputHeightDp by remember {
            derivedStateOf { with(density) { inputHeightPx.intValue.toDp() } }
        }

        // Target bottom inset of the IME animation in pixels. It is positive while the keyboard is
        // opening or open, which lets the padding switch before the keyboard settles.
        val imeBottomTarget = WindowInsets.imeAnimationTarget.getBottom(density)

        // With a keyboard on its way the gap is 0 dp on old APIs, or on newer ones 20 dp on wide
        // screens and 16 dp otherwise. With no keyboard it is the tab bar height, and every change
        // animates over 200 ms.
        val keyboardPadding by animateDpAsState(
            targetValue = if (imeBottomTarget > 0) {
                if (isOldKeyboardAnimation) {
                    0.dp
                } else {
                    if (isWideScreen()) 20.dp else 16.dp
                }
            } else {
                defaultBottomPadding
            },
            animationSpec = tweenIfSupported<Dp>(
                durationMillis = 200,
                easing = EaseIn,
            ),
            label = "introOffset",
        )

        // Recomputed only when commonType changes and true on a result state. It stops the
        // automatic focus request below and is passed to InputBlock.
        val isInVibe = remember(vibeState.value.commonType) {
            mutableStateOf(vibeState.value is VibeResultState)
        }
        // Set by the commonType effect when search is entered and cleared when it is left.
        // InputBlock receives it as needActivate.
        val isInSearch = remember { mutableStateOf(false) }
        val requester = remember { FocusRequester() }

        val countStart = startStopScreenState.value.countStart
        val searchInputState = rememberTextFieldState()

        val screenActive = LocalScreenActive.current
        val focusManager = LocalFocusManager.current

        // When the keyboard closes, focus is dropped from the input without forcing it.
        isImeVisible.value = WindowInsets.isImeVisible
        LaunchedEffect(isImeVisible.value) {
            if (!isImeVisible.value) focusManager.clearFocus(force = false)
        }

        // Runs on every new screen start or VPN block change, after a 300 ms delay. Focus is
        // requested only if more starts than stops were counted, the screen is active and no vibe
        // result is shown; for example, 2 starts and 1 stop request focus, but 1 and 1 do not. A
        // shown VPN block then clears focus.
        LaunchedEffect(
            countStart,
            vpnBlockScreenShownState.value,
        ) {
            delay(300L)
            val countStop = startStopScreenState.value.countStop
            if (countStart > countStop && screenActive) {
                if (!isInVibe.value) requester.requestFocus()
            }
            if (vpnBlockScreenShownState.value.isShown) focusManager.clearFocus(force = false)
        }

        val isKeyboardHidden = remember { mutableStateOf(false) }
        // Height in pixels, from the listener on API 31 and lower and from IME insets otherwise.
        val keyboardHeight = if (sdk <= Build.VERSION_CODES.S) { // API <= 31
            rememberKeyboardHeight()
        } else {
            WindowInsets.ime.getBottom(LocalDensity.current)
        }
        // The animated height is converted to dp. An animation that finishes at 0 marks the
        // keyboard hidden for VibeBlock, and the flag keeps its last value while an animation is
        // still running.
        val keyboardHeightAnimated = animateIntAsState(
            targetValue = keyboardHeight,
            animationSpec = if (isOldKeyboardAnimation) {
                tweenIfSupported<Int>(
                    durationMillis = 200,
                    easing = EaseInCubic,
                )
            } else {
                spring(visibilityThreshold = Int.VisibilityThreshold)
            },
            finishedListener = { value ->
                isKeyboardHidden.value = value == 0
            },
        ).value.let { with(density) { it.toDp() } }
        // Lets the first run of the commonType effect skip the focus request for the initial
        // state.
        val firstStart = remember { mutableStateOf(true) }
        // On each commonType change, leaving search for another state clears the query and puts
        // focus back on the input when returning to start. After the first run, entering start or
        // search sets isInSearch to whether it is search and requests focus. A result state only
        // clears firstStart.
        LaunchedEffect(key1 = vibeState.value.commonType) {
            if (isInSearch.value && vibeState.value !is VibeSearchState) {
                isInSearch.value = false
                searchInputState.clearText()

                // восстанавливаем выделение на поле ввода
                if (vibeState.value is VibeStartState) requester.requestFocus()
            } else if (vibeState.value !is VibeResultState) {
                if (!firstStart.value) {
                    isInSearch.value = vibeState.value is VibeSearchState
                    requester.requestFocus()
                } else {
                    firstStart.value = false
                }
            } else {
                firstStart.value = false
            }
        }

        val screenHeight = screenHeightDp()
        val screenWidth = screenWidthDp()
        val isLandscape = isLandscape()
        val isTablet = isWideScreen()
        // Fixed ratio for the wide-screen background. backgroundHeight scales it to the screen
        // width, so a 400 dp width gives about 869 dp.
        val backgroundAspect = 0.46030533f
        val backgroundHeight = screenWidth / backgroundAspect
        // Turns off overscroll effects for everything drawn inside.
        CompositionLocalProvider(LocalOverscrollFactory provides null) {
            // A background is drawn only in the start state, either animated or as a fetched image
            // depending on the limitations.
            if (vibeState.value is VibeStartState) {
                if (limitationsState.value.hasBackgroundAnimation) {
                    // Rises by a third of the animated keyboard height; 300 dp of keyboard moves
                    // it up 100 dp.
                    BackgroundAnimation(
                        Modifier
                            .recomposeTrafficLight()
                            .fillMaxSize()
                            .offset(y = -keyboardHeightAnimated / 3),
                    )
                } else {
                    // Aspect handed to the image fetcher: the fixed ratio on wide screens, and the
                    // screen's own width over height otherwise.
                    val imageAspect = if (isWideScreen()) backgroundAspect else screenWidthDp() / screenHeight
                    val painter = rememberImageFetcherPainter(
                        limitationsState.value.backgroundImageUrl,
                        imageAspect,
                    )
                    Box(
                        modifier = Modifier
                            .recomposeTrafficLight()
                            .fillMaxSize(),
                    ) {
                        Image(
                            painter = painter,
                            contentDescription = "Background Image",
                            modifier = Modifier
                                .recomposeTrafficLight()
                                .conditional(
                                    !isWideScreen(),
                                    { offset(y = -keyboardHeightAnimated / 3) },
                                    {
                                        // Forces the image to screen width by backgroundHeight,
                                        // centers it and moves it down by (backgroundHeight -
                                        // screenHeight) / 2.1, so 869 and 800 dp give about 33 dp.
                                        // It then lifts the image by half the screen height in
                                        // landscape, or by 15 % on a tablet while the keyboard is
                                        // visible.
                                        requiredSize(screenWidth, backgroundHeight)
                                            .align(Alignment.Center)
                                            .offset(y = (backgroundHeight - screenHeight) / 2.1f)
                                            .then(
                                                if (isLandscape) {
                                                    Modifier
                                                        .recomposeTrafficLight()
                                                        .offset(y = -screenHeight * 0.5f)
                                                } else if (isTablet && isImeVisible.value) {
                                                    Modifier
                                                        .recomposeTrafficLight()
                                                        .offset(y = -(screenHeight * 0.15f))
                                                } else {
                                                    Modifier.recomposeTrafficLight()
                                                },
                                            )
                                    },
                                ),
                            contentScale = ContentScale.Crop,
                        )
                    }
                }
            }

            // Padded by the animated keyboard height, so everything inside stays above the
            // keyboard while it moves.
            Box(
                modifier = Modifier
                    .recomposeTrafficLight()
                    .fillMaxSize()
                    .padding(bottom = keyboardHeightAnimated),
            ) {
                // Crossfades only when commonType changes. Any state that is neither start nor
                // search is shown as a VibeResultState.
                CrossfadeIfSupported(vibeState.value.commonType) {
                    // блоки в зависимости от состояния

                    if (vibeState.value is VibeStartState) {
                        // The start block reserves room for the input and the keyboard gap, and
                        // receives the start count.
                        StartBlock(
                            vibeState.value as VibeStartState,
                            isImeVisible.value,
                            countStart,
                            modifier = Modifier
                                .recomposeTrafficLight()
                                .fillMaxSize()
                                .padding(bottom = keyboardPadding + inputHeightDp),
                        )
                    } else if (vibeState.value is VibeSearchState) {
                        // Search and result lists reserve 48 dp more than the start block, on top
                        // of the input height and the keyboard gap.
                        SearchBlock(
                            vibeState.value as VibeSearchState,
                            bottomPadding = keyboardPadding + inputHeightDp + 48.dp,
                            modifier = Modifier.recomposeTrafficLight(),
                        )
                    } else {
                        VibeBlock(
                            vibeState.value as VibeResultState,
                            keyboardPadding + inputHeightDp + 48.dp,
                            isKeyboardHidden.value,
                            countStart,
                            modifier = Modifier
                                .recomposeTrafficLight()
                                .padding(
                                    horizontal = if (isWideScreen()) 32.dp else 16.dp,
                                ),
                        )
                    }
                }

                // Outside the start state, a strip 70 dp taller than the input and pushed 30 dp
                // down fades from transparent to the metz colour by 28 % of its height, covering
                // list content beneath the input.
                if (vibeState.value !is VibeStartState) {
                    Box(
                        modifier = Modifier
                            .recomposeTrafficLight()
                            .align(Alignment.BottomCenter)
                            .padding(bottom = keyboardPadding)
                            .height(inputHeightDp + 70.dp)
                            .fillMaxWidth(1f)
                            .offset(y = 30.dp)
                            .background(
                                Brush.verticalGradient(
                                    Pair(0f, Color.Transparent),
                                    Pair(0.28f, DsColor.metz.color),
                                    Pair(1f, DsColor.metz.color),
                                ),
                            ),
                    )
                }

                // With no keyboard target, fills the tab-bar-height strip at the bottom with the
                // metz colour, the same area that keyboardPadding leaves free.
                if (imeBottomTarget <= 0) {
                    Box(
                        modifier = Modifier
                            .recomposeTrafficLight()
                            .align(Alignment.BottomCenter)
                            .height(defaultBottomPadding)
                            .fillMaxWidth(1f)
                            .background(DsColor.metz.color, RectangleShape),
                    )
                }

                // подложка под блоком ввода, перехватывающая касания
                Box(
                    modifier = Modifier
                        .recomposeTrafficLight()
                        .align(Alignment.BottomCenter)
                        .padding(bottom = keyboardPadding)
                        .fillMaxWidth(1f)
                        .height(inputHeightDp + 46.dp)
                        .offset(y = 30.dp)
                        .pointerInteropFilter { true },
                )

                // Drawn last so it sits above the strips. Its measured height goes back into
                // inputHeightPx, which re-derives every block's bottom padding.
                InputBlock(
                    inputState = inputState,
                    screenState = startStopScreenState,
                    searchInput = searchInputState,
                    focusRequester = requester,
                    modifier = Modifier
                        .recomposeTrafficLight()
                        .align(Alignment.BottomCenter)
                        .padding(bottom = keyboardPadding)
                        .onSizeChanged { size -> inputHeightPx.intValue = size.height },
                    isInVibe = isInVibe.value,
                    needActivate = isInSearch.value,
                )
            }
        }
    }
}

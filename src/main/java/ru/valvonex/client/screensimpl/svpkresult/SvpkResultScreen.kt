/*
 * Renders a results screen whose content comes from four presenter state flows. Each flow starts
 * from a default instance until it emits. Screen stacks a scrolling column (MainBlock, then
 * BottomBlock when an offer block is shown) under an overlay of buttons that expands from the
 * bottom. Saveable flags (hasLottie, animationComplete, showMainButtonsStart) link the phases: the
 * intro fades and slides in, the bottom block then reveals itself and scrolls into view, and its
 * appearance switches the buttons' layout. Every button click and the close click go to the
 * presenter as events through fireEvent.
 */
package ru.valvonex.client.screensimpl.svpkresult

import androidx.compose.animation.animateContentSize
import androidx.compose.ui.unit.IntSize
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.EaseIn
import androidx.compose.animation.core.EaseOut
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.snap
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.foundation.Image
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import ru.valvonex.client.arch.LocalScreen
import ru.valvonex.client.arch.event.CloseButtonClickEvent
import ru.valvonex.client.arch.screen.BaseComposeScreen
import ru.valvonex.client.arch.screen.baseFormatTestTag
import ru.valvonex.client.arch.state.OnStartStopScreenState
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.atom.DsTypo
import ru.valvonex.dskt.generated.grid.DsGridTypes
import ru.valvonex.dskt.generated.organism.DsButton
import ru.valvonex.models.ButtonType
import ru.valvonex.models.Control
import ru.valvonex.models.SuperVpkImageType
import ru.valvonex.models.screen.state.supervpk.SuperVpkResultsStartAnimationState
import ru.valvonex.models.screen.state.supervpk.SuperVpkResultsVideoState
import ru.valvonex.models.screen.state.supervpk.SvpkResultsState
import ru.valvonex.uikit.compose.AnimatedVisibilityIfSupported
import ru.valvonex.uikit.compose.ImmutableArray
import ru.valvonex.uikit.compose.immutable
import ru.valvonex.uikit.compose.aspectRatio
import ru.valvonex.uikit.compose.conditional
import ru.valvonex.uikit.compose.isLandscape
import ru.valvonex.uikit.compose.isTabletMode
import ru.valvonex.uikit.compose.rememberImageFetcherPainterWithSizeStateSpecialSafe
import ru.valvonex.uikit.compose.screenHeightDp
import ru.valvonex.uikit.compose.screenWidthDp
import ru.valvonex.uikit.compose.statusBarHeightDp
import ru.valvonex.uikit.compose.tweenIfSupported
import ru.valvonex.uikit.compose.ds.DsKitButton
import ru.valvonex.uikit.compose.ds.DsKitTextView
import ru.valvonex.compose.debug.recomposeTrafficLight
import javax.inject.Inject

/**
 * Injected with no arguments; the presenter class handed to the base class is the one that
 * receives the events fired here.
 */
class SvpkResultScreen @Inject constructor() : BaseComposeScreen(SvpkResultScreenPresenter::class.java) {

    /** The close button's click: the presenter closes the screen on CloseButtonClickEvent. */
    fun onCloseClick() = fireEvent(CloseButtonClickEvent())

    @Composable
    override fun ScreenContent(provider: BaseComposeScreen.FlowProvider) {
        // Until the presenter emits, each collectAsState yields the given default instance, so the
        // first frame always composes with empty or default values.
        val state = provider.ofType(SvpkResultsState::class.java).collectAsState(SvpkResultsState())
        val videoState = provider.ofType(SuperVpkResultsVideoState::class.java).collectAsState(SuperVpkResultsVideoState())
        val animationState = provider.ofType(SuperVpkResultsStartAnimationState::class.java).collectAsState(SuperVpkResultsStartAnimationState())
        // The default of OnStartStopScreenState(0, 0) gives MainBlock a countStart of 0 before the
        // first real value arrives.
        val onStartStopState = provider.ofType(OnStartStopScreenState::class.java).collectAsState(OnStartStopScreenState(0, 0))
        Screen(state, videoState, animationState, onStartStopState)
    }

    /**
     * Takes State holders rather than plain values, so the children read .value themselves and
     * recompose only where they read it.
     */
    @Composable
    fun Screen(
        state: State<SvpkResultsState>,
        videoState: State<SuperVpkResultsVideoState>,
        animationState: State<SuperVpkResultsStartAnimationState>,
        onStartStopState: State<OnStartStopScreenState>
    ) {
        // Read on every recomposition: when true, the column fills the height and BottomBlock is
        // skipped entirely.
        val noOfferBlock = state.value.noOfferBlock
        // Saveable so it survives recreation. MainBlock reads it to pick the video size, fade and
        // top padding, and BottomBlock gets its value to choose between the image and the spacer.
        val hasLottie = rememberSaveable { mutableStateOf(false) }
        // Becomes true either when the intro alpha reaches 1 or after the video fade in MainBlock.
        // BottomBlock uses it as its visibility switch.
        val animationComplete = rememberSaveable { mutableStateOf(false) }
        val scrollState = rememberScrollState()
        val grid = DsGridTypes.GRID.getGrid()
        val isTabletMode = isTabletMode()
        // Tablets take the width of four grid columns and phones the full screen width. The same
        // width is given to MainBlock, BottomBlock and ButtonsBlock so that they line up.
        val width = if (isTabletMode) grid.widthFor(4) else screenWidthDp()


        // Keyed on the whole state value, so a new emission recomputes it. For example,
        // noOfferBlock = true with buttons present on a phone gives true, and the same state on a
        // tablet gives false.
        val showMainButtons =
            remember(state.value) { mutableStateOf(state.value.noOfferBlock && state.value.buttons != null && !isTabletMode) }


        // Set to true only by BottomBlock's onShown callback. While it is false, ButtonsBlock lays
        // its buttons out in the pre-reveal form.
        val showMainButtonsStart = rememberSaveable() { mutableStateOf(false) }



        // The buttons overlay is declared after the column inside this box, so it is drawn above
        // the scrolling content.
        BoxWithConstraints(modifier = Modifier.recomposeTrafficLight().fillMaxSize()) {

            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(scrollState)
                    .conditional(noOfferBlock) { Modifier.fillMaxHeight() },
                horizontalAlignment = Alignment.CenterHorizontally
            ) {

                // animateContentSize is applied only when the overlay buttons are shown, so height
                // changes of the main block animate only in that case.
                MainBlock(
                    state = state,
                    hasLottie = hasLottie,
                    animationComplete = animationComplete,
                    onStartStopState = onStartStopState,
                    onIntroShown = { animationComplete.value = true },
                    videoState = videoState,
                    animationState = animationState,
                    modifier = Modifier
                        .padding(horizontal = 20.dp)
                        .width(width = width)
                        .conditional(showMainButtons.value) { Modifier.animateContentSize() }
                )
                // When there is no offer block, BottomBlock is never composed, so its onShown
                // never fires and showMainButtonsStart keeps its saved value.
                if (!noOfferBlock) {
                    BottomBlock(
                        state = state,
                        visible = animationComplete,
                        scrollState = scrollState,
                        onShown = { showMainButtonsStart.value = true },
                        width = width,
                        hasLottie = hasLottie.value,
                        modifier = Modifier
                    )
                }
            }
            // The overlay enters by expanding vertically over 333 ms with EaseOut. It is visible
            // only while showMainButtons is true.
            AnimatedVisibilityIfSupported(
                visible = showMainButtons.value,
                enter = expandVertically(
                    animationSpec = tweenIfSupported<IntSize>(
                        durationMillis = 333,
                        easing = EaseOut
                    )
                )
            ) {
                // Null entries are dropped and the list is wrapped as an immutable array. If
                // buttons is null the whole chain gives null, and ButtonsBlock draws no buttons.
                ButtonsBlock(
                    listControls = state.value.buttons?.filterNotNull()?.toTypedArray()?.immutable(),
                    modifier = Modifier
                        .padding(horizontal = 20.dp)
                        .width(width = width),
                    mainTextButton = state.value.underButtonsText,
                    showButtons = showMainButtonsStart.value
                )
            }

        }

    }

    @Composable
    fun MainBlock(
        state: State<SvpkResultsState>,
        hasLottie: MutableState<Boolean>,
        animationComplete: MutableState<Boolean>,
        onStartStopState: State<OnStartStopScreenState>,
        onIntroShown: () -> Unit,
        videoState: State<SuperVpkResultsVideoState>,
        animationState: State<SuperVpkResultsStartAnimationState>,
        modifier: Modifier = Modifier
    ) {
        // Passed to Content as hasSentSurface, so Content can record through it whether a video
        // surface was sent.
        val hasVideo = remember { mutableStateOf(false) }
        // A Unit-valued state handed to Content so that it can trigger recompositions of its own.
        val contentTracker = remember { mutableStateOf(Unit) }
        val screenWidth = screenWidthDp()
        val isTablet = isTabletMode()

        // Starts false, which holds the intro at alpha 0 and half a screen down. The
        // LaunchedEffect at the end of this method sets it to true, which starts both intro
        // animations.
        val isLottieStarted = remember { mutableStateOf(false) }

        // Saveable and set to true when the screen has been started more than once (countStart >
        // 1).
        val hideAnimation = rememberSaveable() { mutableStateOf(false) }

        val screenHeight = screenHeightDp()

        // Captured at composition time and read later by the animationState effect.
        val countStart = onStartStopState.value.countStart

        // Fades from 0 to 1 over 500 ms with EaseIn, or jumps straight to the target when isSlow
        // is set.
        val introAlpha = animateFloatAsState(
            targetValue = if (isLottieStarted.value) 1f else 0f,
            animationSpec = if (state.value.isSlow) snap() else tweenIfSupported(durationMillis = 500, easing = EaseIn),
            label = "introAlpha"
        )

        // Slides up from half the screen height. On an 800 dp tall screen the block starts 400 dp
        // low and reaches 0 dp.
        val introOffset = animateDpAsState(
            targetValue = if (isLottieStarted.value) 0.dp else screenHeight / 2,
            animationSpec = if (state.value.isSlow) snap() else tweenIfSupported<Dp>(durationMillis = 500, easing = EaseIn),
            label = "introOffset"
        )

        // Starts fully opaque. It is used as the block's alpha only while hasLottie is true, after
        // the effect below has reset it to 0.
        val alphaVideo = remember { Animatable(1f) }

        // The video's size. Screens at least 392dp wide get a larger one. For example, 400dp wide
        // without lottie gives 124dp, and 360dp wide with lottie gives 80dp.
        val marginValue = when {
            screenWidth >= 392.dp -> if (hasLottie.value) 100.dp else 124.dp
            else -> if (hasLottie.value) 80.dp else 100.dp
        }

        // Animates the video size between the marginValue targets, so toggling hasLottie shrinks
        // or grows the video smoothly instead of jumping.
        val animatePaddingValue = animateDpAsState(
            targetValue = marginValue,
            animationSpec = if (state.value.isSlow) snap() else tweenIfSupported<Dp>(durationMillis = 500, easing = EaseIn),
            label = "introOffset"
        )

        // The same rule as in Screen, computed again here with this method's own isTablet, to fill
        // the height and to tell Content that this is the no-offer mobile case.
        val showMainButtons =
            remember(state.value) { mutableStateOf(state.value.noOfferBlock && state.value.buttons != null && !isTablet) }

        // notifies once the intro has fully faded in
        LaunchedEffect(introAlpha.value) {
            // Exact float equality is reached because an animateFloatAsState animation ends on its
            // target value. The effect restarts on every frame of the fade, but it fires only on
            // that final value.
            if (introAlpha.value == 1f) {
                onIntroShown()
            }
        }

        // Restarts whenever hasLottie changes, and acts only on true. If the key changes before
        // the fade ends, the coroutine is cancelled and animationComplete is not set.
        LaunchedEffect(hasLottie.value) {
            if (hasLottie.value) {
                // Snapping to 0 first makes the video fade start from invisible, even though the
                // Animatable was created at 1.
                alphaVideo.snapTo(0f)
                alphaVideo.animateTo(1f, tweenIfSupported(durationMillis = 500, easing = EaseIn))
                animationComplete.value = true
            }
        }

        // Adds the status bar height to the top padding only while hasLottie is true, animated in
        // the same way as the intro.
        val statusBarHeightValue = animateDpAsState(
            targetValue = if (hasLottie.value) statusBarHeightDp().dp else 0.dp,
            animationSpec = if (state.value.isSlow) snap() else tweenIfSupported<Dp>(durationMillis = 500, easing = EaseIn),
            label = "introOffset"
        )

        // For example, a 600 dp wide screen with lottie and a 24 dp status bar gives 32 + 24 = 56
        // dp, a 400 dp screen without lottie gives 16 dp, and any no-offer state gives 0.
        val paddingValue = if (state.value.noOfferBlock) 0.dp else {
            (if (screenWidthDp() >= 512.dp) 32.dp else 16.dp) + statusBarHeightValue.value
        }

        // Without an offer block there is no bottom padding, and the block fills the height only
        // in the no-offer mobile case.
        ConstraintLayout(
            modifier = modifier
                .padding(
                    top = paddingValue,
                    bottom = if (state.value.noOfferBlock) 0.dp else 32.dp
                )
                .conditional(showMainButtons.value) { Modifier.fillMaxHeight() }
                .graphicsLayer {
                    // Alpha and translation are set inside graphicsLayer, so the animated values
                    // are read at draw time; the animation frames redraw the layer without a new
                    // layout pass.
                    alpha = if (hasLottie.value) alphaVideo.value else introAlpha.value
                    // Dp is converted to pixels here because graphicsLayer runs with density
                    // available and translationY is in pixels.
                    translationY = introOffset.value.toPx()
                }
        ) {
            // The video (or its image), the info block and, on mobile without an offer, the
            // buttons: the folder's Content, the video at the animated size.
            Content(
                contentTracker = contentTracker,
                scope = this,
                onHelpersChanged = {},
                isVisible = isLottieStarted,
                isNoOfferMobile = showMainButtons,
                screen = this@SvpkResultScreen,
                vpkState = state,
                isTablet = isTablet,
                locals = LocalScreen.current,
                animatedVideoSize = animatePaddingValue,
                videoState = videoState,
                hasSentSurface = hasVideo,
            )
        }

        // Keyed on the animation state value, so the first composition runs this effect with the
        // default instance, and every later emission runs it again. That is what starts the intro.
        LaunchedEffect(animationState.value) {
            // Uses the countStart captured in this composition: 0 or 1 gives false, 2 or more
            // gives true.
            hideAnimation.value = countStart > 1
            isLottieStarted.value = true
        }
    }

    @Composable
    fun BottomBlock(
        state: State<SvpkResultsState>,
        visible: MutableState<Boolean>,
        scrollState: ScrollState,
        onShown: () -> Unit,
        width: Dp,
        hasLottie: Boolean,
        modifier: Modifier = Modifier
    ) {
        // Read again here, so this block does not depend on the caller's tablet check.
        val isTablet = isTabletMode()
        // Saveable, so the automatic scroll to the bottom happens at most once, even across
        // recreation.
        val isScrolled = rememberSaveable { mutableStateOf(false) }

        val title = state.value.bottomTitle
        val subTitle = state.value.bottomSubtitle
        val url = state.value.imageUrl
        val type = state.value.imageType
        // A PROMO image type selects the certificate layout. Every other type, including null,
        // goes to ImageBlock.
        val isImage = type == SuperVpkImageType.PROMO
        val background = if (!state.value.noOfferBlock) DsColor.suakin.color else Color.Transparent

        // Runs each time visibility changes. Once the block turns visible it scrolls to
        // scrollState.maxValue as measured at that moment.
        LaunchedEffect(visible.value) {
            if (visible.value && !isScrolled.value) {
                isScrolled.value = true
                scrollState.animateScrollTo(scrollState.maxValue)
            }
        }

        // Runs once on entry. In slow mode the block is shown at once instead of waiting for the
        // intro to finish.
        LaunchedEffect(Unit) {
            if (state.value.isSlow) {
                visible.value = true
            }
        }

        // The block fades in and expands from its top edge together, both over 500 ms with EaseIn.
        AnimatedVisibilityIfSupported(
            visible = visible.value,
            enter = fadeIn(
                animationSpec = tweenIfSupported(
                    durationMillis = 500,
                    easing = EaseIn
                )
            ) + expandVertically(
                animationSpec = tweenIfSupported<IntSize>(
                    durationMillis = 500,
                    easing = EaseIn
                ),
                expandFrom = Alignment.Top
            ),
            modifier = modifier.width(width),
        ) {
            // This effect sits inside the AnimatedVisibility content, so it runs when the content
            // enters composition. That happens when visible first becomes true, and the callback
            // flips the buttons layout in Screen.
            LaunchedEffect(Unit) {
                onShown()
            }
            Column(
                modifier = Modifier
                    .background(background)
                    .padding(start = 20.dp, bottom = if (isTablet) 40.dp else 8.dp),
                verticalArrangement = Arrangement.Bottom,
                horizontalAlignment =
                    if (isTablet) Alignment.CenterHorizontally
                    else Alignment.Start
            ) {

                // Checked again here, so no offer content is drawn if noOfferBlock becomes true
                // while the block is still composed.
                if (!state.value.noOfferBlock) {
                    // With an image URL, the image type picks the block. With no URL and no
                    // lottie, a 24 dp spacer keeps the gap above the title. With no URL and
                    // lottie, there is no spacer.
                    if (url != null) {
                        if (isImage) {

                            DefaultCertificateImageBlock(
                                imageUrl = url,
                                isTabletMode = isTablet
                            )
                        } else {
                            ImageBlock(
                                hasLottie = hasLottie,
                                imageUrl = url,
                                isTablet = isTablet,
                                width = width
                            )
                        }
                    } else if (!hasLottie) {
                        Spacer(modifier = Modifier.recomposeTrafficLight().height(24.dp))
                    }

                    // Gets extra horizontal padding in the PROMO case, to line up with the
                    // certificate image's inset.
                    DsKitTextView(
                        ds_typo = DsTypo.kleodora,
                        color = DsColor.axum.color,
                        testTag = baseFormatTestTag("textBottomTitle"),
                        modifier = Modifier.padding(
                            bottom = 2.dp,
                            top = if (isTablet) 16.dp else 8.dp
                        ).conditional(isImage) { Modifier.padding(horizontal = 10.dp) }
                            .recomposeTrafficLight(),
                        text = title,
                        textAlign = if (isTablet) TextAlign.Center else TextAlign.Start
                    )

                    // Skipped when null or empty, so the title then has only its own 2 dp bottom
                    // padding.
                    if (!subTitle.isNullOrEmpty()) {
                        DsKitTextView(
                            ds_typo = DsTypo.kleodora,
                            color = DsColor.axum.color,
                            testTag = baseFormatTestTag("textBottomSubtitle"),
                            modifier = Modifier
                                .conditional(isImage) { Modifier.padding(horizontal = 10.dp) }
                                .padding(bottom = if (isTablet) 32.dp else 24.dp).fillMaxWidth()
                                .recomposeTrafficLight(),
                            text = subTitle,
                            textAlign = if (isTablet) TextAlign.Center else TextAlign.Start
                        )
                    }
                }
            }
        }
    }

    @Composable
    fun ButtonsBlock(
        listControls: ImmutableArray<Control>?,
        mainTextButton: String?,
        showButtons: Boolean,
        modifier: Modifier
    ) {
        // Read here to choose between the tablet row and the phone column.
        val isTablet = isTabletMode()

        // Fills the width on phones always, and on tablets only once showButtons is true.
        Column(
            modifier = modifier
                .conditional(!isTablet || showButtons) { Modifier.fillMaxWidth() },
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Tablets put the buttons side by side in one row. Phones stack them with 12 dp gaps.
            if (isTablet) {
                Row(
                    verticalAlignment = Alignment.Top,
                    horizontalArrangement = Arrangement.spacedBy(12.dp),
                ) {
                    // the button with the longest caption gets the remaining width
                    val longestIndex =
                        listControls?.array?.withIndex()?.maxByOrNull { it.value.caption.length }?.index ?: -1
                    // MAIN buttons get the Kioshi style and Kabal size, and every other type gets
                    // Makoto and Sybre. The same mapping is used in the phone branch.
                    listControls?.array?.forEachIndexed { index, control ->
                        val btnStyle = if (control.type == ButtonType.MAIN) DsButton.Style.Kioshi else DsButton.Style.Makoto
                        val btnSize = if (control.type == ButtonType.MAIN) DsButton.Size.Kabal else DsButton.Size.Sybre
                        // Before the reveal each button takes weight 1, so they share the row
                        // equally. After it, each wraps its content and only the button with the
                        // longest caption takes weight 1. For example, with captions "OK" and
                        // "Continue later", index 1 takes the leftover width.
                        DsKitButton(
                            onClick = { fireEvent(SvpkResultScreenEvents.ButtonClickEvent(control)) },
                            testTag = baseFormatTestTag("Button_$index"),
                            modifier = Modifier
                                .recomposeTrafficLight()
                                .conditional(
                                    showButtons,
                                    { Modifier.wrapContentWidth() },
                                    { Modifier.weight(1f) }
                                )
                                .conditional(showButtons && index == longestIndex) { Modifier.weight(1f) },
                            text = AnnotatedString(control.caption),
                            size = btnSize,
                            style = btnStyle,
                            textAlign = DsButton.TextAlign.Center
                        )
                    }
                }
            } else {
                // Each phone button fills the column width, whatever showButtons is.
                Column(
                    verticalArrangement = Arrangement.spacedBy(12.dp)
                ) {
                    listControls?.array?.forEachIndexed { index, control ->
                        val btnStyle = if (control.type == ButtonType.MAIN) DsButton.Style.Kioshi else DsButton.Style.Makoto
                        val btnSize = if (control.type == ButtonType.MAIN) DsButton.Size.Kabal else DsButton.Size.Sybre
                        DsKitButton(
                            onClick = { fireEvent(SvpkResultScreenEvents.ButtonClickEvent(control)) },
                            testTag = baseFormatTestTag("Button_$index"),
                            modifier = Modifier
                                .recomposeTrafficLight()
                                .fillMaxWidth(),
                            text = AnnotatedString(control.caption),
                            size = btnSize,
                            style = btnStyle,
                            textAlign = DsButton.TextAlign.Center
                        )
                    }
                }
            }
            // Because let is used on a nullable value, both null and empty text skip the caption
            // under the buttons.
            mainTextButton.let {
                if (!it.isNullOrEmpty()) {
                    DsKitTextView(
                        ds_typo = DsTypo.kleodora,
                        color = DsColor.axum.color,
                        testTag = baseFormatTestTag("textUnderButtons"),
                        modifier = Modifier
                            .recomposeTrafficLight()
                            .conditional(!isTablet) { Modifier.fillMaxWidth() }
                            .padding(bottom = 12.dp),
                        text = it,
                        textAlign = if (isTablet) TextAlign.Center else TextAlign.Start
                    )
                }
            }
        }
    }

    @Composable
    fun ImageBlock(
        hasLottie: Boolean,
        imageUrl: String?,
        isTablet: Boolean,
        width: Dp
    ) {
        // The image is drawn only with lottie and a non-empty URL. Otherwise a 24 dp spacer keeps
        // the same gap that BottomBlock leaves when there is no URL.
        if (hasLottie && !imageUrl.isNullOrEmpty()) {
            // The ratio passed is 1 on tablets and 16/9 on phones, the same ratios used for the
            // laid-out image below.
            val (painter, size) = rememberImageFetcherPainterWithSizeStateSpecialSafe(
                imageUrl,
                if (isTablet) 1f else 16f / 9f
            )
            Image(
                painter = painter,
                contentDescription = "",
                modifier = (
                    if (isTablet) {
                        // The tablet image is square. With a 400 dp block width it is 200 dp wide
                        // in landscape and 320 dp in portrait (400 / 1.25).
                        Modifier
                            .recomposeTrafficLight()
                            .padding(horizontal = 10.dp)
                            .width(width / (if (isLandscape()) 2f else 1.25f))
                            .aspectRatio(1f)
                            .graphicsLayer {}
                    } else {
                        // The phone image fills the width at 16:9, with 12 dp rounded corners and
                        // 24 dp of space below it.
                        Modifier
                            .recomposeTrafficLight()
                            .padding(horizontal = 8.dp)
                            .padding(top = 8.dp, bottom = 24.dp)
                            .fillMaxWidth()
                            .aspectRatio(16f / 9f)
                            .clip(RoundedCornerShape(12.dp))
                    }
                    )
                    .onSizeChanged { size.value = it },
            )
        } else {
            Spacer(modifier = Modifier.recomposeTrafficLight().height(24.dp))
        }
    }

    @Composable
    fun DefaultCertificateImageBlock(
        imageUrl: String?,
        isTabletMode: Boolean,
        modifier: Modifier = Modifier.recomposeTrafficLight()
    ) {
        if (!imageUrl.isNullOrEmpty()) {
            // Fetched at a 1:1 ratio, with no lottie condition, unlike ImageBlock.
            val (painter, size) = rememberImageFetcherPainterWithSizeStateSpecialSafe(
                imageUrl,
                1.0f
            )
            // Tablets get only top padding, and phones get 20 dp at the sides and 10 dp above and
            // below.
            Box(
                modifier = modifier
                    .conditional(
                        isTabletMode,
                        { Modifier.padding(top = 20.dp) },
                        { Modifier.padding(horizontal = 20.dp, vertical = 10.dp) }
                    ),
                contentAlignment = Alignment.TopStart
            ) {
                // Scaling is a draw-time transform, so the image draws 2x on tablets and 1.5x on
                // phones, while onSizeChanged still reports the unscaled layout size.
                Image(
                    painter = painter,
                    contentDescription = "",
                    modifier = Modifier
                        .recomposeTrafficLight()
                        .fillMaxSize()
                        .scale(if (isTabletMode) 2f else 1.5f)
                        .onSizeChanged { size.value = it },
                )
            }
        } else {
            // An empty or null URL leaves a 24 dp gap instead of the certificate.
            Spacer(modifier = Modifier.recomposeTrafficLight().height(24.dp))
        }
    }
}

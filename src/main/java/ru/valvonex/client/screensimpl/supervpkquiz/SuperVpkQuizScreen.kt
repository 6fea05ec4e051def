/*
 * Shows a quiz as a horizontally paged set of slides, centered as a fixed-ratio card on wide
 * screens and inside a modal bottom sheet on narrow ones. ScreenContent collects SuperVpkQuizState
 * from the provider and hands the resulting State to Screen. Screen owns the shared coroutine
 * scope, pager state, sheet state and two mutable flags, and passes them down through StoryHolder
 * to Story for each page. Settled sheet transitions are reported to the presenter through
 * onSheetOpened and onSheetClosed. canGoNextOrPrevious gates both pager swipes and sheet drag
 * gestures.
 */
package ru.valvonex.client.screensimpl.supervpkquiz

import ru.valvonex.client.R

import androidx.compose.animation.core.SpringSpec
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.LocalOverscrollConfiguration
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.zIndex
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension

import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import ru.valvonex.client.arch.event.ToolBarBackClickEvent
import ru.valvonex.client.arch.screen.BaseComposeScreen
import ru.valvonex.client.arch.screen.baseFormatTestTag
import ru.valvonex.compose.debug.recomposeTrafficLight
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.models.popupnotification.VpkSlide
import ru.valvonex.models.screen.state.SuperVpkQuizState
import ru.valvonex.uikit.compose.alpha
import ru.valvonex.uikit.compose.isWideScreen
import ru.valvonex.uikit.compose.screenHeightDp
import ru.valvonex.uikit.compose.screenWidthDp
import ru.valvonex.uikit.compose.statusBarHeightDp
import ru.valvonex.uikit.compose.withAspectRatio

/**
 * Binds to SuperVpkQuizScreenPresenter through the base constructor; the presenter property below
 * casts the base-held instance back to that type.
 */
class SuperVpkQuizScreen
    : BaseComposeScreen(
    SuperVpkQuizScreenPresenter::class.java,
    false,
    2131104636
) {

    /** The bound presenter under its own type (the base holds it as [mPresenter]). */
    override val presenter: SuperVpkQuizScreenPresenter
        get() = mPresenter as SuperVpkQuizScreenPresenter


    @Composable
    override fun ScreenContent(provider: FlowProvider) {
        // The default SuperVpkQuizState() is the value until the flow first emits, so the first
        // frames render from a default-constructed state.
        val state = provider.ofType(SuperVpkQuizState::class.java).collectAsState(SuperVpkQuizState())
        Screen(state)
    }

    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    fun Screen(state: State<SuperVpkQuizState>) {
        val scope = rememberCoroutineScope()
        // Set to true when the sheet settles anywhere but Hidden, and to false when a move to
        // Hidden is confirmed.
        val isModalOpened = remember { mutableStateOf(false) }
        val density = LocalDensity.current
        // confirmValueChange accepts only Hidden and Expanded, so a drag can never settle the
        // sheet half open. Accepting Hidden also clears isModalOpened before the move happens.
        val modalBottomSheetState = rememberModalBottomSheetState(
            initialValue = ModalBottomSheetValue.Hidden,
            animationSpec = SpringSpec(
                stiffness = 300f,
                visibilityThreshold = 150f
            ),
            confirmValueChange = remember { { vpkSheetState: ModalBottomSheetValue ->
                when (vpkSheetState) {
                    ModalBottomSheetValue.Hidden -> {
                        isModalOpened.value = false
                        true
                    }
                    ModalBottomSheetValue.Expanded -> true
                    else -> false
                }
            } }
        )
        val screenWidth = screenWidthDp().value
        // Starts at the full screen width in dp. remember ignores later values of screenWidth, so
        // only the wide-screen onSizeChanged callback ever replaces it.
        val widthDpPx = remember { mutableStateOf(screenWidth) }
        // The page-count lambda reads the current state on each call, so the pager follows the
        // slides array. Null slides or a null array give 0 pages.
        val pagerState = rememberPagerState { state.value.slides?.array?.size ?: 0 }
        val canGoNextOrPrevious = remember { mutableStateOf(true) }
        val modalBottomSheetValue = modalBottomSheetState.currentValue

        // Restarts every time the settled sheet value changes. On first composition the value is
        // Hidden, so onSheetClosed runs once before the show() call below opens the sheet.
        LaunchedEffect(modalBottomSheetValue) {
            if (modalBottomSheetState.currentValue == ModalBottomSheetValue.Hidden) {
                presenter.onSheetClosed()
            } else {
                isModalOpened.value = true
                presenter.onSheetOpened()
            }
        }

        // On wide screens a full-size transparent Box catches taps around the story card. A
        // second, non-clickable Box above it centers the card.
        if (isWideScreen()) {
            // Tapping outside the story closes the screen
            Box(
                modifier = Modifier
                    .recomposeTrafficLight()
                    .fillMaxSize()
                    .background(color = Color.Transparent)
                    .clickable { fireEvent(ToolBarBackClickEvent()) }
            )

            Box(
                Modifier
                    .recomposeTrafficLight()
                    .fillMaxSize(),
                contentAlignment = Alignment.TopStart
            ) {
                // The card is capped at 512dp wide and shaped by withAspectRatio(0.5625f), which
                // is 9/16. zIndex(1f) draws it above its siblings.
                Box(
                    modifier = Modifier
                        .recomposeTrafficLight()
                        .padding(top = 16.dp, bottom = 16.dp)
                        .padding(horizontal = 32.dp)
                        .widthIn(max = 512.dp)
                        .withAspectRatio(0.5625f)
                        .onSizeChanged { size ->
                            widthDpPx.value = with(density) { size.width.toDp().value }
                        }
                        .align(alignment = Alignment.Center)
                        .zIndex(1f)
                ) {
                    StoryHolder(
                        state = state,
                        scope = scope,
                        pagerState = pagerState,
                        canGoNextOrPrevious = canGoNextOrPrevious,
                        widthDpPx = widthDpPx
                    )
                }
            }
        } else {
            // On narrow screens the story is the sheet content. The sheet background is
            // transparent because StoryHolder paints and clips its own top corners. Drag gestures
            // are switched off whenever canGoNextOrPrevious is false.
            ModalBottomSheetLayout(
                sheetContent = {
                    StoryHolder(
                        state = state,
                        scope = scope,
                        pagerState = pagerState,
                        canGoNextOrPrevious = canGoNextOrPrevious,
                        widthDpPx = widthDpPx
                    )
                },
                modifier = Modifier
                    .recomposeTrafficLight()
                    .padding(top = statusBarHeightDp().dp),
                sheetState = modalBottomSheetState,
                sheetGesturesEnabled = canGoNextOrPrevious.value,
                sheetShape = RoundedCornerShape(
                    topStart = 16.dp,
                    topEnd = 16.dp
                ),
                sheetElevation = 1.dp,
                sheetBackgroundColor = Color.Transparent,
                content = {
                    LaunchedEffect(modalBottomSheetState) {
                        // If the sheet ever settles at HalfExpanded, it is hidden rather than left
                        // half open.
                        snapshotFlow { modalBottomSheetState.currentValue }.collect {
                            if (it == ModalBottomSheetValue.HalfExpanded) {
                                // hide() suspends until its animation ends. Launching it in the
                                // outer scope keeps the collector free to receive further values
                                // meanwhile.
                                scope.launch {
                                    modalBottomSheetState.hide()
                                }
                            }
                        }
                    }
                }
            )
        }

        // Runs once after the first composition, so the sheet animates up from its initial Hidden
        // value when the screen appears.
        LaunchedEffect(Unit) {
            modalBottomSheetState.show()
        }
    }

    @OptIn(ExperimentalFoundationApi::class)
    @Composable
    fun StoryHolder(
        state: State<SuperVpkQuizState>,
        scope: CoroutineScope,
        pagerState: PagerState,
        canGoNextOrPrevious: MutableState<Boolean>,
        widthDpPx: MutableState<Float>,
    ) {
        Box(
            modifier = Modifier
                .recomposeTrafficLight()
                .fillMaxWidth(1f)
                .then(
                    if (!isWideScreen()) {
                        // Caps the sheet height 48dp below the screen height. For example, an
                        // 800dp screen gives a 752dp maximum.
                        Modifier.heightIn(max = (screenHeightDp() - 48.dp))
                    } else {
                        Modifier.fillMaxHeight()
                    }
                )
                .clip(shape = if (isWideScreen()) {
                    RoundedCornerShape(size = 16.dp)
                } else {
                    RoundedCornerShape(
                        topStart = 16.dp,
                        topEnd = 16.dp
                    )
                })
                .background(color = DsColor.suakin.color),
            contentAlignment = Alignment.TopStart
        ) {
            // An empty array stands in for missing slides, so the progress bar and pages below
            // simply render nothing.
            val slidesArray = state.value.slides?.array ?: arrayOf()

            // Segmented progress bar, one segment per slide
            if (slidesArray.size > 1) {
                Row(
                    modifier = Modifier
                        .recomposeTrafficLight()
                        .fillMaxWidth(fraction = 1f)
                        .padding(
                            start = 24.dp,
                            top = 24.dp,
                            end = if (isWideScreen()) 6.dp else 24.dp
                        )
                        .zIndex(1f)
                ) {
                    // Each segment is either full or empty. It is full for the current page and
                    // all earlier pages. With 4 slides on page 1, segments 0 and 1 are full and 2
                    // and 3 are empty. Equal weights give the segments equal shares of the row.
                    slidesArray.forEachIndexed { index, _ ->
                        LinearProgressIndicator(
                            modifier = Modifier
                                .recomposeTrafficLight()
                                .weight(weight = 2f)
                                .height(height = 2.dp),
                            progress = if (index > pagerState.currentPage) 0f else 1f,
                            color = Color.White,
                            backgroundColor = Color.White.alpha(0.32f),
                            strokeCap = StrokeCap.Round
                        )

                        // The last segment is found through pagerState.pageCount, which comes from
                        // the same slides array. A 6dp gap follows every other segment. After the
                        // last one, wide screens get a 12dp gap and the animation, which is why
                        // the row's end padding there is only 6dp.
                        if (pagerState.pageCount - 1 == index) {
                            if (isWideScreen()) {
                                Spacer(
                                    modifier = Modifier
                                        .recomposeTrafficLight()
                                        .width(width = 12.dp)
                                )

                                // The factory runs once per view instance. The animation then
                                // loops forever, and the -24dp offset lifts it into the row's top
                                // padding.
                                AndroidView(
                                    modifier = Modifier
                                        .recomposeTrafficLight()
                                        .offset(y = (-24).dp),
                                    factory = { context ->
                                        LottieAnimationView(context).apply {
                                            setAnimation(R.raw.lav_app_download)
                                            repeatCount = LottieDrawable.INFINITE
                                            playAnimation()
                                        }
                                    }
                                )
                            }
                        } else {
                            Spacer(
                                modifier = Modifier
                                    .recomposeTrafficLight()
                                    .width(width = 6.dp)
                            )
                        }
                    }
                }
            }

            // Providing null for LocalOverscrollConfiguration turns off the overscroll effect at
            // the pager's first and last pages.
            CompositionLocalProvider(
                LocalOverscrollConfiguration provides null
            ) {
                // Swiping between pages follows the same flag that enables sheet gestures.
                HorizontalPager(
                    state = pagerState,
                    modifier = Modifier
                        .recomposeTrafficLight()
                        .fillMaxWidth(1f),
                    userScrollEnabled = canGoNextOrPrevious.value
                ) { page ->
                    val slide = state.value.slides?.array?.getOrNull(page)
                    // getOrNull leaves a page blank when its index is past the current array. This
                    // can happen if the slides shrink while the pager still holds the old count.
                    if (slide != null) {
                        Story(
                            slide = slide,
                            scope = scope,
                            pagerState = pagerState,
                            index = page,
                            canGoNextOrPrevious = canGoNextOrPrevious,
                            widthDpPx = widthDpPx
                        )
                    }
                }
            }
        }
    }

    // Fills the pager page with the slide's layout, clipped to rounded corners only on wide
    // screens. On narrow screens StoryHolder's clip already shapes the top corners.
    @Composable
    fun Story(
        slide: VpkSlide,
        scope: CoroutineScope,
        pagerState: PagerState,
        index: Int,
        canGoNextOrPrevious: MutableState<Boolean>,
        widthDpPx: MutableState<Float>,
    ) {
        ConstraintLayout(
            modifier = Modifier
                .recomposeTrafficLight()
                .fillMaxSize()
                .then(
                    if (isWideScreen()) {
                        Modifier.clip(shape = RoundedCornerShape(size = 16.dp))
                    } else {
                        Modifier
                    }
                )
                .background(color = DsColor.suakin.color)
                .testTag(baseFormatTestTag("Story"))
        ) {
            // Linking all four edges to the parent with fillToConstraints makes the content box
            // take exactly the layout's full size.
            val content = createRef()
            Box(
                modifier = Modifier
                    .constrainAs(content) {
                        start.linkTo(parent.start)
                        top.linkTo(parent.top)
                        end.linkTo(parent.end)
                        bottom.linkTo(parent.bottom)
                        width = Dimension.fillToConstraints
                        height = Dimension.fillToConstraints
                    }
            )
        }
    }
}

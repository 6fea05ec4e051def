/*
 * Renders a Compose onboarding screen where the user picks stickers from a grid, then shows a
 * short success animation built from the chosen stickers. ScreenContent collects the screen state
 * and the start/stop state from the provider and hands them to Screen, which shows the success
 * animation if showSuccessAnimation is set and the sticker chooser otherwise. The chooser sizes
 * alternating rows (even rows hold N stickers, odd rows N + 1) from the screen width. It splits
 * the flat sticker array into those rows with createItemsMatrix, and getItemIndex maps a row and
 * column back to a flat index for click, visibility and test-tag use. User actions and the end of
 * the success timeline reach the presenter only as OnboardingNewScreenEvents passed to fireEvent.
 */
package ru.valvonex.client.screensimpl.onboardingnew

import ru.valvonex.client.R

import android.os.Build
import androidx.compose.animation.core.animateValueAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition
import kotlinx.coroutines.delay
import ru.valvonex.client.arch.screen.BaseComposeScreen
import ru.valvonex.client.arch.screen.baseFormatTestTag
import ru.valvonex.client.arch.state.OnStartStopScreenState
import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.composeutils.SubscribeToVisibleItems
import ru.valvonex.client.screensimpl.onboardingnew.event.OnboardingNewScreenEvents
import ru.valvonex.compose.debug.recomposeTrafficLight
import ru.valvonex.constants.AppConfiguration
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.grid.DsGridTypes
import ru.valvonex.dskt.generated.organism.DsButton
import ru.valvonex.dskt.generated.organism.DsInfoBlock
import ru.valvonex.dskt.generated.organism.DsSimpleControlButton
import ru.valvonex.dskt.generated.organism.DsStub
import ru.valvonex.dskt.generated.solea.SoleaTypedItem
import ru.valvonex.models.screen.state.onboarding.OnboardingNewState
import ru.valvonex.models.screen.state.onboarding.StickerState
import ru.valvonex.uikit.compose.BlurStyle
import ru.valvonex.uikit.compose.ImmutableArray
import ru.valvonex.uikit.compose.bgBlurAbove
import ru.valvonex.uikit.compose.conditional
import ru.valvonex.uikit.compose.drawColumnGradient
import ru.valvonex.uikit.compose.isTabletMode
import ru.valvonex.uikit.compose.onVisibilityChanged
import ru.valvonex.uikit.compose.rememberBlurState
import ru.valvonex.uikit.compose.rememberImageFetcherPainter
import ru.valvonex.uikit.compose.screenWidthDp
import ru.valvonex.uikit.compose.statusBarHeightDp
import ru.valvonex.uikit.compose.ds.DsKitButton
import ru.valvonex.uikit.compose.ds.DsKitInfoBlock
import ru.valvonex.uikit.compose.ds.DsKitSelectImage
import ru.valvonex.uikit.compose.ds.DsKitStub
import ru.valvonex.uikit.compose.ds.simplecontrolbutton.DsKitSimpleControlButton
import javax.inject.Inject
import kotlin.math.ceil

/**
 * Screen bound to OnboardingNewScreenPresenter through the base class; every composable here reads
 * state passed in and reports actions through fireEvent rather than calling the presenter
 * directly.
 */
class OnboardingNewScreen @Inject constructor() : BaseComposeScreen(
    presenterClass = OnboardingNewScreenPresenter::class.java,
) {

    /** The bound presenter under its own type (the base holds it as [mPresenter]). */
    override val presenter: OnboardingNewScreenPresenter
        get() = mPresenter as OnboardingNewScreenPresenter


    /**
     * Until the first real state arrives, the initial value gives 27 empty StickerState
     * placeholders with isLoading set, so the grid shows stubs, the header shows stub bars and the
     * bottom button stays hidden.
     */
    @Composable
    override fun ScreenContent(provider: BaseComposeScreen.FlowProvider) {
        val uiState = provider.ofType(OnboardingNewState::class.java).collectAsState(
            initial = OnboardingNewState().apply {
                items = Array(27) { StickerState() }
                isLoading = true
            }
        )

        // This state is passed down as the start state of SubscribeToVisibleItems in
        // ChooseStickers.
        val screenAnimationState = provider.ofType(OnStartStopScreenState::class.java).collectAsState(
            initial = OnStartStopScreenState(0, 0)
        )

        Screen(
            uiState = uiState,
            stateFlow = screenAnimationState,
        )
    }

    /**
     * Receives State holders rather than values, so each child reads .value itself when it
     * composes.
     */
    @Composable
    fun Screen(
        uiState: State<OnboardingNewState>,
        stateFlow: State<OnStartStopScreenState>,
    ) {
        // The grid's offset serves as the horizontal screen padding for both branches.
        val uiGrid = DsGridTypes.EVEN_GRID.getGrid()
        Box(
            modifier = Modifier
                .recomposeTrafficLight()
                .fillMaxSize()
                .padding(top = statusBarHeightDp().dp)
                .background(Color.Black)
        ) {
            // Only the chooser gets this full-size modifier; the success animation is centred
            // instead.
            val container = Modifier
                .fillMaxSize()

            if (uiState.value.showSuccessAnimation) {
                SuccessAnimation(
                    items = ImmutableArray(uiState.value.items),
                    title = uiState.value.title,
                    screenPadding = uiGrid.offset,
                    modifier = Modifier
                        .recomposeTrafficLight()
                        .align(Alignment.Center),
                )
            } else {
                ChooseStickers(
                    uiState = uiState,
                    stateFlow = stateFlow,
                    screenPadding = uiGrid.offset,
                    modifier = Modifier
                        .recomposeTrafficLight()
                        .then(container)
                )
            }
        }
    }

    /**
     * A BoxScope extension so the header, close button and bottom button can align inside Screen's
     * Box. The sticker grid sits at zIndex 1 under those overlays at zIndex 2, and contentPaddings
     * keeps its first and last rows clear of them.
     */
    @Composable
    fun BoxScope.ChooseStickers(
        uiState: State<OnboardingNewState>,
        stateFlow: State<OnStartStopScreenState>,
        screenPadding: Dp,
        modifier: Modifier,
    ) {
        // Used only to turn topGradientDpHeight into pixels for drawColumnGradient.
        val density = LocalDensity.current
        val screenWidthDp: Dp = screenWidthDp()
        // One list state is shared by the grid, the visible-rows subscription and the gradient,
        // which reads canScrollBackward and canScrollForward from it.
        val lazyListState = rememberLazyListState()
        // Stays false while loading, because onVisibilityChanged is only attached once loading
        // ends; it gates the visible-rows subscription.
        val itemVisibilityState = remember { mutableStateOf<Boolean>(false) }

        val topGradientDpHeight = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) 180.dp else 194.dp

        val screenButtonSize = DsButton.Size.Kabal
        val bottomArrowHeight = 32.dp
        val topBarSize = 60.dp
        val bottomButtonOffset = 24.dp
        // Both gradients are remembered with no key, so they are built once per composition of
        // this screen.
        val topGradient = remember {
            Brush.horizontalGradient(
                0.0f to Color(0x00FF012B),
                0.36f to Color(0x4DFF048C),
                0.58f to Color(0x4DF30EC5),
                0.79f to Color(0x400427FF),
                1.0f to Color(0x00FF0C0C),
            )
        }

        val bottomGradient = remember {
            Brush.horizontalGradient(
                0.0f to Color(0x00FF6B00),
                0.36f to Color(0x4DF0FF00),
                0.58f to Color(0x4D13FF65),
                0.79f to Color(0x4000CEFF),
                1.0f to Color(0x00800AFF),
            )
        }

        // Recomputed only when the screen width changes. For example, at 360dp with a 16dp padding
        // there are 2 columns, the container is 328dp, even items are 164dp and odd items are
        // 328/3 ≈ 109.3dp.
        val params = remember(screenWidthDp) {
            // Width breakpoints pick the even-row column count: below 600dp gives 2, below 880dp
            // gives 3, below 1160dp gives 4, otherwise 5.
            val columnsCount = when {
                screenWidthDp < 600.dp -> 2
                screenWidthDp < 880.dp -> 3
                screenWidthDp < 1160.dp -> 4
                else -> 5
            }

            val evenRowColumnCount = columnsCount
            val evenRowSpacing = 12.dp
            // Odd rows always hold one sticker more than even rows.
            val oddRowColumnCount = evenRowColumnCount + 1

            // Container width is the screen width minus the padding on both sides.
            val containerWidth = screenWidthDp - screenPadding * 2

            // On wide screens the even row keeps a gap around every item
            val evenRowItemWidth = if (screenWidthDp >= 600.dp) {
                (containerWidth - evenRowSpacing * oddRowColumnCount) / evenRowColumnCount
            } else {
                // Narrow screens split the container evenly with no gaps. On wide screens, for a
                // 700dp width and a 24dp padding, even items are (652 − 12 × 4) / 3 ≈ 201.3dp,
                // leaving four 12dp gaps.
                containerWidth / evenRowColumnCount
            }
            // The odd row never reserves spacing; its items exactly fill the container width.
            val oddRowItemWidth = containerWidth / oddRowColumnCount.toFloat()

            // SpaceEvenly spreads the reserved width as equal gaps before, between and after the
            // even-row items, which matches the one-more-gap-than-items reservation above.
            val evenRowItemArrangement = if (screenWidthDp >= 600.dp) {
                Arrangement.SpaceEvenly
            } else {
                Arrangement.Center
            }
            val oddRowItemArrangement = Arrangement.Center

            OnboardingGridParams(
                evenRowParams = OnboardingRowParams(
                    itemsCount = evenRowColumnCount,
                    itemSize = evenRowItemWidth,
                    arrangement = evenRowItemArrangement,
                ),
                oddRowParams = OnboardingRowParams(
                    itemsCount = oddRowColumnCount,
                    itemSize = oddRowItemWidth,
                    arrangement = oddRowItemArrangement,
                ),
            )
        }
        // Rebuilt when params change or a different items array instance arrives; array keys
        // compare by reference, so changing an element in place does not rebuild.
        val imagesPerRow = remember(params, uiState.value.items) { createItemsMatrix(uiState.value.items, params.evenRowParams.itemsCount, params.oddRowParams.itemsCount) }

        // For each visible row index, the row's first flat index and the next row's first flat
        // index, capped at the item count, are sent as a VisibleStickers range. With 2 and 3
        // columns, row 3 gives (1+1)×2 + 1×3 = 7 and row 4 gives 10, so the event is
        // VisibleStickers(7, 10).
        SubscribeToVisibleItems(
            isVisible = itemVisibilityState.value,
            lazyListState = lazyListState,
            rowPos = 0,
            startState = stateFlow,
        ) { visibleRows ->
            visibleRows.forEach { index ->
                val itemIndex = getItemIndex(params.evenRowParams.itemsCount, params.oddRowParams.itemsCount, index, 0)

                // Skips rows that start past the end, such as the trailing empty row
                // createItemsMatrix can append.
                if (itemIndex < uiState.value.items.size) {
                    val nextRowIndex = getItemIndex(params.evenRowParams.itemsCount, params.oddRowParams.itemsCount, index + 1, 0)
                    fireEvent(OnboardingNewScreenEvents.VisibleStickers(itemIndex, minOf(nextRowIndex, uiState.value.items.size)))
                }
            }
        }

        // Header
        Box(
            modifier = Modifier
                .recomposeTrafficLight()
                .align(Alignment.TopCenter)
                .fillMaxWidth()
                .padding(top = bottomArrowHeight)
                .padding(horizontal = screenPadding)
                .heightIn(min = topBarSize)
                .zIndex(2f),
        ) {
            // Shows placeholder bars until loading ends; a null subtitle becomes an empty string.
            InfoBlockWithStub(
                title = uiState.value.title,
                subtitle = uiState.value.subtitle.orEmpty(),
                isLoading = uiState.value.isLoading,
                modifier = Modifier
                    .recomposeTrafficLight()
                    .align(Alignment.Center)
                    .fillMaxWidth()
            )

        }

        // Pinned top-right above the grid; a tap only fires CloseClick.
        DsKitSimpleControlButton(
            iconName = SoleaTypedItem.close_16,
            styleIn = DsSimpleControlButton.Style.Mox,
            sizeIn = DsSimpleControlButton.Size.Quill,
            testTag = baseFormatTestTag("OnbordingCloseSimpleControlButton"),
            modifier = Modifier
                .recomposeTrafficLight()
                .align(Alignment.TopEnd)
                .zIndex(2F),
            onClick = {
                fireEvent(OnboardingNewScreenEvents.CloseClick)
            }
        )

        // Top padding is 60 + 32 + 20 = 112dp, which clears the header; bottom padding is the
        // button offset, the button height and 16dp, which clears the bottom button. Rows can
        // therefore scroll under both overlays while still reaching full view.
        val contentPaddings = PaddingValues(
            start = screenPadding,
            end = screenPadding,
            top = topBarSize + bottomArrowHeight + 20.dp,
            bottom = bottomButtonOffset + screenButtonSize.height + 16.dp,
        )
        // Loading state drives the modifier chain, scroll enabling and the bottom button together.
        val isLoading = uiState.value.isLoading
        ChooseStickersGrid(
            params = params,
            items = imagesPerRow,
            modifier = modifier.zIndex(1F).then(
                if (isLoading) {
                    // While loading, no gradient is drawn and no visibility callback is attached,
                    // so itemVisibilityState keeps its previous value.
                    with(Modifier) { recomposeTrafficLight() }
                } else {
                    with(Modifier) {
                        // The scroll flags are read on each recomposition, so the edge gradients
                        // can follow whether content remains above or below.
                        recomposeTrafficLight()
                            .drawColumnGradient(
                                density.run { topGradientDpHeight.toPx() },
                                lazyListState.canScrollBackward,
                                lazyListState.canScrollForward,
                                topGradient = topGradient,
                                bottomGradient = bottomGradient,
                            )
                            .onVisibilityChanged { out ->
                                itemVisibilityState.value = out
                            }
                    }
                }
            ),
            lazyState = lazyListState,
            isLoading = isLoading,
            contentPadding = contentPaddings,
        )

        // The button appears only after loading, shows selectedCount as its counter and is
        // disabled while isButtonDisabled is set.
        if (!isLoading) {
            DsKitButton(
                testTag = baseFormatTestTag("OnboardingButton"),
                modifier = Modifier
                    .recomposeTrafficLight()
                    .fillMaxWidth(if (isTabletMode()) 0.7f else 1f)
                    .align(Alignment.BottomCenter)
                    .padding(horizontal = screenPadding)
                    .padding(bottom = bottomButtonOffset)
                    .zIndex(2F),
                title = AnnotatedString(uiState.value.buttonText),
                counter = uiState.value.selectedCount.toString(),
                style = DsButton.Style.Kioshi,
                align = DsButton.TextAlign.Center,
                enabled = !uiState.value.isButtonDisabled,
                size = screenButtonSize,
                onClick = {
                    fireEvent(OnboardingNewScreenEvents.ButtonClick)
                }
            )
        }
    }

    /**
     * Renders one FlowRow per matrix row in a LazyColumn. Row parity selects the even or odd
     * params, matching createItemsMatrix, which starts with the even length at row 0. Each sticker
     * gets its flat index from getItemIndex for its test tag and click event.
     */
    @OptIn(ExperimentalLayoutApi::class)
    @Composable
    fun ChooseStickersGrid(
        params: OnboardingGridParams,
        items: ImmutableArray<ImmutableArray<StickerState>>,
        modifier: Modifier,
        lazyState: LazyListState,
        isLoading: Boolean,
        contentPadding: PaddingValues,
    ) {
        val isTabletMode = isTabletMode()

        // True only when the content exceeds the viewport in some direction.
        val replaceVisibleArrows = lazyState.canScrollBackward || lazyState.canScrollForward

        val itemSpacing = if (isTabletMode) 12.dp else 8.dp

        LazyColumn(
            state = lazyState,
            modifier = modifier,
            contentPadding = contentPadding,
            verticalArrangement = Arrangement.spacedBy(itemSpacing),
            horizontalAlignment = Alignment.CenterHorizontally,
            userScrollEnabled = !isLoading && replaceVisibleArrows,
        ) {
            // The row position itself is the item key.
            items(count = items.size, key = { it }) { index ->
                val item = items.array[index]
                val rowParams = if (index % 2 == 0) params.evenRowParams else params.oddRowParams

                // maxItemsInEachRow stops a row from wrapping past its column count; each child
                // gets its width from rowParams.itemSize.
                FlowRow(
                    verticalArrangement = Arrangement.Center,
                    horizontalArrangement = rowParams.arrangement,
                    maxItemsInEachRow = rowParams.itemsCount,
                    modifier = Modifier
                        .recomposeTrafficLight(),
                ) {
                    item.array.forEachIndexed { imageIndex, image ->
                        StickerWithStub(
                            item = image,
                            index = index,
                            count = getItemIndex(
                                evenRowItemCount = params.evenRowParams.itemsCount,
                                oddRowItemCount = params.oddRowParams.itemsCount,
                                rowIndex = index,
                                colIndex = imageIndex,
                            ),
                            modifier = Modifier.width(rowParams.itemSize),
                        )
                    }
                }
            }
        }
    }


    /**
     * While loading, draws two stub bars whose heights equal the title and subtitle line heights
     * of the chosen info block size, or 0 when that typography is absent. Otherwise it draws the
     * real info block at the same size.
     */
    @Composable
    fun InfoBlockWithStub(
        title: String,
        subtitle: String,
        isLoading: Boolean,
        modifier: Modifier
    ) {
        val isTabletMode = isTabletMode()
        // Tablets use the Limbo size and other devices use Ghost; the stubs follow the same choice
        // so their heights match.
        val infoBlockSize: DsInfoBlock.Size.BaseSize = if (isTabletMode) DsInfoBlock.Size.Limbo else DsInfoBlock.Size.Ghost
        if (isLoading) {
            Column(
                modifier = modifier,
                verticalArrangement = Arrangement.spacedBy(10.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                DsKitStub(
                    testTag = baseFormatTestTag("TitleStub"),
                    modifier = Modifier
                        .recomposeTrafficLight()
                        .height((infoBlockSize.titleTypo?.lineHeight ?: 0).dp)
                        .fillMaxWidth(),
                    roundingMode = DsStub.RoundingMode.Iros,
                )

                DsKitStub(
                    testTag = baseFormatTestTag("SubtitleStub"),
                    modifier = Modifier
                        .recomposeTrafficLight()
                        .height((infoBlockSize.subtitleTypo?.lineHeight ?: 0).dp)
                        .fillMaxWidth(0.8f),
                    roundingMode = DsStub.RoundingMode.Ardal,
                )
            }
        } else {
            DsKitInfoBlock(
                testTag = baseFormatTestTag("OnboardingInfoBlock"),
                size = infoBlockSize,
                align = DsInfoBlock.Align.Dawn,
                title = title,
                text = subtitle,
                modifier = modifier,
            )
        }
    }

    /**
     * The lottieResId argument is a duration in milliseconds (SuccessGridWithContent passes
     * totalDuration), and it sets how many times the bc_loader animation repeats.
     */
    @Composable
    fun Loader(
        lottieResId: Long,
        modifier: Modifier
    ) {
        val composition = rememberLottieComposition(spec = LottieCompositionSpec.RawRes(R.raw.bc_loader))
        // Falls back to 1.0 before the composition loads; the composition is null then, so nothing
        // plays until a recomposition brings the real duration.
        val duration = composition.value?.duration ?: 1.0f
        // Total time divided by one loop's length, rounded up. For example, 3000 / 1200 = 2.5,
        // which becomes 3 iterations.
        val normalizedLottieSpeed = ceil(lottieResId / duration).toFloat()
        LottieAnimation(
            composition = composition.value,
            isPlaying = true,
            iterations = normalizedLottieSpeed.toInt(),
            modifier = modifier
        )
    }

    /**
     * Picks a preset timeline for the item count. When the SUBSCRIPTION_ONBOARDING_ANIMATION
     * restriction is on, it plays per-sticker animations; otherwise it shows static stickers with
     * a loader. Both paths fire EndAnimation once totalDuration milliseconds have passed.
     */
    @Composable
    fun SuccessAnimation(
        items: ImmutableArray<StickerState>,
        title: String?,
        screenPadding: Dp,
        modifier: Modifier,
    ) {
        // Remembered with no key, so the preset is chosen once; any count other than 3 or 4 uses
        // the fifth preset.
        val stickersParams: List<StickerAnimation.StickerParams> = remember {
            when (items.size) {
                3 -> StickerAnimation.threeStickersParams
                4 -> StickerAnimation.fourthStickersParams
                else -> StickerAnimation.fifthStickersParams
            }
        }

        val totalDuration = remember {
            // The end of the latest dismiss. For example, dismisses at 1000 + 400 and 1200 + 300
            // give 1500.
            stickersParams.maxOf { it.dismissParams.startTime + it.dismissParams.duration }
        }

        if (AppConfiguration.Restrictions.Qualitative.QualitativeRestriction.SUBSCRIPTION_ONBOARDING_ANIMATION.isOn) {
            // Each sticker starts with its idle state paired with its appear params, so the first
            // animation toward idle uses appear timing.
            val stickersParamsState = remember {
                mutableStateListOf<Pair<StickerAnimation.StickerAnimationStateParams, StickerAnimation.StickerAnimationParams>>().apply {
                    stickersParams.forEach {
                        add(Pair(it.idleState, it.appearParams))
                    }
                }
            }

            // Holds the schedule time already waited inside the effect, so each delay is only the
            // gap since the previous dismiss.
            var currentTimePos = remember { 0L }
            // The start time of the latest dismiss; the tail delay runs from here to
            // totalDuration.
            val maxTimePos = remember { stickersParams.maxOf { it.dismissParams.startTime } }

            // Runs once per composition. Sorting by start time keeps the delays non-negative:
            // starts at 800, 1000 and 1400 give delays of 800, 200 and 400. The original index is
            // kept to update the right sticker.
            LaunchedEffect(Unit) {
                // Switches each sticker to its dismiss animation when its start time comes
                stickersParams.withIndex()
                    .sortedBy { it.value.dismissParams.startTime }
                    .forEach { (index, params) ->
                        delay(params.dismissParams.startTime - currentTimePos)
                        currentTimePos = params.dismissParams.startTime
                        stickersParamsState[index] = Pair(params.idleState, params.dismissParams)
                    }
                // Waits out the rest of the timeline, for example 1500 − 1200 = 300, so
                // EndAnimation fires at totalDuration.
                delay(totalDuration - maxTimePos)
                fireEvent(OnboardingNewScreenEvents.EndAnimation)
            }

            // The lambda reads stickersParamsState by index, so replacing an entry recomposes only
            // that sticker.
            SuccessGridWithContent(
                items = items,
                title = title,
                screenPadding = screenPadding,
                modifier = modifier,
                stickers = { index, itemSize ->
                    val (stickerState, animationParams) = stickersParamsState[index]

                    StickerWithAnimation(
                        url = items.array[index].url,
                        stickerState = stickerState,
                        animationParams = animationParams,
                        modifier = Modifier.size(itemSize),
                    )
                }
            )
        } else {
            // Without the animation flag, it waits the whole timeline at once; animationProgress
            // makes the grid show the loader for the same span.
            LaunchedEffect(Unit) {
                delay(totalDuration)
                fireEvent(OnboardingNewScreenEvents.EndAnimation)
            }
            // Here the stickers use the chooser's stub-and-image view, with count equal to the
            // flat index.
            SuccessGridWithContent(
                items = items,
                title = title,
                screenPadding = screenPadding,
                modifier = modifier,
                animationProgress = totalDuration,
                stickers = { index, itemSize ->
                    StickerWithStub(
                        item = items.array[index],
                        index = index,
                        count = index,
                        modifier = Modifier.size(itemSize)
                    )
                },
            )
        }
    }

    /**
     * Lays out the success stickers in rows of 2 and 1 or 1 and 2 items, under a glow and blur
     * disc, followed by the title and an optional loader. The caller's stickers lambda draws each
     * sticker from its flat index and size.
     */
    @Composable
    fun SuccessGridWithContent(
        items: ImmutableArray<StickerState>,
        title: String?,
        screenPadding: Dp,
        modifier: Modifier,
        animationProgress: Long? = null,
        stickers: @Composable (Int, Dp) -> Unit
    ) {
        // isWideScreen is taken from the real width before the clamp: widths of 880dp or more
        // become 460dp, widths from 600dp to 880dp become 520dp, and narrower widths stay
        // unchanged.
        var screenWidthDp = screenWidthDp()
        val isWideScreen = screenWidthDp >= 600.dp
        if (screenWidthDp >= 880.dp) {
            screenWidthDp = 460.dp
        } else if (screenWidthDp >= 600.dp) {
            screenWidthDp = 520.dp
        }

        // The glow and blur disc is larger on wide screens; the style is remembered once with this
        // radius.
        val blurRadius = if (isWideScreen) 490.dp else 300.dp
        val state = rememberBlurState()
        val style = remember { BlurStyle(Color.Transparent, DsColor.madrid.color, blurRadius, 0.72f) }

        // Keyed on the clamped width. With 3 items at 360dp and a 16dp padding, rows hold 2 then 1
        // item, rowGap is 0 and the size is (360 − 32) / 2 = 164dp. With 4 items, rows hold 1, 2
        // and 1 item and the size is (360 − 32 − 24) / 2 = 152dp.
        val params: OnboardingSuccessGridParams = remember(screenWidthDp) {
            val rowGap = if (items.size == 3) 0.dp else 24.dp
            val evenRowItemsCount = if (items.size == 4) 1 else 2
            val oddRowItemsCount = if (items.size == 4) 2 else 1
            val columnGap = if (items.size == 3) 36.dp else 0.dp

            // Sized so two stickers plus one rowGap fill the padded width.
            val itemSize = (screenWidthDp - screenPadding * 2 - rowGap) / 2

            OnboardingSuccessGridParams(
                evenRowItemsCount = evenRowItemsCount,
                oddRowItemsCount = oddRowItemsCount,
                columnGap = columnGap,
                rowGap = rowGap,
                itemSize = itemSize,
            )
        }

        // As in the chooser, a row ending exactly at the last item is followed by an empty row.
        val imagesPerRow = remember(items, params) { createItemsMatrix(items.array, params.evenRowItemsCount, params.oddRowItemsCount) }

        Box(
            modifier = modifier.fillMaxSize()
        ) {
            // A square twice the radius, centred at the top and shifted up by the radius, so only
            // its lower half shows. Two radial gradients are stacked on it at zIndex 1.
            Box(
                modifier = Modifier
                    .recomposeTrafficLight()
                    .align(Alignment.TopCenter)
                    .requiredSize(blurRadius * 2)
                    .offset(y = -blurRadius)
                    .background(
                        brush = Brush.radialGradient(
                            0f to DsColor.madrid.color.copy(alpha = 0.24f),
                            1f to Color.Transparent,
                        ),
                    )
                    .background(brush = Brush.radialGradient(
                        0f to Color.Transparent,
                        0.4f to DsColor.york.color.copy(alpha = 0.1f),
                        1f to Color.Transparent,
                    ))
                    .zIndex(1f)
            )

            // Same square and offset as the glow, with bgBlurAbove applied at zIndex 2.
            Box(modifier = Modifier
                .recomposeTrafficLight()
                .align(Alignment.TopCenter)
                .requiredSize(blurRadius * 2)
                .offset(y = -blurRadius)
                .bgBlurAbove(state, style)
                .zIndex(2f)
            )

            // Content sits at zIndex 3 above the glow and blur, centred vertically with 24dp
            // between the sticker block, the title and the loader.
            Column(
                modifier = Modifier
                    .recomposeTrafficLight()
                    .fillMaxHeight()
                    .padding(horizontal = screenPadding)
                    .align(Alignment.Center)
                    .zIndex(3f),
                verticalArrangement = Arrangement.spacedBy(space = 24.dp, alignment = Alignment.CenterVertically),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // In the Row below, rowGap is the horizontal space between stickers and columnGap
                // is the vertical space between rows.
                Column(
                    modifier = Modifier
                        .recomposeTrafficLight()
                        .width(screenWidthDp),
                    horizontalAlignment = Alignment.CenterHorizontally,
                    verticalArrangement = Arrangement.spacedBy(params.columnGap),
                ) {
                    imagesPerRow.array.forEachIndexed { rowIndex, stickersRow ->
                        Row(
                            horizontalArrangement = Arrangement.spacedBy(params.rowGap),
                            verticalAlignment = Alignment.CenterVertically,
                            modifier = Modifier
                                .recomposeTrafficLight()
                        ) {
                            // Only the position matters here: the flat index comes from
                            // getItemIndex and the lambda looks the sticker up itself. With 4
                            // items, row 2 column 0 gives 1×1 + 1×2 + 0 = 3.
                            stickersRow.array.forEachIndexed { itemIndex, _ ->
                                stickers(
                                    getItemIndex(params.evenRowItemsCount, params.oddRowItemsCount, rowIndex, itemIndex),
                                    params.itemSize,
                                )
                            }
                        }
                    }
                }

                DsKitInfoBlock(
                    testTag = baseFormatTestTag("OnboardingInfoBlock"),
                    modifier = Modifier
                        .recomposeTrafficLight()
                        .fillMaxWidth(),
                    title = title,
                    size = if (isTabletMode()) DsInfoBlock.Size.Limbo else DsInfoBlock.Size.Ghost,
                    align = DsInfoBlock.Align.Dawn,
                )

                // Only the branch without the animation flag passes animationProgress, so only it
                // shows the loader.
                if (animationProgress != null) {
                    Loader(lottieResId = animationProgress, modifier = Modifier
                        .recomposeTrafficLight()
                        .size(48.dp))
                }
            }
        }
    }

    /**
     * Animates one sticker toward stickerState, using the duration and easing from animationParams
     * for both the combined state and its offset. Offsets are truncated to whole dp. A null alpha
     * or scale becomes 0, and blur is applied only while the animated blur is non-null.
     */
    @Composable
    fun StickerWithAnimation(
        url: String,
        stickerState: StickerAnimation.StickerAnimationStateParams,
        animationParams: StickerAnimation.StickerAnimationParams,
        modifier: Modifier,
    ) {
        val rsBlur = rememberBlurState()
        val animateValue = animateValueAsState(
            targetValue = stickerState,
            typeConverter = StickerAnimation.paramsTwoWayConverter,
            animationSpec = tween(
                durationMillis = animationParams.duration,
                easing = animationParams.easing,
            ),
        )

        val animatedPosition = animateValueAsState(
            targetValue = stickerState.offset,
            typeConverter = StickerAnimation.offsetTwoWayConverter,
            animationSpec = tween(
                durationMillis = animationParams.duration,
                easing = animationParams.easing,
            ),
        )

        Box(
            modifier = modifier
                .offset(
                    x = animatedPosition.value.first.toInt().dp,
                    y = animatedPosition.value.second.toInt().dp
                )
                .graphicsLayer {
                    alpha = animateValue.value.alpha ?: 0f
                    scaleX = animateValue.value.scale ?: 0f
                    scaleY = animateValue.value.scale ?: 0f
                }.conditional(
                    animateValue.value.blur != null,
                    {
                        // The animated blur value becomes the radius of a fresh BlurStyle on each
                        // recomposition.
                        animateValue.value.blur?.let { bgBlurAbove(rsBlur, BlurStyle(blurRadius = it.dp)) } ?: this
                    },
                    null
                )
        ) {
            DsKitSelectImage(
                url,
                false,
                baseFormatTestTag("OnboardingAnimationStrongSelectImage"),
            )
        }
    }

    /**
     * Shows a square stub until the image painter reports loaded, then the selectable image. count
     * is used both in the test tag and in the StickerClick event, so it must be the sticker's flat
     * index.
     */
    @Composable
    fun StickerWithStub(
        item: StickerState,
        index: Int,
        count: Int,
        modifier: Modifier,
    ) {
        val isTabletMode = isTabletMode()
        val selectImagePainter = rememberImageFetcherPainter(item.url, 1f)

        Box(
            modifier = modifier
        ) {
            if (selectImagePainter.isLoaded) {
                DsKitSelectImage(
                    item.url,
                    item.isSelected,
                    baseFormatTestTag("OnboardingChooseSelectImage_$count"),
                    Modifier
                        .recomposeTrafficLight()
                        .then(Modifier.fillMaxSize()),
                    selectImagePainter,
                    onClick = {
                        fireEvent(OnboardingNewScreenEvents.StickerClick(count))
                    },
                )
            } else {
                DsKitStub(
                    testTag = "SelectImageStub",
                    modifier = Modifier
                        .recomposeTrafficLight()
                        .then(Modifier.fillMaxSize())
                        .padding(if (isTabletMode && index % 2 != 1) 0.dp else 8.dp),
                    style = DsStub.Style.Rodi,
                    ratio = 1f,
                    roundingMode = DsStub.RoundingMode.Tile,
                )
            }
        }
    }

    /**
     * Used as a remember key for the row matrix; as a data class it compares by value.
     */
    data class OnboardingGridParams(
        val evenRowParams: OnboardingRowParams,
        val oddRowParams: OnboardingRowParams,
    )

    data class OnboardingRowParams(
        val itemsCount: Int,
        val itemSize: Dp,
        val arrangement: Arrangement.Horizontal,
    )

    data class OnboardingSuccessGridParams(
        val evenRowItemsCount: Int,
        val oddRowItemsCount: Int,
        val columnGap: Dp,
        val rowGap: Dp,
        val itemSize: Dp,
    )

    /**
     * Shared by the chooser and the success grid; both rely on row 0 using the even length.
     */
    companion object {
        /**
         * Gives the flat index of a cell. With 2 and 3 items per row, row 3 column 1 has two even
         * rows and one odd row before it, so the result is 2×2 + 1×3 + 1 = 8. colIndex is not
         * checked against the row length.
         */
        fun getItemIndex(
            evenRowItemCount: Int,
            oddRowItemCount: Int,
            rowIndex: Int,
            colIndex: Int,
        ): Int {
            // Rows alternate: even rows have [evenRowItemCount] items, odd rows have [oddRowItemCount].
            // Pairs of (even, odd) rows consume (evenRowItemCount + oddRowItemCount) items.
            val completePairCount = rowIndex / 2
            // 0 for even rows, 1 for odd rows
            val isCurrentRowOdd = rowIndex % 2
            // The number of even rows before this one.
            val rowLengthForIndexOffset = completePairCount + isCurrentRowOdd
            return rowLengthForIndexOffset * evenRowItemCount + completePairCount * oddRowItemCount + colIndex
        }

        // Splits items into rows that alternate between baseRowLength and oddRowLength items
        fun createItemsMatrix(items: Array<StickerState>, baseRowLength: Int, oddRowLength: Int): ImmutableArray<ImmutableArray<StickerState>> {
            // The start index of the next row; it can pass items.size on the last, partial row.
            var index = 0
            var rowIndex = 0

            val rows = buildList {
                // Because the test uses <=, a row ending exactly at items.size is followed by one
                // empty row. For example, 5 items with lengths 2 and 3 give [0,1], [2,3,4] and [].
                // An empty array gives one empty row. Both lengths must be positive, or the index
                // never advances.
                while (index <= items.size) {
                    // Row 0 uses baseRowLength, which matches the parity rule in getItemIndex.
                    val currentRowLength = if (rowIndex % 2 == 0) baseRowLength else oddRowLength
                    val nextIndex = index + currentRowLength
                    // Capping the end at items.size keeps copyOfRange in bounds for a short final
                    // row.
                    val row = items.copyOfRange(index, minOf(nextIndex, items.size))

                    this@buildList.add(ImmutableArray(row))

                    // Advancing by the full row length, not the copied length, is what ends the
                    // loop after a partial row.
                    index = nextIndex
                    rowIndex++
                }
            }

            // Each row is its own array copy wrapped in ImmutableArray, as is the outer list.
            return ImmutableArray(rows.toTypedArray())
        }
    }
}

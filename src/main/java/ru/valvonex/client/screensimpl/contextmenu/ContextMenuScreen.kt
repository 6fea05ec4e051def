/*
 * Shows a context menu over an item that was tapped: an enlarged copy of the item (a poster image
 * or an unfinished item) with a row of action buttons beneath it, placed and animated from the
 * item's on-screen bounds. ScreenContent collects the presenter's state, waits until loading ends,
 * and then hands the state to ScreenBody. ScreenBody converts the pixel bounds in viewProperties
 * to dp, works out vertical and horizontal placement, and composes AnimatedContent (the item copy)
 * above AnimatedFlowRow (the buttons). The horizontal choices are frozen on the first composition
 * into ContextMenuParams, and the screen width saved at that point serves as the reference width
 * after recreation. Button taps fire SourceClick with the source type, and taps elsewhere fire
 * BackEvent.
 */
package ru.valvonex.client.screensimpl.contextmenu

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.CubicBezierEasing
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.VectorConverter
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.max
import androidx.compose.ui.unit.min
import androidx.compose.ui.unit.times
import ru.valvonex.client.arch.LocalScreen
import ru.valvonex.client.arch.event.BackEvent
import ru.valvonex.client.arch.screen.BaseComposeScreen
import ru.valvonex.client.arch.screen.baseFormatTestTag
import ru.valvonex.client.compose.rememberImageFetcherPainter
import ru.valvonex.dskt.generated.organism.DsButton
import ru.valvonex.models.papirus.infinity.InfinityPostWrapper
import ru.valvonex.models.screen.state.ContextMenuInteractionSourceState
import ru.valvonex.models.screen.state.ContextMenuScreenState
import ru.valvonex.reusablecomponents.unfinished.UnfinishedItem
import ru.valvonex.tools.accessibility.describedInteractionHandler
import ru.valvonex.uikit.compose.ImmutableArray
import ru.valvonex.uikit.compose.combinedClickable
import ru.valvonex.uikit.compose.ds.DsKitAgeBadge
import ru.valvonex.uikit.compose.ds.DsKitButton
import ru.valvonex.uikit.compose.forEachIndexed
import ru.valvonex.uikit.compose.isTabletMode
import ru.valvonex.uikit.compose.navigationBarHeightDp
import ru.valvonex.uikit.compose.screenHeightDp
import ru.valvonex.uikit.compose.screenWidthDp
import ru.valvonex.uikit.compose.statusBarHeightDp
import ru.valvonex.uikit.compose.testTag
import ru.valvonex.uikit.utils.SoleaItem

class ContextMenuScreen :
    BaseComposeScreen(ContextMenuScreenPresenter::class.java, false, 2131104633) {

    /** The bound presenter under its own type (the base holds it as [mPresenter]). */
    override val presenter: ContextMenuScreenPresenter
        get() = mPresenter as ContextMenuScreenPresenter

    @Composable
    override fun ScreenContent(provider: FlowProvider) {
        // The initial value has isLoading set, so nothing is drawn until the flow emits its first
        // ContextMenuScreenState.
        val state = provider.ofType(ContextMenuScreenState::class.java)
            .collectAsState(ContextMenuScreenState().apply { isLoading = true })
        Screen(
            state = state,
            isLoading = state.value.isLoading,
        )
    }

    @Composable
    fun Screen(
        state: State<ContextMenuScreenState>,
        isLoading: Boolean,
    ) {
        // While loading, no layout is emitted at all, including the full-screen box that closes
        // the menu.
        if (isLoading) return
        ScreenBody(state)
    }

    /**
     * Recomputes placement in dp on each composition from the item bounds. The item copy sits at
     * its original top, clamped to the screen, with the button row below it. The menu width and
     * alignment are chosen so the row stays within the reference width thresholdDp.
     */
    @Composable
    fun ScreenBody(state: State<ContextMenuScreenState>) {
        val uiState: ContextMenuScreenState = state.value
        val density = LocalDensity.current
        val screen = LocalScreen.current
        val fullWidth = screenWidthDp()
        // Minimum menu width: the button row is at least this wide even when the item is narrower,
        // capped by the space between the side paddings.
        val thresholdWidth = 392.dp

        // Reference widths of 600 dp or more count as a big screen, which skips the centring check
        // below.
        val threshold = 600.dp

        // screen width at the first composition, kept across recreation
        val thresholdDp = rememberSaveable(saver = DpSaver) {
            fullWidth
        }

        // Item bounds in dp. They stay 0 when viewProperties is null, and each missing location
        // entry also falls back to 0.
        var viewPortStartDp: Dp = 0.dp
        var viewPortEnd: Dp = 0.dp
        var viewPortTopDp = 0.dp

        var viewWidthDp = 0.dp
        var viewHeightDp = 0.dp
        var paddingLeftDp = 0.dp
        var paddingRightDp = 0.dp

        uiState.viewProperties?.let { props ->
            val propWithLocation = props.location
            with(density) {
                // Location entries 0, 1 and 2 are pixels that feed start, end and top.
                viewPortStartDp = (propWithLocation?.getOrNull(0) ?: 0).toDp()
                viewPortEnd = (propWithLocation?.getOrNull(1) ?: 0).toDp()
                viewPortTopDp = (propWithLocation?.getOrNull(2) ?: 0).toDp()
                viewWidthDp = props.width.toDp()
                viewHeightDp = props.height.toDp()
                paddingLeftDp = props.paddingLeft.toDp()
                paddingRightDp = props.paddingRight.toDp()
            }
        }

        // Measured height of the button row, written by onGloballyPositioned below. It is 0 on the
        // first pass, so the first overflow check ignores the buttons and a later composition
        // corrects it.
        val contentHeight = remember { mutableStateOf(0.dp) }

        val sourceRows = uiState.interactionSources
        val immutableButtons = ImmutableArray(sourceRows)

        val deviceHeight = screenHeightDp()
        val bottomInset = navigationBarHeightDp()
        val topInset = statusBarHeightDp().dp

        val extraPadding = 12.dp

        // Target for animPadding, seeded with the raw item top. The vertical slide therefore
        // starts there and moves over 240 ms to the clamped paddingCal set below.
        val density16 = remember { mutableStateOf(viewPortTopDp) }
        val animPadding = animateDpAsState(
            targetValue = density16.value,
            animationSpec = tween(
                durationMillis = 240,
                easing = LinearEasing
            )
        )
        val paddingCalProvider = viewPortTopDp
        val minDtm = extraPadding + topInset
        val maxDtm = 0.dp

        // Top of the item copy, raised to at least the status bar plus 12 dp.
        var paddingCal: Dp = if (paddingCalProvider < minDtm) minDtm else paddingCalProvider

        // Total height from the top padding to the end of the button row, plus the navigation bar
        // and a 12 dp margin. For example, top 700, item 200, buttons 100, navigation bar 24 and
        // margin 12 give 1036 dp.
        val contextMenuHeight = paddingCal + viewHeightDp + contentHeight.value + (bottomInset + extraPadding)

        // This is paddingCal capped at 0, so it is below zero only when paddingCal itself is
        // negative; the shift below then moves the top to 0. Otherwise an overflow lifts the menu:
        // 1036 dp on a 900 dp screen overflows by 136, and a top of 700 becomes 564.
        val negativePadding = if (paddingCal > maxDtm) maxDtm else paddingCal
        val overflow = contextMenuHeight - deviceHeight

        // keep the menu inside the screen vertically
        if (negativePadding < 0.dp) paddingCal -= negativePadding
        else if (overflow > 0.dp) paddingCal -= overflow

        // Updating the target on each composition sends the 240 ms tween toward the newest clamped
        // top, for example once contentHeight has been measured.
        density16.value = paddingCal

        // Example: a 360 dp screen with 16 dp paddings and a 150 dp item gives max(150, 392) =
        // 392, then min(328, 392) = 328 dp.
        val contextMenuWidth = min(
            fullWidth - paddingLeftDp - paddingRightDp,
            max(viewWidthDp, thresholdWidth)
        )

        val isBigScreen = thresholdDp >= threshold
        val flowRowAlignment: Alignment.Horizontal
        val flowRowOffset: Dp
        val columnOffsetX: Dp

        // widthDiff is negative when the menu is wider than the item. Half of it, verticalOffset,
        // is the horizontal shift that centres the menu under the item.
        val widthDiff = viewWidthDp - contextMenuWidth
        val verticalOffset = widthDiff / 2
        val startAlignedOffset = viewPortEnd - viewWidthDp

        // True when centring the menu under the item keeps it left of the reference width and
        // right of 0.
        val isNeedCentredItem =
            viewPortEnd - verticalOffset < thresholdDp && viewPortStartDp + verticalOffset > 0.dp

        when {
            // Edge alignment is used on big screens or when centring would cross an edge;
            // otherwise the else branch centres the row.
            isBigScreen || !isNeedCentredItem -> {
                // The item starts within 50 dp of the left edge, so the row is start-aligned and
                // shifted left just enough to keep its right edge inside thresholdDp. For example,
                // start 20, width 392 and reference 400 give a right edge of 412 and an offset of
                // -12 dp.
                val isToStart = startAlignedOffset < ALIGNMENT_THRESHOLD
                if (isToStart) {
                    val rightEdge = startAlignedOffset + contextMenuWidth

                    flowRowAlignment = Alignment.Start
                    flowRowOffset = if (rightEdge > thresholdDp) thresholdDp - rightEdge else 0.dp
                    columnOffsetX = startAlignedOffset
                } else {
                    // The item's right edge lies within 50 dp of the reference width. The row is
                    // then end-aligned by shifting it by widthDiff, so both right edges meet,
                    // unless that shift would pass x = 0, where it stops instead.
                    val isToEnd = viewPortStartDp + viewWidthDp > thresholdDp - ALIGNMENT_THRESHOLD
                    if (isToEnd) {
                        flowRowAlignment = Alignment.End
                        flowRowOffset = if (viewPortStartDp + widthDiff < 0.dp) -viewPortStartDp else widthDiff
                        columnOffsetX = viewPortStartDp
                    } else {
                        // Neither edge is close, so the row is centred under the item.
                        flowRowAlignment = Alignment.CenterHorizontally
                        flowRowOffset = verticalOffset
                        columnOffsetX = viewPortStartDp
                    }
                }
            }

            else -> {
                flowRowAlignment = Alignment.CenterHorizontally
                flowRowOffset = verticalOffset
                columnOffsetX = viewPortStartDp
            }
        }

        // Remembered without keys, so the alignment and offsets keep their first-composition
        // values even when later passes compute different ones.
        val params: ContextMenuParams = remember {
            ContextMenuParams(
                flowRowAlignment = flowRowAlignment,
                flowRowOffset = flowRowOffset,
                columnInitialOffset = columnOffsetX,
            )
        }

        // Column x as a float in dp. It starts at the initial offset chosen above and is animated
        // by the LaunchedEffect below.
        var animatedContentOffsetZeroToOne = remember {
            Animatable(params.columnInitialOffset.value, Float.VectorConverter)
        }

        // Saveable, so once the entry animation has finished it is not replayed after recreation,
        // and the column then uses the raw animated value.
        val isScales = rememberSaveable { mutableStateOf(true) }

        Box(
            modifier = Modifier
                .fillMaxSize()
                .graphicsLayer {
                    translationY = 0f
                }
                .testTag(baseFormatTestTag("Screen"))
                .combinedClickable(
                    handler = describedInteractionHandler(
                        label = "",
                        action = {
                            // A tap outside the menu closes it as back does.
                            screen.fireEvent(BackEvent())
                        }
                    ),
                ),
            contentAlignment = Alignment.TopStart,
        )
        {
            Column(
                modifier = Modifier
                    .offset(
                        x = if (isScales.value && params.flowRowAlignment != Alignment.Start) {
                            // During the entry animation for non-start alignments: if the screen
                            // is now narrower than the reference width, x is clamped between the
                            // side paddings. Otherwise x is rescaled from the reference width to
                            // the current one. For example, offset 100, item 200, reference 400
                            // and current 800 give 300 / 400 × 800 − 200 = 400 dp.
                            if (fullWidth < thresholdDp) {
                                val end = fullWidth - viewWidthDp - paddingRightDp
                                val start = min(paddingLeftDp, end)
                                val endPadding = max(paddingLeftDp, end)
                                animatedContentOffsetZeroToOne.value.coerceIn(
                                    start.value,
                                    endPadding.value
                                ).dp
                            } else {
                                (animatedContentOffsetZeroToOne.value.dp + viewWidthDp) / thresholdDp * fullWidth - viewWidthDp
                            }
                        } else {
                            animatedContentOffsetZeroToOne.value.dp
                        },
                        y = animPadding.value
                    ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                AnimatedContent(
                    state = state,
                    width = viewWidthDp,
                    height = viewHeightDp
                )

                // The row offset is relative to the column, so it applies the alignment shift
                // chosen above.
                AnimatedFlowRow(
                    interactionSources = immutableButtons,
                    flowRowAlignment = params.flowRowAlignment,
                    modifier = Modifier
                        .width(contextMenuWidth)
                        .offset(x = params.flowRowOffset)
                        .onGloballyPositioned { coordinates ->
                            contentHeight.value = with(density) { coordinates.size.height.toDp() }
                        }
                )
            }
        }

        // Keyed on Unit, so it runs once per composition lifetime. Over 350 ms it slides the
        // column to the item start, clamped between the left padding and the last x at which the
        // item still fits before the right padding, then clears isScales.
        LaunchedEffect(
            Unit,
        ) {
            val endOffset = fullWidth - viewWidthDp - paddingRightDp
            val startOffset = min(paddingLeftDp, endOffset)
            if (isScales.value) {
                animatedContentOffsetZeroToOne.animateTo(
                    targetValue = viewPortStartDp.value.coerceIn(
                        startOffset.value,
                        max(paddingLeftDp, endOffset).value
                    ),
                    animationSpec = tween(durationMillis = 350, easing = LinearEasing)
                )
                isScales.value = false
            }
        }
    }

    /**
     * Draws the item copy at the item's own size and grows it from 92 % to full scale over 240 ms
     * when first composed.
     */
    @Composable
    fun AnimatedContent(
        state: State<ContextMenuScreenState>,
        width: Dp,
        height: Dp,
    ) {
        val state: ContextMenuScreenState = state.value
        val post = state.postWrapper
        val unfinished = state.unfinishedItemState

        val contentSwitcherOffsetZeroToOne = remember { Animatable(0.92f, Float.VectorConverter) }

        Box(
            modifier = Modifier
                .graphicsLayer {
                    scaleX = contentSwitcherOffsetZeroToOne.value
                    scaleY = contentSwitcherOffsetZeroToOne.value
                }
                .size(width, height),
            contentAlignment = Alignment.TopStart
        ) {
            // A post wins over an unfinished item. With neither, the box stays empty but still
            // takes up the item's size.
            if (post != null) {
                Poster(
                    wrapper = post,
                    width = width,
                    height = height,
                    modifier = Modifier
                        .fillMaxSize()
                )
            } else if (unfinished != null) {
                UnfinishedItem(
                    unfinished,
                    width,
                    baseFormatTestTag("ContextMenuUpright"),
                    Modifier
                        .fillMaxHeight(1f)
                )
            }
        }

        // Keyed on Unit, so a different post or unfinished item in later states does not replay
        // the scale-up.
        LaunchedEffect(
            Unit,
        ) {
            contentSwitcherOffsetZeroToOne.animateTo(
                targetValue = 1f,
                animationSpec = tween(durationMillis = 240, easing = LinearEasing),
            )
        }
    }

    /**
     * Lays out one Button per source, wrapping to new lines. Spacing is 12 dp on tablets and 8 dp
     * otherwise, and the 12 dp side padding applies only off tablets.
     */
    @Composable
    fun AnimatedFlowRow(
        interactionSources: ImmutableArray<ContextMenuInteractionSourceState>,
        flowRowAlignment: Alignment.Horizontal,
        modifier: Modifier = Modifier,
    ) {
        val isTablet = isTabletMode()

        // Starts at 0, so every button is first composed unselected. The effect then sets it to
        // the full count, which starts every button's fade and scale-in at once.
        val shownCount = remember { mutableIntStateOf(0) }

        LaunchedEffect(
            interactionSources,
        ) {
            shownCount.intValue = interactionSources.size
        }

        FlowRow(
            modifier = modifier
                .padding(top = 12.dp)
                .padding(horizontal = if (!isTablet) 12.dp else 0.dp),
            horizontalArrangement = Arrangement.spacedBy(
                space = if (isTablet) 12.dp else 8.dp,
                alignment = flowRowAlignment,
            ),
            verticalArrangement = Arrangement.spacedBy(
                space = if (isTablet) 12.dp else 8.dp,
            ),
        ) {
            interactionSources.forEachIndexed { index, state ->
                Button(
                    state = state,
                    selected = index < shownCount.intValue,
                )
            }
        }
    }

    /**
     * Action button for one interaction source. It fades from 0 to 1 and scales from 0.88 to 1
     * when selected becomes true, and a tap fires SourceClick with the source type.
     */
    @Composable
    fun Button(
        state: ContextMenuInteractionSourceState,
        selected: Boolean,
        modifier: Modifier = Modifier,
    ) {
        val screen = LocalScreen.current
        val selection by animateFloatAsState(
            targetValue = if (selected) 1f else 0f,
            animationSpec = tween(
                durationMillis = 350,
                easing = LinearEasing,
            )
        )
        val scaleStart = if (selected) 1f else 0.88f
        // The easing's y control points (2 and 1.25) lie above 1, so the scale overshoots its
        // target before settling.
        val scale by animateFloatAsState(
            targetValue = scaleStart,
            animationSpec = tween(
                durationMillis = 350,
                easing = CubicBezierEasing(
                    a = 0.1f,
                    b = 2f,
                    c = 1f,
                    d = 1.25f,
                )
            )
        )

        Box(
            modifier = modifier
                .graphicsLayer {
                    alpha = selection
                    scaleX = scale
                    scaleY = scale
                },
            contentAlignment = Alignment.TopStart,
        ) {
            DsKitButton(
                interactionHandler = describedInteractionHandler(
                    label = state.title,
                    action = {
                        screen.fireEvent(ContextMenuScreenEvents.SourceClick(state.type))
                    }
                ),
                aTestTag = screen.format("Button-" + state.type),
                modifier = Modifier,
                text = AnnotatedString(state.title),
                icon = SoleaItem(state.icon),
                iconMode = DsButton.IconMode.WithIcon,
                size = DsButton.Size.Mileena,
                style = DsButton.Style.Beko,
            )
        }
    }

    /**
     * Draws the post preview clipped to rounded corners, 20 dp on tablets and 16 dp otherwise. An
     * age badge appears in the bottom-end corner when the post has a restriction.
     */
    @Composable
    fun Poster(
        wrapper: InfinityPostWrapper,
        width: Dp,
        height: Dp,
        modifier: Modifier,
    ) {
        val tablet = isTabletMode()

        val density = LocalDensity.current
        // Pixel size of the item, requested from the image fetcher. The remembered size state is
        // recreated whenever this value changes.
        val imageSize = with(density) {
            IntSize(
                width.roundToPx(),
                height.roundToPx(),
            )
        }

        val url = wrapper.previewUrl(tablet) ?: ""
        var painter = rememberImageFetcherPainter(
            holderOrUrl = url,
            placeholderRatio = width / height,
            size = remember(imageSize) { mutableStateOf(imageSize) },
        )

        Box(
            modifier = modifier,
            contentAlignment = Alignment.TopStart,
        ) {
            Image(
                painter = painter,
                contentDescription = null,
                modifier = Modifier
                    .fillMaxSize()
                    .clip(RoundedCornerShape(if (tablet) 20.dp else 16.dp)),
            )

            // No badge is drawn when restrict() returns null.
            wrapper.restrict()?.let { ageLimit ->
                DsKitAgeBadge(
                    ageLimit,
                    baseFormatTestTag("ContextMenuAgeBadge"),
                    Modifier
                        .padding(if (tablet) 12.dp else 8.dp)
                        .clip(RoundedCornerShape(8.dp))
                        .align(Alignment.BottomEnd),
                )
            }
        }
    }

    /**
     * Horizontal layout choices frozen by the remember in ScreenBody: the row alignment, the row's
     * x shift inside the column, and the column's starting x.
     */
    data class ContextMenuParams(
        val flowRowAlignment: Alignment.Horizontal,
        val flowRowOffset: Dp,
        val columnInitialOffset: Dp,
    )

    companion object {
        /**
         * Distance in dp from either side within which an item counts as near that edge.
         */
        val ALIGNMENT_THRESHOLD = 50.dp

        /**
         * Stores a Dp as its float value so thresholdDp survives recreation.
         */
        val DpSaver = object : Saver<Dp, Float> {
            override fun restore(value: Float): Dp? = Dp(value)
            override fun SaverScope.save(value: Dp): Float? = value.value
        }
    }
}

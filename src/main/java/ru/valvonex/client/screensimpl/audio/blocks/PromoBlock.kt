/*
 * Renders a promo carousel block. PromoBlock sizes it from the screen width and crossfades between
 * an empty placeholder and a pager. The pager turns a short item list into a practically endless
 * loop: it has Int.MAX_VALUE pages, and each page maps to an item by modulo. The pager
 * auto-advances every 2,900 ms, but only while a shared `expanded` flag (set from the pager's
 * visibility callback) and the screen-active state are both true. Each page stacks a background
 * image, a darkening gradient and a column holding the title, description and Beerka. A dot
 * indicator follows the pager's current page and fills its selected dot over the same 2,900 ms.
 */
package ru.valvonex.client.screensimpl.audio.blocks

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.BlurredEdgeTreatment
import androidx.compose.ui.draw.blur
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp

import kotlinx.coroutines.delay

import ru.valvonex.client.arch.LocalScreen
import ru.valvonex.client.arch.state.OnStartStopScreenState
import ru.valvonex.client.compose.rememberImageFetcherPainter
import ru.valvonex.client.screensimpl.audio.LocalAudioBlockParams
import ru.valvonex.client.screensimpl.audio.PromoItemClick
import ru.valvonex.compose.debug.recomposeTrafficLight
import ru.valvonex.dskt.withAlpha
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.atom.DsTypo
import ru.valvonex.models.screen.state.audio.PromoBlockItemState
import ru.valvonex.models.screen.state.audio.PromoBlockState
import ru.valvonex.reusablecomponents.Beerka
import ru.valvonex.reusablecomponents.rememberPromoTitleTypo
import ru.valvonex.tools.accessibility.describedInteractionHandler
import ru.valvonex.uikit.compose.CrossfadeIfSupported
import ru.valvonex.uikit.compose.ImmutableArray
import ru.valvonex.uikit.compose.combinedClickable
import ru.valvonex.uikit.compose.conditional
import ru.valvonex.uikit.compose.isTabletMode
import ru.valvonex.uikit.compose.onVisibilityChanged
import ru.valvonex.uikit.compose.parse
import ru.valvonex.uikit.compose.screenWidthDp
import ru.valvonex.uikit.compose.ds.DsKitTextView

/**
 * Width of the dot for the current page. It is counted once in the indicator's fixed width and is
 * the target of the dot's width animation.
 */
internal val SELECTED_DOT_WIDTH = 12.dp

/**
 * Width of every unselected dot. It is counted six times in the indicator's fixed width.
 */
internal val DEFAULT_DOT_WIDTH = 4.dp

/**
 * Spacing between indicator dots. It is counted six times in the indicator's fixed width.
 */
private val DOT_GAP = 8.dp

@Composable
fun PromoBlock(
    state: PromoBlockState,
    isActiveProvider: State<OnStartStopScreenState>,
    modifier: Modifier = Modifier,
) {
    val tabletMode = isTabletMode()
    val screenWidth = screenWidthDp()
    // Block height is width divided by ratio. On a 360dp phone, 3/4 gives 480dp. On a 1000dp
    // tablet, 1920/830 gives about 432dp.
    val aspectRatio = if (tabletMode) 1920f / 830f else 3f / 4f
    val modifierSize = DpSize(screenWidth, screenWidth / aspectRatio)
    // Starts false, so auto-scroll stays off until the pager reports it is visible. It is
    // remembered here, above the crossfade, so the value survives switching between the loading
    // and loaded states.
    val expanded = remember { mutableStateOf(false) }
    val items = ImmutableArray(state.items)
    // Loading is also shown when there are no items. This keeps PromoPager from ever getting a
    // page count of zero, which its modulo arithmetic would divide by.
    CrossfadeIfSupported(
        modifier = modifier.size(modifierSize),
        targetState = state.isLoading || items.size == 0,
    ) { isLoading ->
        if (isLoading) {
            LoadingPromo()
        } else {
            PromoPager(
                promoBlockItemState = items,
                isActiveProvider = isActiveProvider,
                isExpandedProvider = expanded,
                itemSize = modifierSize,
            )
        }
    }
}

@Composable
private fun LoadingPromo(
    modifier: Modifier = Modifier.recomposeTrafficLight(),
) {
    // The placeholder is an empty box with the same aspect ratios as the loaded block, so the
    // crossfade does not change the block's height.
    Box(
        modifier = modifier
            .fillMaxSize()
            .conditional(
                isTabletMode(),
                { aspectRatio(1920f / 830f) },
                { aspectRatio(3f / 4f) },
            ),
    )
}

@Composable
private fun PromoPager(
    promoBlockItemState: ImmutableArray<PromoBlockItemState>,
    isActiveProvider: State<OnStartStopScreenState>,
    isExpandedProvider: MutableState<Boolean>,
    itemSize: DpSize,
    modifier: Modifier = Modifier.recomposeTrafficLight(),
) {
    val isScreenActive = isActiveProvider.value.isScreenActive()
    val pageCount = promoBlockItemState.size
    // Start in the middle of an effectively endless pager, on a page that maps to the first item
    val firstPage = Int.MAX_VALUE / 2 - (Int.MAX_VALUE / 2) % pageCount
    // The page count lambda returns Int.MAX_VALUE, so both swipe directions have about a billion
    // pages of room. With 5 items: Int.MAX_VALUE / 2 is 1,073,741,823, and its remainder by 5 is
    // 3. So firstPage is 1,073,741,820, and 1,073,741,820 % 5 = 0.
    val pagerState = rememberPagerState(initialPage = firstPage) { Int.MAX_VALUE }

    // The keys restart the effect whenever visibility or screen activity changes, cancelling the
    // running loop. Each restart waits a full 2,900 ms before the first scroll.
    LaunchedEffect(pagerState, isExpandedProvider.value, isScreenActive) {
        if (isExpandedProvider.value && isScreenActive) {
            while (true) {
                delay(2_900)
                // The target is computed from the page at the moment of scrolling. If the user
                // swipes during the delay, auto-scroll continues from wherever they stopped.
                pagerState.animateScrollToPage(page = pagerState.currentPage + 1)
            }
        }
    }
    Box(modifier = modifier) {
        HorizontalPager(
            state = pagerState,
            modifier = Modifier
                .recomposeTrafficLight()
                .fillMaxSize()
                .onVisibilityChanged { isVisible ->
                    isExpandedProvider.value = isVisible
                },
        ) { page ->

            val index = page % pageCount

            PromoItem(
                promoItemState = promoBlockItemState.array[index],
                itemSize = itemSize,
                index = index,
            )
        }
        // firstPage is passed so the indicator's row starts at the same virtual index as the
        // pager. A dot's index can then be compared directly with the pager's page.
        SliderIndicator(
            pagerState = pagerState,
            isActiveProvider = isActiveProvider,
            currentPage = firstPage,
            modifier = Modifier
                .recomposeTrafficLight()
                .align(Alignment.BottomCenter),
        )
    }
}

@Composable
private fun PromoItem(
    promoItemState: PromoBlockItemState,
    itemSize: DpSize,
    index: Int,
    modifier: Modifier = Modifier,
) {
    val locals = LocalScreen.current
    val blockParams = LocalAudioBlockParams.current
    val tabletMode = isTabletMode()
    val screenWidth = screenWidthDp()
    val horizontalPadding = if (tabletMode) 32.dp else 16.dp
    // On a 360dp phone this is 360 - 2 * 16 = 328dp. On a 1000dp tablet it is 500dp.
    val limitedWidth = if (tabletMode) screenWidth * .5f else screenWidth - horizontalPadding * 2

    val interactionHandler = describedInteractionHandler("", null) {
        // The event carries the item index, always in 0 until pageCount, not the virtual page
        // number.
        locals.fireEvent(PromoItemClick(blockParams.blockId, blockParams.rowPos, index))
    }

    Box(
        modifier = modifier.combinedClickable(interactionHandler = interactionHandler),
        contentAlignment = Alignment.TopStart,
    ) {
        // Box draws children in declaration order: the image first, the gradient over it, then the
        // text column on top.
        BackgroundImage(state = promoItemState)
        Gradient()

        val horizontalAlignment = if (tabletMode) Alignment.Start else Alignment.CenterHorizontally
        val spacerSize = if (tabletMode) 24.dp else 12.dp

        // On tablets the column sits bottom-start with start padding. On phones it is centred at
        // the bottom. In both cases the 48dp bottom padding sits above the indicator row aligned
        // to the same bottom edge.
        Column(
            modifier = Modifier
                .recomposeTrafficLight()
                .padding(top = if (tabletMode) horizontalPadding else 0.dp, bottom = 48.dp)
                .width(limitedWidth)
                .align(if (tabletMode) Alignment.BottomStart else Alignment.BottomCenter)
                .conditional(tabletMode, { padding(start = horizontalPadding) }, null),
            verticalArrangement = Arrangement.spacedBy(spacerSize),
            horizontalAlignment = horizontalAlignment,
        ) {
            Title(
                promoItemState = promoItemState,
                itemSize = itemSize,
                limitedWidth = limitedWidth,
            )
            // An empty description adds no view, so no extra spacedBy gap appears.
            if (promoItemState.description.isNotEmpty()) {
                DsKitTextView(
                    textTypo = if (tabletMode) DsTypo.heliria else DsTypo.metioche,
                    color = DsColor.sofiaHemza.color,
                    text = promoItemState.description,
                    maxLines = 3,
                    textAlign = if (tabletMode) TextAlign.Start else TextAlign.Center,
                )
            }

            // This state is remembered per page composition, so it starts empty again each time a
            // page is recomposed from scratch.
            val showFullPrice = remember { mutableStateOf("") }

            Beerka(
                beerkaState = promoItemState.mainShield,
                ratingAsString = null,
                tones = ImmutableArray(promoItemState.tones),
                exitTonesState = showFullPrice,
                duration = promoItemState.duration,
                modifier = Modifier.recomposeTrafficLight(),
            )
        }
    }
}

@Composable
private fun BackgroundImage(
    state: PromoBlockItemState,
    modifier: Modifier = Modifier.recomposeTrafficLight(),
) {
    val isTabletMode = isTabletMode()
    val screenWidth = screenWidthDp()
    // The phone ratio differs from the block's 3/4. On a 360dp phone the image is about 402dp tall
    // inside a 480dp block.
    val aspectRatio = if (isTabletMode) 1920f / 830f else 0.8955224f
    val height = screenWidth / aspectRatio
    // Starts at IntSize.Zero. onSizeChanged then stores the measured pixel size, which
    // rememberImageFetcherPainter receives as state.
    val modifierSize = remember { mutableStateOf(IntSize.Zero) }
    // Tablets use the landscape URL. A null URL is passed on as an empty string.
    val finalImageUrl = if (isTabletMode) state.landImageUrl else state.imageUrl
    val imageFetcherPainter = rememberImageFetcherPainter(
        holderOrUrl = finalImageUrl.orEmpty(),
        size = modifierSize,
        placeholderRatio = aspectRatio,
    )

    Image(
        modifier = modifier
            .size(screenWidth, height)
            .conditional(!isTabletMode, { requiredHeight(height) }, null)
            .onSizeChanged { size -> modifierSize.value = size },
        painter = imageFetcherPainter,
        contentDescription = null,
    )
}

@Composable
private fun Gradient(
    modifier: Modifier = Modifier.recomposeTrafficLight(),
) {
    val isTabletMode = isTabletMode()
    // Both gradients stay fully transparent at the top and reach opaque metz at the bottom. The
    // tablet version stays clear until 68% and then ramps quickly. The phone version starts
    // darkening at 46% with two intermediate steps.
    val gradientStops = if (isTabletMode) arrayOf(
        0f to DsColor.metz.withAlpha(.0f),
        .68f to DsColor.metz.withAlpha(.00f),
        .95f to DsColor.metz.withAlpha(.8f),
        1f to DsColor.metz.withAlpha(1.0f),
    ) else arrayOf(
        0f to DsColor.metz.withAlpha(.0f),
        .46f to DsColor.metz.withAlpha(.0f),
        .73f to DsColor.metz.withAlpha(.6f),
        .87f to DsColor.metz.withAlpha(.84f),
        1f to DsColor.metz.withAlpha(1.0f),
    )
    Box(
        modifier = modifier
            .fillMaxSize()
            .background(Brush.verticalGradient(*gradientStops))
            .blur(100.dp, BlurredEdgeTreatment.Rectangle),
    )
}

@Composable
private fun SliderIndicator(
    pagerState: PagerState,
    isActiveProvider: State<OnStartStopScreenState>,
    currentPage: Int,
    modifier: Modifier = Modifier,
) {
    val screenActive = isActiveProvider.value.isScreenActive()

    // The width is 6 * 4 + 12 + 6 * 8 = 84dp: exactly seven dots, one of them selected, plus six
    // gaps.
    val width = DEFAULT_DOT_WIDTH * 6 + SELECTED_DOT_WIDTH + DOT_GAP * 6

    // The row starts scrolled to firstPage, matching the pager's initial page.
    val indicatorListState = rememberLazyListState(currentPage)
    val currentDot = remember { mutableIntStateOf(pagerState.currentPage) }

    // Keyed on the pager page, this copies the page into the selected dot and scrolls that item to
    // the row's start. The selected dot is therefore leftmost, with the next six visible after it.
    // With user scrolling disabled, this effect is the only thing that moves the row.
    LaunchedEffect(pagerState.currentPage) {
        currentDot.intValue = pagerState.currentPage
        indicatorListState.animateScrollToItem(currentDot.intValue)
    }

    val shape = RoundedCornerShape(100.dp)

    LazyRow(
        state = indicatorListState,
        horizontalArrangement = Arrangement.spacedBy(DOT_GAP),
        modifier = modifier
            .padding(bottom = if (isTabletMode()) 0.dp else 24.dp)
            .width(width = width),
        userScrollEnabled = false,
    ) {
        // The item count matches the pager's page count, so dot index and pager page stay
        // interchangeable.
        items(Int.MAX_VALUE) { index ->
            val isSelected = index == currentDot.intValue
            PagerHeight(
                isSelected = isSelected,
                shape = shape,
                isAnimating = screenActive && isSelected,
            )
        }
    }
}

@Composable
private fun PagerHeight(
    isSelected: Boolean,
    shape: Shape,
    isAnimating: Boolean,
) {
    // Selection changes animate the dot between 4dp and 12dp instead of jumping.
    val length by animateDpAsState(
        targetValue = if (isSelected) SELECTED_DOT_WIDTH else DEFAULT_DOT_WIDTH
    )

    // Progress restarts from 0 whenever the dot starts animating and fills to 1 over the pager's
    // 2,900 ms wait, then holds until the page changes.
    val progress = remember { Animatable(0f) }
    // snapTo(0f) runs first, so every restart begins empty. When animating stops, progress is
    // reset and the fill is not drawn.
    LaunchedEffect(isAnimating) {
        progress.snapTo(0f)
        if (isAnimating) {
            progress.animateTo(1f, tween(2_900, easing = LinearEasing))
        }
    }

    Box(
        modifier = Modifier
            .height(height = 4.dp)
            .width(width = length)
            .clip(shape)
            .background(color = DsColor.sofiaHemza.withAlpha(.1f))
    ) {
        // The faint 10%-alpha track is always drawn. The solid fill, sized as length times
        // progress, is drawn only on the active selected dot.
        if (isAnimating) {
            Box(
                modifier = Modifier
                    .height(height = 4.dp)
                    .width(width = length * progress.value)
                    .clip(shape)
                    .background(color = DsColor.sofiaHemza.color)
            )
        }
    }
}

@Composable
private fun ColumnScope.Title(
    promoItemState: PromoBlockItemState,
    itemSize: DpSize,
    limitedWidth: Dp,
    modifier: Modifier = Modifier.recomposeTrafficLight(),
) {
    val titleLength = promoItemState.title.length
    val modifierContainerWidth = limitedWidth
    val isTabletMode = isTabletMode()
    // Despite their names, both values apply on phones too. A phone with 328dp limited width and a
    // 480dp item gets about 197 x 120dp. A tablet with a 1000dp item gets 400 x about 174dp.
    val tabletWidth = if (isTabletMode) itemSize.width * 0.4f else modifierContainerWidth * 0.6f
    val tabletHeight = if (isTabletMode) tabletWidth / 2.3f else itemSize.height * 0.25f
    // Uses the title image's own ratio when both dimensions are positive. A missing or zero
    // dimension falls back to 1, so there is never a division by zero. Example: 600 x 200 gives 3.
    val aspectRatio = run {
        val imageResourceWidth = promoItemState.titleImage?.width ?: 0
        val imageResourceHeight = promoItemState.titleImage?.height ?: 0
        if (imageResourceWidth > 0 && imageResourceHeight > 0) {
            imageResourceWidth.toFloat() / imageResourceHeight
        } else {
            1f
        }
    }
    val modifierSize = remember { mutableStateOf(IntSize.Zero) }
    when {
        // A non-empty title image URL wins. Otherwise the text title is shown, with its typography
        // chosen from the title length and its colour parsed from titleColor, falling back to the
        // sofia colour when titleColor is null. The image is bottom-aligned in a fixed box, so it
        // always sits directly above the description.
        !promoItemState.titleImage?.url.isNullOrEmpty() -> Box(
            modifier = modifier
                .conditional(
                    isTabletMode,
                    { size(tabletWidth, tabletHeight).align(Alignment.Start) },
                    { size(tabletWidth, tabletHeight) },
                ),
            contentAlignment = if (isTabletMode) Alignment.BottomStart else Alignment.BottomCenter,
        ) {
            Image(
                painter = rememberImageFetcherPainter(
                    holderOrUrl = promoItemState.titleImage?.url.orEmpty(),
                    size = modifierSize,
                    placeholderRatio = aspectRatio,
                ),
                modifier = Modifier
                    .recomposeTrafficLight()
                    .aspectRatio(aspectRatio)
                    .onSizeChanged { size -> modifierSize.value = size },
                contentDescription = null,
            )
        }

        else -> DsKitTextView(
            modifier = modifier,
            textTypo = rememberPromoTitleTypo(titleLength),
            color = promoItemState.titleColor?.let { it.parse() } ?: DsColor.sofia.color,
            text = promoItemState.title,
            maxLines = 3,
            textAlign = if (isTabletMode) TextAlign.Start else TextAlign.Center,
        )
    }
}

/*
 * Renders one collection block of an infinite feed. When the state has items, it draws a rounded,
 * tinted card with a title row, an optional subtitle and a snapping horizontal row of posters. The
 * row ends with an extra poster that opens the whole collection. With no items, it shows four
 * placeholder posters while loading, and an empty spacer otherwise. The row's on-screen
 * visibility, kept in isScrolled, and its LazyListState drive two InfinityRocketHelper
 * subscriptions that turn visible index ranges into screen events. Card and trailing-poster clicks
 * send the collection id parsed from requestParams to onTotalClick, while a poster click sends its
 * index to onClick.
 */
package ru.valvonex.client.screensimpl.infinity.blocks

import androidx.compose.animation.core.exponentialDecay
import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.times
import dev.chrisbanes.snapper.rememberSnapperFlingBehavior
import ru.valvonex.client.arch.LocalScreen
import ru.valvonex.client.arch.state.OnStartStopScreenState
import ru.valvonex.client.screensimpl.infinity.InfinityRocketHelper
import ru.valvonex.client.screensimpl.infinity.InstantHydraVisibleCollectionEvent
import ru.valvonex.client.screensimpl.infinity.VisibleItemsEvent
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.atom.DsTypo
import ru.valvonex.dskt.generated.organism.DsPoster
import ru.valvonex.dskt.generated.organism.DsSubscriptionBadge
import ru.valvonex.dskt.generated.organism.DsTextBadge
import ru.valvonex.dskt.generated.solea.SoleaColors
import ru.valvonex.dskt.generated.solea.SoleaTypedItem
import ru.valvonex.models.screen.state.CollectionItemState
import ru.valvonex.models.screen.state.infinity.InfinityBlockState
import ru.valvonex.uikit.compose.combinedClickable
import ru.valvonex.uikit.compose.conditional
import ru.valvonex.uikit.compose.ds.DsKitPoster
import ru.valvonex.uikit.compose.ds.DsKitTextView
import ru.valvonex.uikit.compose.ds.PaymentBadgeData
import ru.valvonex.uikit.compose.ds.TextBadgeData
import ru.valvonex.uikit.compose.isWideScreen
import ru.valvonex.uikit.compose.onVisibilityChanged
import ru.valvonex.uikit.compose.rememberSoleaPainter
import ru.valvonex.uikit.compose.screenWidthDp
import ru.valvonex.uikit.compose.springIfSupported
import ru.valvonex.uikit.utils.SoleaItem

/**
 * itemWidth and spacingBetween are used only by the loading placeholders. spacingStartEnd pads the
 * placeholders and widens the side padding in small mode. infinityWidth sets the card width in
 * small mode, the gradient centre and the poster width on wide screens. rowPos is forwarded to
 * both visibility subscriptions.
 */
@Composable
fun CollectionBlock(
    state: InfinityBlockState,
    itemWidth: Dp,
    spacingStartEnd: Dp,
    spacingBetween: Dp,
    infinityWidth: Dp,
    rowPos: Int,
    startState: State<OnStartStopScreenState>,
    onClick: (Int) -> Unit,
    onTotalClick: (Int, String?, Int?) -> Unit,
    modifier: Modifier = Modifier
) {
    val isWideScreen = isWideScreen()
    val screenWidth = screenWidthDp()
    // At 920dp and above the card is fixed to infinityWidth, side padding grows by
    // spacingStartEnd, and the wide-screen layout fits three posters instead of four.
    val isSmallModeEnabled = screenWidth >= 920.dp
    Box(
        modifier = modifier
            .fillMaxWidth()
            .combinedClickable(onClick = {
                state.requestParams["id"]?.let {
                    // Runs only when requestParams holds "id". The id string is converted to Int,
                    // and the count argument is null here, while the trailing poster passes
                    // items.size.
                    onTotalClick(it.toInt(), state.title, null)
                }
            }),
        contentAlignment = Alignment.TopCenter
    ) {
        val items = state.items
        // Both null and empty lists fall through to the loading or spacer branch below.
        if (!items.isNullOrEmpty()) {
            val gradientColors = remember {
                listOf(
                    DsColor.madrid, DsColor.york, DsColor.beirut, DsColor.hanoi, DsColor.victoria, DsColor.rome
                )
            }
            // typeIndex picks the tint cyclically over the six colours; for example, typeIndex 7
            // gives 7 % 6 = 1, which is york.
            val floatColor = gradientColors[state.typeIndex % gradientColors.size]
            // Holds the card's measured height in pixels. onGloballyPositioned writes it and
            // drawBehind reads it, so it stays 0 until the first layout pass.
            val height = remember { mutableIntStateOf(0) }
            val sidePadding = if (isWideScreen) 24.dp else 16.dp
            val spacing = if (isWideScreen) {
                12.dp
            } else {
                8.dp
            }
            // Wide example: infinityWidth 800dp and screenWidth 800dp (at least 744, below 920)
            // give 4 posters, so (800 - 48 - 3*12) / 4 = 179dp. Narrow example: screenWidth 360dp
            // gives (360 - 32 - 2*8) / 3 = 104dp, that is, three posters with two gaps.
            val totalWidth = if (isWideScreen) {
                val countItems = when {
                    screenWidth >= 744.dp && !isSmallModeEnabled -> 4
                    else -> 3
                }
                ((infinityWidth - sidePadding * 2 - (countItems - 1) * spacing) / countItems)
            } else {
                (screenWidth - sidePadding * 2 - spacing * 2) / 3
            }
            val listState = rememberLazyListState()
            // Set from onVisibilityChanged on the LazyRow below and passed as isVisible to both
            // subscriptions, so reporting follows whether the row is on screen.
            val isScrolled = remember { mutableStateOf(false) }

            val localScreen = LocalScreen.current
            InfinityRocketHelper()
                .SubscribeToVisibleItemsInstant(
                    isVisible = isScrolled.value,
                    listState = listState,
                    rowPos = rowPos,
                    startState = startState,
                ) {
                    // The reported range can reach index items.size, because the trailing poster
                    // is an extra list entry after the real items. In that case last is stepped
                    // back by one; for example, 10 items and range 7..10 give 9.
                    val maxFirst = if (items.size <= it.last) it.last - 1 else it.last
                    localScreen.event(InstantHydraVisibleCollectionEvent(state, maxFirst))
                }

            InfinityRocketHelper()
                .SubscribeToVisibleItems(
                    isVisible = isScrolled.value,
                    listState = listState,
                    rowPos = rowPos,
                    startState = startState,
                ) {
                    // The same trimming keeps slice in bounds, so 7..10 becomes 7..9 for 10 items.
                    // The untrimmed indices, including the trailing entry, are still sent as the
                    // second argument.
                    val fixedIt = if (items.size <= it.last) IntRange(it.first, it.last - 1) else it
                    localScreen.event(VisibleItemsEvent(items.slice(fixedIt), it.toList(), state, rowPos))
                }

            Column(
                modifier = Modifier
                    .conditional(isSmallModeEnabled, { width(infinityWidth) }, null)
                    .background(DsColor.osaka.color, RoundedCornerShape(16.dp))
                    .onGloballyPositioned { coordinates ->
                        height.intValue = coordinates.size.height
                    }
                    .drawBehind {
                        // The tint fades from 24% alpha to fully transparent. Its radius equals
                        // the card height and its centre sits at the bottom middle, so the glow
                        // dies out by the top edge.
                        val colors = listOf(
                            floatColor.color.copy(alpha = 0.24f),
                            floatColor.color.copy(alpha = 0.0f)
                        )

                        // The centre x comes from infinityWidth rather than from the measured
                        // width, and the centre y comes from the stored height.
                        val brush = Brush.radialGradient(
                            colors = colors,
                            center = Offset(infinityWidth.toPx() / 2, height.intValue.toFloat()),
                            radius = height.intValue.toFloat()
                        )

                        drawRoundRect(
                            brush = brush,
                            size = size,
                            cornerRadius = CornerRadius(
                                16.dp.toPx(),
                                16.dp.toPx()
                            )
                        )
                    }
                    .padding(vertical = 16.dp)
                ,
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start
            ) {
                // This inner sidePadding shadows the outer one for the title, subtitle and row
                // content padding. totalWidth above was computed with the outer value.
                @Suppress("NAME_SHADOWING")
                val sidePadding = if (isSmallModeEnabled) {
                    spacingStartEnd + sidePadding
                } else {
                    sidePadding
                }
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = sidePadding),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top,
                ) {
                    // weight(1f) lets the title take the remaining width, so the arrow stays at
                    // the end of the row.
                    DsKitTextView(
                        typo = if (isWideScreen) DsTypo.echo else DsTypo.eralato,
                        color = DsColor.sofia.color,
                        modifier = Modifier.weight(1f),
                        value = state.title ?: "",
                        maxLines = 2
                    )
                    val arrowSize = if (isWideScreen) 20.dp else 16.dp
                    val arrow = SoleaItem(
                        if (isWideScreen) SoleaTypedItem.arrowRight_8x20 else SoleaTypedItem.arrowRight_6x16,
                        SoleaColors.white
                    )
                    // The 16dp start padding keeps the arrow apart from a long two-line title, and
                    // the arrow is centred vertically against it.
                    Image(
                        painter = rememberSoleaPainter(arrow, 1f),
                        contentDescription = null,
                        modifier = Modifier
                            .height(arrowSize)
                            .padding(start = 16.dp)
                            .align(alignment = Alignment.CenterVertically)
                    )
                }

                // A blank subtitle counts as absent, so no empty text line or 4dp gap is added.
                val subtitle = state.subtitle?.takeIf { !it.isBlank() }
                if (subtitle != null) {
                    DsKitTextView(
                        typo = if (isWideScreen) DsTypo.heliria else DsTypo.kleodora,
                        color = DsColor.sofia.color,
                        modifier = Modifier
                            .padding(start = sidePadding, top = 4.dp, end = sidePadding)
                            .alpha(0.72f),
                        value = subtitle,
                        maxLines = 2
                    )
                }

                // The snap-offset lambda returns 0, and the last lambda returns the fling's target
                // index unchanged. A fling can therefore move across several posters before
                // snapping.
                val flingBehavior = rememberSnapperFlingBehavior(
                    listState,
                    { _, _ ->
                        0
                    },
                    0.dp,
                    exponentialDecay(),
                    springIfSupported(),
                    { _, _, targetIndex -> targetIndex }
                )
                LazyRow(
                    modifier = Modifier
                        .padding(top = if (isWideScreen) 24.dp else 16.dp, bottom = if (isWideScreen) 8.dp else 0.dp)
                        .onVisibilityChanged { visible: Boolean -> isScrolled.value = visible },
                    state = listState,
                    contentPadding = PaddingValues(horizontal = sidePadding),
                    horizontalArrangement = Arrangement.spacedBy(spacing),
                    flingBehavior = flingBehavior,
                ) {
                    // This is LazyListScope.items(count), so the index runs from 0 to items.size -
                    // 1, and each entry is cast to CollectionItemState.
                    items(items.size) { index ->
                        val item = items.getOrNull(index) as CollectionItemState
                        val badgeState = item.badgeState
                        // A subscription badge is built only when the badge state exists and both
                        // brand and style are non-empty; otherwise no payment badge is shown.
                        val paymentBadge = if (badgeState != null && !badgeState.brand.isNullOrEmpty() &&
                            !badgeState.style.isNullOrEmpty()
                        ) {
                            PaymentBadgeData(
                                DsSubscriptionBadge.Style.valueOf(badgeState.style) ?: DsSubscriptionBadge.Style.Erwin,
                                DsSubscriptionBadge.Brand.valueOf(badgeState.brand) ?: DsSubscriptionBadge.Brand.Ivi,
                                DsSubscriptionBadge.Size.Zellu
                            )
                        } else {
                            null
                        }
                        val posterModifier = Modifier
                            .width(totalWidth)
                            .combinedClickable(onClick = { onClick(index) })
                        val textBadge = item.textBadge
                        // A TextBadgeData is always built. Its text may be null, and its style
                        // name falls back to "latim" when there is no badge or no style name.
                        val textBadgeData = TextBadgeData(
                            textBadge?.text,
                            style = DsTextBadge.Style.valueOf(textBadge?.styleName ?: "latim"),
                            size = if (isWideScreen) DsTextBadge.Size.Dadom else DsTextBadge.Size.Klemud
                        )
                        // The poster name comes from the screen's format over "Poster_" plus the
                        // index, so each poster in the row gets a distinct name.
                        DsKitPoster(
                            item.imageUrl ?: "",
                            LocalScreen.current.format("Poster_$index"),
                            posterModifier,
                            mode = DsPoster.ExtrasMode.Rusk,
                            topData = textBadgeData,
                            paymentData = paymentBadge,
                            width = screenWidth
                        )
                    }
                    // Trailing poster that opens the whole collection
                    item {
                        // Box centres the label over a poster that has an empty image URL.
                        Box(contentAlignment = Alignment.Center) {
                            val text = stringResource(2131952461)
                            DsKitPoster(
                                "",
                                LocalScreen.current.format("poster"),
                                Modifier
                                    .width(totalWidth)
                                    .combinedClickable(onClick = {
                                        state.requestParams["id"]?.let {
                                            // Unlike the card click, this passes the label text as
                                            // the title and the real item count.
                                            onTotalClick(it.toInt(), text, items.size)
                                        }
                                    }),
                                mode = DsPoster.ExtrasMode.Rusk,
                                width = screenWidth
                            )
                            // The label is drawn after the poster inside the Box, so it sits on
                            // top, and the 16dp padding keeps it off the poster edges.
                            DsKitTextView(
                                typo = DsTypo.petraea,
                                color = DsColor.axum.color,
                                modifier = Modifier.padding(16.dp),
                                value = text,
                                maxLines = 2
                            )
                        }
                    }
                }
            }
        } else {
            if (state.isLoading) {
                // Placeholders use the caller's itemWidth and spacing rather than totalWidth. They
                // have no click handlers and no visibility subscriptions.
                LazyRow(
                    modifier = Modifier
                        .width(infinityWidth),
                    contentPadding = PaddingValues(horizontal = spacingStartEnd),
                    horizontalArrangement = Arrangement.spacedBy(spacingBetween),
                ) {
                    // Four placeholder posters with empty images are shown while the first items
                    // load.
                    items(4) { _ ->
                        Box(
                            modifier = Modifier.width(itemWidth),
                            contentAlignment = Alignment.BottomCenter,
                        ) {
                            DsKitPoster(
                                "",
                                LocalScreen.current.format("poster"),
                                Modifier.width(itemWidth),
                                mode = DsPoster.ExtrasMode.Rusk,
                                width = screenWidth
                            )
                        }
                    }
                }
            } else {
                // No items and not loading leaves only an empty spacer inside the full-width Box.
                Spacer(Modifier)
            }
        }

    }
}

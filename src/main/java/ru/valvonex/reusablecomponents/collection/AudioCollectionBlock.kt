/*
 * Shows a header and a horizontally scrolling row of square audio posters, or, while content is
 * loading, a shimmering placeholder layout of the same shape. AudioCollectionBlock chooses between
 * AudioCollectionStubs and AudioCollectionVisible and gives each a test tag built from the
 * screen's formatter. AudioCollectionVisible places a block header above a snapping LazyRow of
 * AudioItem cells, which may end with a "more" tile. Each AudioItem crossfades from
 * AudioPosterStub to the loaded image. Both branches size cells with grid.widthFor(slotsInRow), so
 * the placeholders take up the same width as the real items.
 */
package ru.valvonex.reusablecomponents.collection

import androidx.compose.animation.core.exponentialDecay
import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp

import dev.chrisbanes.snapper.ExperimentalSnapperApi
import dev.chrisbanes.snapper.rememberSnapperFlingBehavior

import ru.valvonex.client.arch.LocalScreen
import ru.valvonex.client.compose.rememberImageFetcherPainter
import ru.valvonex.compose.debug.recomposeTrafficLight
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.atom.DsTypo
import ru.valvonex.dskt.generated.grid.DsGrid
import ru.valvonex.dskt.generated.grid.DsGridTypes
import ru.valvonex.dskt.generated.organism.DsBlockHeader
import ru.valvonex.dskt.generated.organism.DsMoreTile
import ru.valvonex.dskt.generated.organism.DsStub
import ru.valvonex.dskt.generated.organism.DsTextBadge
import ru.valvonex.models.screen.state.CollectionItemState
import ru.valvonex.reusablecomponents.BeerkaShield
import ru.valvonex.tools.accessibility.describedInteractionHandler
import ru.valvonex.uikit.compose.CrossfadeIfSupported
import ru.valvonex.uikit.compose.ImmutableArray
import ru.valvonex.uikit.compose.combinedClickable
import ru.valvonex.uikit.compose.isTabletMode
import ru.valvonex.uikit.compose.springIfSupported
import ru.valvonex.uikit.compose.testTag
import ru.valvonex.uikit.compose.ds.DsKitBlockHeader
import ru.valvonex.uikit.compose.ds.DsKitMoreTile
import ru.valvonex.uikit.compose.ds.DsKitStub
import ru.valvonex.uikit.compose.ds.DsKitTextBadge
import ru.valvonex.uikit.compose.ds.DsKitTextView

/**
 * Entry point that switches between the loading placeholders and the real row. The two click
 * callbacks drive different controls: onClickShowAll drives the header arrow, and
 * onContentVisibility drives the trailing more tile.
 */
@Composable
internal fun AudioCollectionBlock(
    title: String,
    items: ImmutableArray<CollectionItemState>,
    onClickItem: (index: Int) -> Unit,
    accessibilityDescription: String,
    slotsInRow: Int,
    modifier: Modifier = Modifier.recomposeTrafficLight(),
    stubsModifier: Modifier = Modifier.recomposeTrafficLight(),
    lazyRowState: LazyListState = rememberLazyListState(),
    onClickShowAll: (() -> Unit)? = null,
    showStubs: Boolean,
    grid: DsGrid = DsGridTypes.EVEN_GRID.getGrid(),
    moreTileText: String = "",
    onContentVisibility: (() -> Unit)? = null,
) {
    // The screen local's format builds both test tags from accessibilityDescription. The stub
    // branch adds a "Stubs" suffix so tests can tell the two states apart.
    val screenLocals = LocalScreen.current
    // showStubs takes priority over items: while it is true, items are ignored even if they are
    // non-empty.
    if (showStubs) {
        AudioCollectionStubs(
            slotsInRow = slotsInRow,
            grid = grid,
            modifier = stubsModifier.testTag(screenLocals.format("${accessibilityDescription}Stubs"))
        )
    } else {
        // onContentVisibility is passed on as watchAllClick. AudioCollectionVisible renders the
        // more tile only when this callback is non-null and moreTileText is non-empty, so the
        // default empty text hides the tile.
        AudioCollectionVisible(
            title = title,
            items = items,
            lazyRowState = lazyRowState,
            onItemClick = onClickItem,
            slotsInRow = slotsInRow,
            grid = grid,
            modifier = modifier.testTag(screenLocals.format(accessibilityDescription)),
            watchAllTitle = moreTileText,
            onClickShowAll = onClickShowAll,
            watchAllClick = onContentVisibility,
        )
    }
}

/**
 * Draws shimmering bars in place of the header and of each cell, using the same paddings and
 * widths that AudioCollectionVisible uses, so that swapping to real content keeps the layout
 * steady.
 */
@Composable
fun AudioCollectionStubs(
    slotsInRow: Int,
    grid: DsGrid,
    modifier: Modifier = Modifier.recomposeTrafficLight(),
    startPaddingOffset: Dp = 0.dp,
) {
    // slotsInRow must be non-zero, because the integer division below throws ArithmeticException
    // on zero. The division truncates. For example, with 12 columns and 4 slots the row gets 12 /
    // 4 + 1 = 4 stubs, and with 6 columns and 4 slots it gets 1 + 1 = 2. The extra stub fills the
    // partly visible cell at the row's edge.
    val isTablet: Boolean = isTabletMode()
    // one stub more than the columns that fit into the grid
    val stubsCount = (grid.columnCount / slotsInRow) + 1

    // This is the same width computation AudioCollectionVisible uses for its items, so the
    // placeholder posters match the real ones.
    val itemWidth = grid.widthFor(slotsInRow)
    // This spacing separates the title bar from the subtitle bar. The outer poster-to-text gap
    // stays at 6.dp.
    val inBetweenContentsSpacing: Dp = if (isTablet) 4.dp else 6.dp

    Column(
        verticalArrangement = Arrangement.spacedBy(if (isTablet) 24.dp else 16.dp),
        horizontalAlignment = Alignment.Start,
        modifier = modifier
    ) {
        // The title bar is padded by grid.offset plus startPaddingOffset, which matches the
        // horizontal padding of the real block header.
        DsKitStub(
            id = "AudioCollectionTitleStub",
            modifier = Modifier.recomposeTrafficLight()
                .padding(start = grid.offset + startPaddingOffset)
                .size(
                    240.dp,
                    height = if (isTablet) 28.dp else 24.dp,
                ),
            style = DsStub.Style.Rodi,
            roundingMode = DsStub.RoundingMode.Ardal,
            hasShimmer = true,
        )
        // The row cannot be scrolled, since it only shows placeholders. Its content padding uses
        // grid.offset alone, without startPaddingOffset, the same as the real row.
        LazyRow(
            horizontalArrangement = Arrangement.spacedBy(space = grid.gap),
            contentPadding = PaddingValues(horizontal = grid.offset),
            userScrollEnabled = false,
        ) {
            // Each placeholder cell mirrors AudioItem's structure: a square poster, then title and
            // subtitle bars.
            items(count = stubsCount) {
                Column(
                    verticalArrangement = Arrangement.spacedBy(6.dp),
                    horizontalAlignment = Alignment.Start,
                ) {
                    AudioPosterStub(
                        posterWidth = itemWidth,
                    )
                    Column(
                        verticalArrangement = Arrangement.spacedBy(inBetweenContentsSpacing),
                        horizontalAlignment = Alignment.Start,
                    ) {
                        DsKitStub(
                            id = "AudioCollectionItemTitleStub",
                            modifier = Modifier.recomposeTrafficLight()
                                .size(
                                    if (isTablet) 220.dp else 160.dp,
                                    if (isTablet) 20.dp else 16.dp,
                                ),
                            style = DsStub.Style.Rodi,
                            roundingMode = DsStub.RoundingMode.Ardal,
                            hasShimmer = true,
                        )
                        DsKitStub(
                            id = "AudioCollectionItemSubtitleStub",
                            modifier = Modifier.recomposeTrafficLight()
                                .size(
                                    if (isTablet) 180.dp else 132.dp,
                                    if (isTablet) 20.dp else 16.dp,
                                ),
                            style = DsStub.Style.Rodi,
                            roundingMode = DsStub.RoundingMode.Ardal,
                            hasShimmer = true,
                        )
                    }
                }
            }
        }
    }
}

/**
 * Lays out the loaded collection. The header's arrow and clickability depend on whether a show-all
 * callback exists, and the row snaps items to the start edge after a fling.
 */
@OptIn(ExperimentalSnapperApi::class)
@Composable
fun AudioCollectionVisible(
    title: String,
    items: ImmutableArray<CollectionItemState>,
    lazyRowState: LazyListState,
    onItemClick: (index: Int) -> Unit,
    slotsInRow: Int,
    grid: DsGrid,
    modifier: Modifier,
    watchAllTitle: String,
    startPaddingOffset: Dp = 0.dp,
    onClickShowAll: (() -> Unit)?,
    watchAllClick: (() -> Unit)?,
) {
    val tabletMode: Boolean = isTabletMode()

    val spaceBetweenTitleAndContent = if (tabletMode) 24.dp else 16.dp
    val blockHeaderSize = if (tabletMode) DsBlockHeader.Size.Zylros else DsBlockHeader.Size.Komus
    // The arrow is chosen in order. With no show-all callback there is no arrow. On a tablet the
    // arrow sits inside the title. Otherwise it sits outside the title.
    val rightArrowMode = when {
        onClickShowAll == null -> DsBlockHeader.ArrowMode.None

        tabletMode -> DsBlockHeader.ArrowMode.InsideTitle

        else -> DsBlockHeader.ArrowMode.OutsideTitle
    }

    // The header is focusable and clickable only when a show-all callback is present. Its onClick
    // uses a safe call, so it does nothing when the callback is null.
    val isCollapsed = onClickShowAll != null

    Column(
        verticalArrangement = Arrangement.spacedBy(spaceBetweenTitleAndContent),
        horizontalAlignment = Alignment.Start,
        modifier = modifier,
    ) {
        DsKitBlockHeader(
            title = title,
            modifier = Modifier.recomposeTrafficLight()
                .fillMaxWidth()
                .padding(horizontal = grid.offset + startPaddingOffset),
            sizeIn = blockHeaderSize,
            arrowModeIn = rightArrowMode,
            isFocusableAndClickable = isCollapsed,
            clickEnabled = true,
            onClick = { onClickShowAll?.invoke() }
        )

        // All cells share one width, so with a fixed grid every poster is the same square size.
        val itemWidth = grid.widthFor(slotsInRow)

        val horizontalPadding = PaddingValues(horizontal = grid.offset)
        // The snapper snaps to each item's start scroll offset, so after a fling the target item
        // lines up with the start content padding. snapIndex returns the target index unchanged,
        // which means a fling is not limited to a fixed number of items.
        LazyRow(
            state = lazyRowState,
            contentPadding = horizontalPadding,
            horizontalArrangement = Arrangement.spacedBy(grid.gap),
            flingBehavior = rememberSnapperFlingBehavior(
                lazyListState = lazyRowState,
                snapOffsetForItem = { layoutInfo, _ -> layoutInfo.startScrollOffset },
                endContentPadding = 0.dp,
                decayAnimationSpec = exponentialDecay(),
                springAnimationSpec = springIfSupported(),
                snapIndex = { _, _, targetIndex -> targetIndex },
            ),
        ) {
            // The index given to onItemClick is the position in items.array. The trailing more
            // tile is a separate item and is not counted.
            itemsIndexed(
                items = items.array,
            ) { index, it ->
                AudioItem(
                    state = it,
                    itemWidth = itemWidth,
                    modifier = Modifier.recomposeTrafficLight()
                        .combinedClickable(handler = describedInteractionHandler(label = "", action = { onItemClick(index) })),
                )
            }
            // The tile appears only when both the caption is non-empty and the click callback is
            // non-null. Its width matches a poster cell.
            item {
                if (watchAllTitle.isNotEmpty() && watchAllClick != null) {
                    // The tile's proportions come from its poster type (DsKitMoreTile takes no
                    // aspect ratio); its width is the item width.
                    DsKitMoreTile(
                        onClick = watchAllClick,
                        caption = watchAllTitle,
                        typeIn = DsMoreTile.Type.Poster,
                        variantIn = DsMoreTile.Variant.Natrus.Narrow,
                        testTag = "",
                        modifier = Modifier
                            .recomposeTrafficLight()
                            .width(itemWidth),
                    )
                }
            }
        }
    }
}

/**
 * Renders one audio cell: a square poster that crossfades in once loaded, followed by a
 * single-line label and a single-line subtitle, inset 8.dp.
 */
@Composable
fun AudioItem(
    state: CollectionItemState,
    itemWidth: Dp,
    modifier: Modifier = Modifier.recomposeTrafficLight(),
) {
    val contentColumnSpacing = 12.dp
    Column(
        verticalArrangement = Arrangement.spacedBy(contentColumnSpacing),
        horizontalAlignment = Alignment.Start,
        modifier = modifier.width(itemWidth),
    ) {
        val density = LocalDensity.current
        // The pixel size is remembered per itemWidth and is always square. For example, 100.dp at
        // density 2.75 rounds to 275 px, giving IntSize(275, 275).
        val intSize = remember(itemWidth) {
            with(density) {
                val sizePx = itemWidth.roundToPx()
                mutableStateOf(IntSize(sizePx, sizePx))
            }
        }
        // A square placeholder; the painter loads at the slot's size in pixels.
        val painter = rememberImageFetcherPainter(
            holderOrUrl = state.imageUrl.orEmpty(),
            placeholderRatio = 1.0f,
            size = intSize,
        )
        val shape = RoundedCornerShape(16.dp)
        // Until the painter reports that it has loaded, an AudioPosterStub of the same square size
        // fills the slot, so the swap to the image does not shift the text below it.
        CrossfadeIfSupported(painter.loadState.isLoaded) { isLoaded ->
            if (isLoaded) {
                // Clipping and the border both use the same 16.dp rounded shape, so the border
                // follows the clipped corners.
                Image(
                    painter = painter,
                    modifier = Modifier.recomposeTrafficLight()
                        .size(itemWidth)
                        .clip(shape)
                        .border(1.dp, DsColor.sofiaJabe.color, shape),
                    contentDescription = null
                )
            } else {
                AudioPosterStub(
                    posterWidth = itemWidth,
                )
            }
        }

        Column(
            verticalArrangement = Arrangement.spacedBy(4.dp),
            horizontalAlignment = Alignment.Start,
            modifier = Modifier.recomposeTrafficLight()
                .fillMaxWidth()
                .padding(
                    start = 8.dp,
                ),
        ) {
            // Only one label is shown, chosen in priority order: the shield if present, otherwise
            // the tone if it is not blank, otherwise the title if it is not empty. A
            // whitespace-only tone is skipped and falls through to the title.
            if (state.beerkaShield != null) {
                BeerkaShield(
                    beerkaState = state.beerkaShield,
                )
            } else if (!state.tone.isNullOrBlank()) {
                DsKitTextBadge(
                    text = state.tone.orEmpty(),
                    size = if (isTabletMode()) DsTextBadge.Size.Matra else DsTextBadge.Size.Nuboo,
                    style = DsTextBadge.Style.Ote,
                    id = "",
                )
            } else if (!state.title.isNullOrEmpty()) {
                val titleTextStyle = DsTypo.kleodora
                DsKitTextView(
                    id = "AudioItemTitle",
                    text = state.title.orEmpty(),
                    textStyle = titleTextStyle,
                    color = DsColor.sofia.color,
                    maxLines = 1,
                    ellipsize = true
                )
            }
            // The subtitle is always drawn. When subTitle is null, it renders with empty text and
            // keeps its place in the column.
            val subTitleTextStyle = DsTypo.kleodora
            DsKitTextView(
                id = "AudioItemSubtitle",
                text = state.subTitle.orEmpty(),
                textStyle = subTitleTextStyle,
                color = DsColor.sofiaZeton.color,
                maxLines = 1,
                ellipsize = true
            )
        }
    }
}

/**
 * Square shimmer placeholder of posterWidth on each side. The rounding mode depends on tablet
 * mode. It stands in for the poster both in the stub row and while an item's image is loading.
 */
@Composable
fun AudioPosterStub(posterWidth: Dp, modifier: Modifier = Modifier.recomposeTrafficLight()) {
    val tabletMode = isTabletMode()
    val roundingMode = if (tabletMode) {
        DsStub.RoundingMode.Chorq
    } else {
        DsStub.RoundingMode.Vila
    }
    DsKitStub(
        id = "AudioCollectionItemPosterStub",
        modifier = modifier
            .size(posterWidth),
        style = DsStub.Style.Rodi,
        roundingMode = roundingMode,
        hasShimmer = true,
    )
}

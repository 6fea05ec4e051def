/*
 * Renders a collection as a vertical lazy list of rows of poster cards. The flat list of item
 * states is split into rows whose size is the column count of the grid composition local. Loading
 * entries become blank stub cards. Loaded entries become full poster blocks whose badge, layout
 * type and click handlers come from their CollectionItemState. Click callbacks get the item's flat
 * position, rebuilt from row and column, so callers can index the same array they passed in. An
 * optional leading item goes before the rows and an optional trailing stub goes after them.
 */
package ru.valvonex.reusablecomponents.collection

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import ru.valvonex.client.arch.LocalGrid
import ru.valvonex.client.arch.LocalScreen
import ru.valvonex.compose.debug.recomposeTrafficLight
import ru.valvonex.dskt.generated.group.DsBlankBroadPosterBlock
import ru.valvonex.dskt.generated.group.DsBroadPosterBlock
import ru.valvonex.dskt.generated.organism.DsTextBadge
import ru.valvonex.dskt.generated.solea.SoleaTypedItem
import ru.valvonex.models.screen.state.CollectionItemState
import ru.valvonex.tools.accessibility.describedInteractionHandler
import ru.valvonex.uikit.compose.ImmutableArray
import ru.valvonex.uikit.compose.toList
import ru.valvonex.uikit.compose.isTabletMode
import ru.valvonex.uikit.compose.ds.BroadPosterBlockInfo
import ru.valvonex.uikit.compose.ds.BroadPosterBlockMetaBadgeSettings
import ru.valvonex.uikit.compose.ds.BroadPosterBlockMetaSettings
import ru.valvonex.uikit.compose.ds.BroadPosterBlockSettings
import ru.valvonex.uikit.compose.ds.DsKitBlankBroadPosterBlock
import ru.valvonex.uikit.compose.ds.DsKitBroadPosterBlock
import ru.valvonex.uikit.utils.SoleaItem

@Composable
fun CollectionNewGrid(
    state: LazyListState,
    itemStates: ImmutableArray<CollectionItemState>,
    contentPadding: PaddingValues,
    onItemClick: (position: Int) -> Unit,
    onFavouriteClick: (position: Int, isInFavourite: Boolean) -> Unit,
    withStubInTheEnd: Boolean,
    modifier: Modifier = Modifier.recomposeTrafficLight(),
    keepScrollableForTalkBack: Boolean,
    extraContent: (@Composable () -> Unit)? = null
) {
    val grid = LocalGrid.current
    // chunked keeps the order, and only the last row can be short: 7 items in 3 columns give rows
    // of 3, 3 and 1. It throws if columnCount is not positive.
    val itemsRows = itemStates.toList().chunked(grid.columnCount)
    // Every card, stub or real, gets the width of a one-column span, which is passed on under the
    // name gridHorizontalGap.
    val itemWidth = grid.widthFor(1)
    // Scrolling is turned off only when the list can move in neither direction and
    // keepScrollableForTalkBack is false.
    val userScrollEnabled = state.canScrollForward || state.canScrollBackward || keepScrollableForTalkBack
    // Start and end padding are read with LayoutDirection.Ltr and passed on as start and end. The
    // bottom padding gets one more grid gap than the caller asked for.
    LazyColumn(
        modifier = modifier
            .fillMaxSize(),
        state = state,
        contentPadding = PaddingValues(
            start = contentPadding.calculateStartPadding(LayoutDirection.Ltr),
            end = contentPadding.calculateEndPadding(LayoutDirection.Ltr),
            top = contentPadding.calculateTopPadding(),
            bottom = contentPadding.calculateBottomPadding() + grid.gap
        ),
        verticalArrangement = Arrangement.spacedBy(grid.gap),
        userScrollEnabled = userScrollEnabled
    ) {
        // The leading item has a String key, so it cannot clash with the Int keys of the rows. It
        // is not counted in the positions given to the click callbacks.
        extraContent?.let { item(key = "extra_content") { extraContent() } }
        // Each lazy item is a whole row, keyed by its row index, so a key follows the row's
        // position and not the items in it.
        items(
            count = itemsRows.size,
            key = { lineNumber -> lineNumber },
        ) { lineIndex ->
            val lineState = itemsRows[lineIndex]
            Row(
                modifier = Modifier,
                horizontalArrangement = Arrangement.spacedBy(grid.gap),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Here index is the column inside the row, not the position in the full list.
                lineState.forEachIndexed { index, it ->
                    if (it.isLoading) {
                        // A loading entry keeps its slot with a stub of the same width, so the
                        // cards after it stay in their columns.
                        CollectionNewItemStub(gridHorizontalGap = itemWidth)
                    } else {
                        // This holds because every row but the last is full: with 3 columns, row
                        // 2, column 1 gives 3 * 2 + 1 = 7, the same index as in itemStates.
                        val itemIndex = grid.columnCount * lineIndex + index
                        CollectionNewItem(
                            state = it,
                            index = itemIndex,
                            gridHorizontalGap = itemWidth,
                            onItemClick = onItemClick,
                            onFavouriteClick = onFavouriteClick,
                            modifier = Modifier.recomposeTrafficLight()
                        )
                    }
                }
            }
        }
        // The trailing stub is a separate lazy item, so it takes a row of its own below the grid
        // rather than a free slot in the last row.
        if (withStubInTheEnd) {
            item(key = "collection_stub") { CollectionNewItemStub(gridHorizontalGap = itemWidth) }
        }
    }
}

/**
 * Builds one poster card from a loaded state, and the flat index is passed to both click
 * callbacks.
 */
@Composable
fun CollectionNewItem(
    state: CollectionItemState,
    index: Int,
    gridHorizontalGap: Dp,
    onItemClick: (position: Int) -> Unit,
    onFavouriteClick: (position: Int, isInFavourite: Boolean) -> Unit,
    modifier: Modifier = Modifier,
) {
    val screen = LocalScreen.current
    val tabletMode = isTabletMode()
    val beerkaShield = state.beerkaShield
    // The result can be null, and that is checked below. A null style moves the shield badge to
    // the Non style and a lightning icon.
    val style = DsTextBadge.Style.valueOf(beerkaShield?.style.orEmpty())
    // The badge is chosen by priority: a shield with a non-empty title wins, then a non-empty
    // rating, and otherwise default badge settings are used.
    val meta = when {
        // With a resolved style, the icon comes from the shield's icon name and is null if that is
        // missing. Without one, a lightning icon is used, sized by tablet mode.
        beerkaShield?.title.isNullOrEmpty().not() -> {
            BroadPosterBlockMetaBadgeSettings(
                text = beerkaShield?.title.orEmpty(),
                style = style ?: DsTextBadge.Style.Non,
                icon = if (style != null)
                    beerkaShield?.icon?.let { SoleaItem.iconOf(it) }
                else
                    SoleaItem(
                        if (isTabletMode()) {
                            SoleaTypedItem.lightning_16
                        } else {
                            SoleaTypedItem.lightning_12
                        }
                    )
            )
        }
        // A rating badge has wreath icons on both sides of the text, with icon and badge sizes
        // picked by tablet mode.
        state.rating.isEmpty().not() -> {
            BroadPosterBlockMetaBadgeSettings(
                text = state.rating,
                size = if (tabletMode) DsTextBadge.Size.Eaka else DsTextBadge.Size.Earo,
                style = DsTextBadge.Style.Sarri,
                icon = SoleaItem(
                    if (tabletMode) {
                        SoleaTypedItem.wreathLeft_15x20
                    } else {
                        SoleaTypedItem.wreathLeft_12x16
                    }
                ),
                rightIcon = SoleaItem(
                    if (tabletMode) {
                        SoleaTypedItem.wreathRight_15x20
                    } else {
                        SoleaTypedItem.wreathRight_12x16
                    }
                ),
            )
        }
        else -> {
            BroadPosterBlockMetaBadgeSettings()
        }
    }

    // Audio and other items differ only in block type and variant. Both are set to the one-column
    // width.
    val settings = if (state.isAudio) {
        BroadPosterBlockSettings(
            type = DsBroadPosterBlock.Type.Tirnu.Narrow,
            variant = DsBroadPosterBlock.Variant.Rocrirr.Narrow,
            width = gridHorizontalGap,
        )
    } else {
        BroadPosterBlockSettings(
            type = DsBroadPosterBlock.Type.Kes.Narrow,
            variant = DsBroadPosterBlock.Variant.Crigo.Narrow,
            width = gridHorizontalGap,
        )
    }
    val imageUrl = state.imageUrl.orEmpty()
    val description = state.description
    // The card's progress value comes from the item's duration field.
    val progress = state.duration
    val metaTags = ImmutableArray(state.tones)
    // The callback gets the isInFavourite value current at this composition. The caller decides
    // what to toggle based on it.
    val metaFavouriteClick = describedInteractionHandler(
        label = "",
        role = null,
        action = { onFavouriteClick(index, state.isInFavourite) }
    )
    val metaSettings = BroadPosterBlockMetaSettings(
        badgeSettings = meta,
        descriptionItems = metaTags,
        onLottieClick = metaFavouriteClick
    )
    val info = BroadPosterBlockInfo(
        posterUrl = imageUrl,
        details = description.orEmpty(),
        progress = progress,
        metaSettings = metaSettings
    )
    // The test tag includes the item position, so each card gets a distinct tag.
    DsKitBroadPosterBlock(
        settings = settings,
        info = info,
        testTag = screen.format("CollectionItem_$index"),
        modifier = modifier.width(gridHorizontalGap),
        isInFavourite = state.isInFavourite,
        interactionHandler = describedInteractionHandler(
            label = "",
            role = null,
            action = { onItemClick(index) }
        )
    )
}

/**
 * Blank placeholder card that blinks, shows a details area and has no extra or footer. All stubs
 * share one test tag, while real cards get a tag that includes their index.
 */
@Composable
fun CollectionNewItemStub(
    gridHorizontalGap: Dp,
    modifier: Modifier = Modifier.recomposeTrafficLight(),
) {
    // The block type matches the type of non-audio cards, so a stub has the same shape as the card
    // that replaces it.
    DsKitBlankBroadPosterBlock(
        type = DsBlankBroadPosterBlock.Type.Kes.Narrow,
        variant = DsBlankBroadPosterBlock.Variant.Grax,
        itemWidth = gridHorizontalGap,
        testTag = LocalScreen.current.format("CollectionStub"),
        stubHasBlinkAnimation = true,
        hasExtra = false,
        hasDetails = true,
        hasFooter = false,
        modifier = modifier,
    )
}

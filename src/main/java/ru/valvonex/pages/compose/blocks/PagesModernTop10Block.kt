/*
 * Renders a block's top-10 items as a header followed by a horizontally scrolling row of upright
 * posters. Each poster is drawn by PagesModernTop10Item. Clicks are turned into screen events
 * through LocalScreen: the header reports the block's position, and an item reports that position
 * plus its index in the row. LocalGrid supplies the outer offset and the gap between items.
 */
package ru.valvonex.pages.compose.blocks

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.valvonex.client.arch.LocalGrid
import ru.valvonex.client.arch.LocalScreen
import ru.valvonex.models.screen.state.BlockState
import ru.valvonex.pages.event.BlockClickEvent
import ru.valvonex.pages.event.BlockItemClickEvent
import ru.valvonex.uikit.compose.ds.DsKitBlockHeader

import ru.valvonex.dskt.generated.organism.DsPoster
import ru.valvonex.dskt.generated.organism.DsPosterUprightBlock
import ru.valvonex.models.screen.state.CollectionItemState
import ru.valvonex.uikit.compose.DpadFocusRequester
import ru.valvonex.uikit.compose.ds.DsKitPosterUprightBlock
import ru.valvonex.uikit.compose.rememberImageFetcherPainter

/**
 * Draws one item as a narrow upright poster at the given width. The item state is pulled from the
 * provider while composing.
 */
@Composable
fun PagesModernTop10Item(
    itemProvider: () -> CollectionItemState,
    itemWidth: Dp,
    onClick: () -> Unit,
    focusRequesterProvider: () -> DpadFocusRequester,
    modifier: Modifier = Modifier
) {
        // The state is read once per composition, and the poster is drawn from that snapshot.
        val state = itemProvider.invoke()
        // A missing image URL becomes an empty string before it reaches the painter.
        DsKitPosterUprightBlock(
            DsPosterUprightBlock.Type.Godun.Narrow,
            DsPosterUprightBlock.Status.Default,
            "PagesModernTop10Item",
            modifier.width(itemWidth),
            poster = rememberImageFetcherPainter(imageUrl = state.imageUrl.orEmpty()),
            extrasMode = DsPoster.ExtrasMode.Lu,
            requesterProvider = focusRequesterProvider,
            onClick = onClick,
        )
}

/**
 * The top-10 row of a pages screen: the block's header, then its items as numbered posters in a
 * row. A click on the header reports the block, a click on an item its place in the block.
 */
@Composable
fun PagesModernTop10Block(
    blockState: BlockState,
    position: Int,
    modifier: Modifier = Modifier,
) {
    val grid = LocalGrid.current
    val screenLocals = LocalScreen.current
    // Keyed on the items list, so the mapping is redone only when that list changes. A null list
    // gives an empty row under the header. Each item must be a CollectionItemState, or the cast
    // throws.
    val items = remember(blockState.items) {
        blockState.items?.map { it as CollectionItemState } ?: emptyList()
    }
    // The header and the row sit 4dp apart.
    Column(modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(4.dp)) {
        // A null title is drawn as an empty string.
        DsKitBlockHeader(
            title = blockState.title ?: "",
            onClick = { screenLocals.fireEvent(BlockClickEvent(position)) },
            modifier = Modifier.fillMaxWidth().padding(horizontal = grid.offset),
            testTag = "header",
        )
        // The offset is applied as content padding rather than outer padding, so scrolled items
        // can still reach the screen edges.
        LazyRow(
            modifier = Modifier.fillMaxWidth().testTag(screenLocals.format("list")),
            contentPadding = PaddingValues(horizontal = grid.offset),
            horizontalArrangement = Arrangement.spacedBy(grid.gap),
        ) {
            // The index is the item's place within this block. The third item, for example, fires
            // BlockItemClickEvent(position, 2).
            itemsIndexed(items) { index, item ->
                val onItemClick = remember(position, index) {
                    { screenLocals.fireEvent(BlockItemClickEvent(position, index)) }
                }
                PagesModernTop10Item(state = item, onClick = onItemClick, onItemClick = onItemClick)
            }
        }
    }
}

/*
 * Builds a lazily composed vertical grid of watch-later items, returned as a composable lambda for
 * the caller to invoke. Each cell can be tapped, checked in delete mode, or swiped open to reveal
 * an action button. Delete-mode state is read through a State, so checked flags and the enabled
 * flag recompute when it changes. Each cell remembers which item id is open. Making a panel
 * visible records that cell's id. The collapse callback animates the shared SwipedElement closed
 * and then copies its id back.
 */
package ru.valvonex.client.screensimpl.watchlater

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import ru.valvonex.models.screen.state.DeleteModeState
import ru.valvonex.models.screen.state.WatchLaterItemState
import ru.valvonex.tools.accessibility.rememberListItemInteractionHandler
import ru.valvonex.uikit.compose.ImmutableArray
import ru.valvonex.uikit.compose.custom.SwipedElement
import ru.valvonex.utils.ArrayUtils

private fun watchLaterGridContent(
    columnsCount: Int,
    space: Dp,
    modifier: Modifier,
    isScrollEnabled: Boolean,
    canScroll: Boolean,
    paddingTop: Dp,
    paddingStartEnd: Dp,
    lazyGridState: LazyGridState,
    deleteMode: State<DeleteModeState>,
    watchLaterItems: ImmutableArray<WatchLaterItemState>,
    onClick: (Int) -> Unit,
    onDeleteCheckClick: (Int, Boolean) -> Unit,
    itemWidth: Dp,
    screenWidth: Dp,
    swipedElement: SwipedElement,
    onSwipeButtonClick: (Int) -> Unit,
    onSwipeVisibleEvent: (Int) -> Unit,
    scope: CoroutineScope,
    topBottomSpacerHeight: Dp
) = @Composable {
    // User scrolling works only when both isScrollEnabled and canScroll are true. The top padding
    // adds paddingTop to the side padding, while the bottom padding is zero.
    LazyVerticalGrid(
        columns = GridCells.Fixed(columnsCount),
        modifier = modifier.semantics(false, watchLaterGridSemantics).fillMaxSize(),
        state = lazyGridState,
        contentPadding = PaddingValues(
            start = paddingStartEnd,
            top = paddingStartEnd + paddingTop,
            end = paddingStartEnd,
            bottom = 0.dp,
        ),
        horizontalArrangement = Arrangement.spacedBy(space),
        verticalArrangement = Arrangement.spacedBy(space),
        userScrollEnabled = isScrollEnabled && canScroll
    ) {
        // Read once for the whole content block, so every cell in this pass shares the same
        // delete-mode flag.
        val isEnabled = deleteMode.value.isEnabled
        items(
            count = watchLaterItems.size,
            key = { index -> watchLaterItemKey(watchLaterItems, index) },
            contentType = { index -> watchLaterItemContentType(watchLaterItems, index) }
        ) { index ->
            val watchLaterItem = watchLaterItems[index]
            // The checked state is looked up by position, not by item id, so checkedPositions must
            // follow the current order of watchLaterItems.
            val isChecked = ArrayUtils.containsValue(index, deleteMode.value.checkedPositions)
            // Id of the item whose swipe panel is currently open
            val swipeableItemId = remember { mutableIntStateOf(swipedElement.id) }
            // This is true only when the remembered id equals this item's id. For example, after
            // item 7 is made visible, only its cell reports open.
            val isSwipedOpen = swipeableItemId.intValue == watchLaterItem.id
            val itemInteractionHandler = rememberListItemInteractionHandler(
                isChecked,
                isEnabled,
                isSwipedOpen,
                index,
                onClick,
                onDeleteCheckClick,
            ) {
                // The id is reset only after animateCollapse returns, so the cell still counts as
                // open while the collapse animates.
                scope.launch {
                    swipedElement.animateCollapse()
                    swipeableItemId.intValue = swipedElement.id
                }
            }
            // Keyed on index so the lambda is rebuilt when an item moves to another position.
            val onButtonClick = remember(onSwipeButtonClick, index) {
                { onSwipeButtonClick(index) }
            }
            val itemId = watchLaterItem.id
            // Keyed on itemId as well, because the lambda captures it. A stale id would mark the
            // wrong item as open.
            val onSwipeVisible = remember(itemId, onSwipeVisibleEvent, index) {
                {
                    swipeableItemId.intValue = itemId
                    onSwipeVisibleEvent(index)
                }
            }
            WatchLaterItem(
                interactionHandler = itemInteractionHandler,
                isChecked = isChecked,
                isEnabled = isEnabled,
                watchLater = watchLaterItem,
                itemWidth = itemWidth,
                index = index,
                screenWidth = screenWidth,
                swipedElement = swipedElement,
                onSwipeButtonClick = onButtonClick,
                onSwipeVisible = onSwipeVisible,
            )
        }
        // The spacer spans the full line, so it always adds the gap after the last row.
        item(span = { GridItemSpan(maxLineSpan) }) {
            // The height comes from topBottomSpacerHeight and provides the bottom gap left out of
            // the content padding.
            Spacer(modifier = Modifier.height(topBottomSpacerHeight))
        }
    }
}

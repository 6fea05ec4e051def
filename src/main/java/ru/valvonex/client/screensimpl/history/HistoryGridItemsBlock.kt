package ru.valvonex.client.screensimpl.history

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.State
import androidx.compose.ui.unit.Dp
import kotlinx.coroutines.CoroutineScope
import ru.valvonex.models.screen.state.DeleteModeState
import ru.valvonex.models.screen.state.HistoryItemState
import ru.valvonex.uikit.compose.ImmutableArray
import ru.valvonex.uikit.compose.custom.SwipedElement

internal fun LazyGridScope.historyGridItemsBlock(
    itemStates: ImmutableArray<HistoryItemState>,
    deleteMode: State<DeleteModeState>,
    onClick: (Int) -> Unit,
    onDeleteCheckClick: (Int, Boolean) -> Unit,
    itemWidth: Dp,
    screenWidth: Dp,
    swipedElement: SwipedElement,
    onSwipeButtonClick: (Int) -> Unit,
    onSwipeVisibleEvent: (Int) -> Unit,
    coroutineScope: CoroutineScope,
    topBottomSpacerHeight: Dp,
) {
    // The key joins the index and the item's uniqueId, as rememberGridKeyFactory builds it, so it
    // stays aligned with the item count.
    items(
        count = itemStates.size,
        key = { index -> "HistoryGrid_${index}${itemStates.array[index].uniqueId * 32}${index}" },
    ) { index ->
        HistoryGridItemContent(
            index = index,
            itemStates = itemStates,
            deleteMode = deleteMode,
            onClick = onClick,
            onDeleteCheckClick = onDeleteCheckClick,
            itemWidth = itemWidth,
            screenWidth = screenWidth,
            swipedElement = swipedElement,
            onSwipeButtonClick = onSwipeButtonClick,
            onSwipeVisibleEvent = onSwipeVisibleEvent,
            coroutineScope = coroutineScope,
        )
    }
    // The grid has zero bottom padding, so this trailing full-line spacer provides the gap after
    // the last row.
    item(span = { GridItemSpan(maxLineSpan) }) { HistoryGridSpacerItem(topBottomSpacerHeight = topBottomSpacerHeight) }
}

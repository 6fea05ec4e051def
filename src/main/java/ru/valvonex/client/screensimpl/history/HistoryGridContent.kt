/*
 * Lays out the history screen as a lazy grid with a fixed number of columns and hands its content
 * to historyGridItemsBlock, which emits one item per history state plus a trailing full-width
 * spacer. Layout values, scroll flags and all callbacks pass through unchanged from the caller,
 * except for a coroutine scope created here.
 */
package ru.valvonex.client.screensimpl.history

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.valvonex.models.screen.state.DeleteModeState
import ru.valvonex.models.screen.state.HistoryItemState
import ru.valvonex.uikit.compose.ImmutableArray
import ru.valvonex.uikit.compose.custom.SwipedElement

@Composable
internal fun HistoryGridContent(
    modifier: Modifier,
    columnsCount: Int,
    paddingTop: Dp,
    paddingStartEnd: Dp,
    space: Dp,
    isScrollEnabled: Boolean,
    canScroll: Boolean,
    lazyGridState: LazyGridState,
    itemStates: ImmutableArray<HistoryItemState>,
    deleteMode: State<DeleteModeState>,
    onClick: (Int) -> Unit,
    onDeleteCheckClick: (Int, Boolean) -> Unit,
    itemWidth: Dp,
    screenWidth: Dp,
    swipedElement: SwipedElement,
    onSwipeButtonClick: (Int) -> Unit,
    onSwipeVisibleEvent: (Int) -> Unit,
    topBottomSpacerHeight: Dp,
) {
    // One scope, tied to this composable's lifetime, is shared by every grid item and passed to
    // their interaction handlers; it is cancelled when HistoryGridContent leaves the composition.
    val coroutineScope = rememberCoroutineScope()
    // Top padding adds the side padding to paddingTop, so 56.dp and 16.dp give 72.dp; bottom
    // padding is zero because the trailing spacer item supplies that gap. User scrolling needs
    // both isScrollEnabled and canScroll.
    LazyVerticalGrid(
        columns = GridCells.Fixed(columnsCount),
        modifier = modifier
            .testTag("VerticalGrid")
            .then(Modifier.fillMaxSize()),
        state = lazyGridState,
        contentPadding = PaddingValues(
            start = paddingStartEnd,
            top = paddingTop + paddingStartEnd,
            end = paddingStartEnd,
            bottom = 0.dp
        ),
        verticalArrangement = Arrangement.spacedBy(space),
        horizontalArrangement = Arrangement.spacedBy(space),
        userScrollEnabled = isScrollEnabled && canScroll,
        content = {
            historyGridItemsBlock(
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
                topBottomSpacerHeight = topBottomSpacerHeight,
            )
        }
    )
}

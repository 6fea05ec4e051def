/*
 * Shows a flat ImmutableArray as a grid inside a lazy list: each lazy-list item is one Row of up
 * to a column count of cells, keyed by a string built from its cells' item keys. Other functions
 * act on a LazyListState. They find an item by index and scroll it into view under a
 * MutatePriority, hold flow values until scrolling stops, poll the layout to report the next item
 * past an edge, and filter visible items by how much of each lies in the viewport. The scroll
 * helpers read layoutInfo.visibleItemsInfo, so they see only items that are currently laid out.
 */
package ru.valvonex.uikit.compose

import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.gestures.stopScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListItemInfo
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import kotlin.coroutines.cancellation.CancellationException
import kotlin.math.min
import kotlin.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.isActive

// Key of a grid row: the keys of all items in the row followed by the row index
fun <T> buildRowKey(array: ImmutableArray<T>, rowIndex: Int, itemKey: (T) -> Any, columns: Int): String {
    val builder = StringBuilder("buildRowKey_")
    // min clips a partial last row: with 7 items and 3 columns, row 2 covers only index 6.
    val end = min((rowIndex + 1) * columns, array.size)
    for (index in rowIndex * columns until end) {
        builder.append(itemKey(array.array[index]))
        builder.append("_")
    }
    // The trailing row index keeps keys of rows with identical item keys apart, e.g. a key ending
    // "_2_".
    return builder.append(rowIndex.toString()).append("_").toString()
}

// Number of an item across the first groups, minus the empty cells left in the last rows of the preceding groups
fun getItemNum(row: Int, column: Int, group: Int, groupStartRow: Int, vararg groups: GroupInfo): Int {
    // Groups 0 to 2 are read unconditionally, so at least three are required, and a fourth when
    // group is outside 1..3. A group with zero columns throws on the remainder.
    val first = groups[0]
    val firstColumns = first.columns
    val firstRemainder = first.size % firstColumns
    val second = groups[1]
    val secondColumns = second.columns
    val secondRemainder = second.size % secondColumns
    val third = groups[2]
    val thirdColumns = third.columns
    val thirdRemainder = third.size % thirdColumns
    // A gap is the number of empty cells in a group's last row: size 7 with 3 columns leaves
    // remainder 1 and gap 2, while full rows give 0.
    val firstGap = if (firstRemainder != 0) firstColumns - firstRemainder else 0
    val secondGap = if (secondRemainder != 0) secondColumns - secondRemainder else 0
    val thirdGap = if (thirdRemainder != 0) thirdColumns - thirdRemainder else 0
    // Example for group 2: row 3, 3 columns, column 1 and firstGap 2 give 3*3+1-2 = 8.
    return when (group) {
        1 -> row * firstColumns + column
        2 -> row * secondColumns + column - firstGap
        3 -> row * thirdColumns + column - firstGap - secondGap
        else -> (row - groupStartRow) * groups[3].columns + column + (firstColumns * groupStartRow - firstGap - secondGap - thirdGap)
    }
}

/**
 * Returns the result of scrollToVisibleItem, or 0f when the state is null or the item is still not
 * visible after one estimated jump.
 */
public suspend fun LazyListState?.findAndScrollTo(pos: Int, visiblePercent: Int, maxScrolls: Int, scrollToStart: () -> Unit, scrollToEnd: (percent: Float) -> Unit, priority: MutatePriority, offsetCorrection: Float): Any {
    if (this != null) {
        // Any running scroll is stopped before the layout is read, so the offsets used below are
        // not moving.
        stopScroll(MutatePriority.PreventUserInput)
        val item = priority.findOrScrollToItem(this, pos, offsetCorrection)
        if (item != null) {
            return scrollToVisibleItem(item, visiblePercent, maxScrolls, priority, scrollToStart, scrollToEnd)
        }
    }
    return 0f
}

/**
 * Gives the item's layout info if it is already visible or becomes visible after a single
 * estimated scroll; otherwise null.
 */
public suspend fun MutatePriority.findOrScrollToItem(listState: LazyListState, itemIndex: Int, offsetCorrection: Float): LazyListItemInfo? {
    var item = listState.layoutInfo.visibleItemsInfo.firstOrNull { it.index == itemIndex }
    listState.scroll(this) {
        if (item == null) {
            // Jump towards the item using the size of the first visible item as an estimate
            val first = listState.layoutInfo.visibleItemsInfo.firstOrNull()
            if (first != null) {
                // The estimate assumes every item has the first visible item's size. Example:
                // first index 10, size 100, offset -30, target 15, correction 0 gives
                // scrollBy(5*100+30) = 530.
                scrollBy((itemIndex - first.index) * first.size - first.offset + offsetCorrection)
                // The layout is read again after scrollBy; item stays null if the jump fell short
                // or overshot the composed range.
                item = listState.layoutInfo.visibleItemsInfo.firstOrNull { it.index == itemIndex }
            }
        }
    }
    return item
}

/**
 * Scrolls by the item's offset so that the offset becomes zero. Returns Unit on success and 0f
 * when the scroll throws anything other than cancellation.
 */
public suspend fun LazyListState.scrollToVisibleItem(item: LazyListItemInfo, visiblePercent: Int, maxScrolls: Int, priority: MutatePriority, onScrollToStart: () -> Unit, onScrollToEnd: (Float) -> Unit): Any {
    try {
        var scrolled = 0f
        scroll(priority) {
            // Both callbacks run inside the scroll block around scrollBy. onScrollToEnd receives
            // the distance actually consumed, which can be smaller than requested near the end of
            // the list.
            onScrollToStart()
            scrolled = scrollBy(item.offset.toFloat())
            onScrollToEnd(scrolled)
        }
        return Unit
    }
    catch (e: CancellationException) {
        // Cancellation is rethrown so that it still reaches the caller's coroutine.
        throw e
    }
    catch (e: Exception) {
        e.printStackTrace()
        return 0f
    }
}

// Passes each value on once the grid is not scrolling
@OptIn(ExperimentalCoroutinesApi::class)
public fun <T> Flow<T>.waitForScroll(gridState: LazyListState): Flow<T> {
    // flatMapLatest drops the wait for an older value when a newer one arrives, so only the latest
    // value is emitted once scrolling stops. If no scroll is running, the first snapshot is false
    // and the value passes at once.
    return flatMapLatest { value ->
        snapshotFlow { gridState.isScrollInProgress }.filter { !it }.take(1).map { value }
    }
}

// Periodically reports the first item below the grid edge together with the offset it has to be scrolled by
public suspend fun CoroutineScope.autoscroll(gridState: LazyListState, bracketEdgeOffset: Float, gridEdgeOffset: Float, scrollDelayBusy: Duration, scrollDelayIdle: Duration, beforeVisible: (suspend (pos: Int, offset: Float) -> Unit)?) {
    // Runs until the scope is cancelled. Each pass waits scrollDelayIdle, plus scrollDelayBusy
    // while a scroll is in progress.
    while (isActive) {
        delay(scrollDelayIdle)
        if (gridState.isScrollInProgress) {
            delay(scrollDelayBusy)
            continue
        }
        // Exceptions thrown while reading the layout or by beforeVisible are caught, and the loop
        // goes on to its next pass.
        try {
            val scrollOffset: Float
            val topVisibleIndex: Int
            val itemAtBracket = gridState.layoutInfo.visibleItemsInfo.firstOrNull { it.offset > gridEdgeOffset }
            if (itemAtBracket == null) {
                // A pass with no visible items is skipped.
                val lazyListItemInfo = gridState.layoutInfo.visibleItemsInfo.firstOrNull() ?: continue
                val size = lazyListItemInfo.size
                val offset = lazyListItemInfo.offset
                // Example with size 100, bracketEdgeOffset 10 and gridEdgeOffset 20: offset -150
                // gives 110*2-150-20 = 50, and offset -40 gives 110-40-20 = 50. In both cases the
                // reported index is the one after the first item.
                if (offset < -size) {
                    scrollOffset = (size + bracketEdgeOffset) * 2 + offset - gridEdgeOffset
                } else {
                    scrollOffset = size + bracketEdgeOffset + offset - gridEdgeOffset
                }
                topVisibleIndex = lazyListItemInfo.index + 1
            } else {
                // Example: an item at offset 120 with gridEdgeOffset 20 reports 100.
                scrollOffset = itemAtBracket.offset - gridEdgeOffset
                topVisibleIndex = itemAtBracket.index
            }
            // isActive is checked again after the layout read, so the callback is not invoked once
            // the scope has been cancelled.
            if (isActive && beforeVisible != null) {
                beforeVisible.invoke(topVisibleIndex, scrollOffset)
            }
        }
        catch (e: Exception) {
        }
    }
}

/**
 * The parts cut off at the viewport start and end are subtracted from size. Example: viewport
 * 0..500, offset -20, size 100 leaves 80, which is 80%. A zero size makes 0/0 as Float, giving
 * NaN, so the result is false.
 */
public fun isItemFullyVisible(viewportStartOffset: Int, viewportEndOffset: Int, offset: Int, size: Int, visiblePercent: Int): Boolean {
    return (size - Math.max(0, viewportStartOffset - offset) - Math.max(0, offset + size - viewportEndOffset)).toFloat() / size * 100f >= visiblePercent
}

// Lays the items out as rows of the given number of columns
public fun <T> LazyListScope.gridItems(
    horizontalSpacing: Dp,
    verticalSpacing: Dp,
    columns: Int,
    array: ImmutableArray<T>,
    rowKey: (String) -> Any = { it },
    itemKey: (T) -> Any,
    itemContent: @Composable RowScope.(item: T, index: Int, column: Int) -> Unit
) {
    // A non-positive column count emits no rows, which avoids dividing by zero.
    if (columns > 0) {
        val size = array.size
        // Ceiling division: 7 items in 3 columns give 3 rows.
        val rows = size / columns + (if (size % columns == 0) 0 else 1)
        // rowKey maps the built string to the lazy-list key and is the identity by default. Keys
        // must stay unique among all items of the enclosing list.
        items(count = rows, key = { row -> rowKey(buildRowKey(array, row, itemKey, columns)) }) { row ->
            Row(
                modifier = Modifier.padding(bottom = verticalSpacing),
                horizontalArrangement = Arrangement.spacedBy(horizontalSpacing)
            ) {
                // Cells past the end of the array are skipped, so the last row can hold fewer
                // children.
                for (column in 0 until columns) {
                    val index = row * columns + column
                    if (index < array.size) {
                        // index is the item's flat position in the array, passed together with its
                        // column.
                        itemContent(array.array[index], index, column)
                    }
                }
            }
        }
    }
}

/**
 * Lays the items out as rows of [columnsCount] cells, [horizontalSpacing] apart and padded by
 * [paddingLeft] at both ends; each row is keyed by its items' keys. The content gets the item's
 * index, its row and column, and the item count.
 */
public fun <T> LazyListScope.gridItems(
    horizontalSpacing: Dp,
    paddingLeft: Dp,
    columnsCount: Int,
    items: ImmutableArray<T>,
    key: (T) -> Any,
    itemContent: @Composable RowScope.(index: Int, row: Int, column: Int, count: Int) -> Unit
) {
    // As in the overload above, a non-positive column count emits nothing.
    if (columnsCount > 0) {
        val size = items.size
        val rows = size / columnsCount + (if (size % columnsCount == 0) 0 else 1)
        // Here the built string is used directly as the row key, with no mapping.
        this.items(count = rows, key = { row -> buildRowKey(items, row, key, columnsCount) }) { row ->
            Row(
                modifier = Modifier.padding(horizontal = paddingLeft),
                horizontalArrangement = Arrangement.spacedBy(horizontalSpacing)
            ) {
                for (column in 0 until columnsCount) {
                    val index = row * columnsCount + column
                    if (index < size) {
                        // The content receives only positions and the total count and must look up
                        // the item itself.
                        itemContent(index, row, column, size)
                    }
                }
            }
        }
    }
}

/**
 * Keeps, in a new ArrayList, the visible items whose share inside the viewport reaches
 * visiblePercent.
 */
public fun LazyListState.takeVisibleItems(visiblePercent: Int): ArrayList<LazyListItemInfo> {
    return layoutInfo.visibleItemsInfo.filterTo(ArrayList()) {
        isItemFullyVisible(layoutInfo.viewportStartOffset, layoutInfo.viewportEndOffset, it.offset, it.size, visiblePercent)
    }
}

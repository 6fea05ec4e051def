/*
 * Shows blocks in a LazyColumn spaced 16 dp apart under the GRID grid, and tells the screen which
 * rows are visible whenever scrolling stops.
 */
package ru.valvonex.pages.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import kotlinx.collections.immutable.ImmutableList

import ru.valvonex.client.arch.GridLocalProvider
import ru.valvonex.client.arch.LocalScreen
import ru.valvonex.client.arch.event.ItemsVisibleScreenEvent
import ru.valvonex.dskt.generated.grid.DsGridTypes
import ru.valvonex.models.screen.state.BlockState

@Composable
internal fun LazyPagesList(
    list: ImmutableList<BlockState>,
    modifier: Modifier,
) {
    val grid = DsGridTypes.GRID.getGrid()
    val screen = LocalScreen.current
    val listState = rememberLazyListState()

    GridLocalProvider(grid) {
        // The item builder is remembered per list, so LazyColumn gets new content only when the
        // list instance changes.
        val block: LazyListScope.() -> Unit = remember(list) {
            {
                val content = ItemsIndexedContent(list)
                items(
                    count = list.size,
                    key = ItemsIndexedKey({ index, _ -> index }, list),
                    contentType = ItemsIndexedContentType(list),
                ) { index -> content(this, index) }
            }
        }
        LazyColumn(modifier, listState, verticalArrangement = Arrangement.spacedBy(16.dp), content = block)
    }

    // Reports the range of visible items once scrolling has stopped
    val scrollInProgress = listState.isScrollInProgress
    LaunchedEffect(scrollInProgress) {
        // The effect restarts on every change of scrollInProgress, and this check skips the report
        // when a scroll has just begun.
        if (listState.isScrollInProgress) return@LaunchedEffect
        // An empty viewport fires nothing; with rows 3 to 7 visible, the event carries 3 and 7.
        listState.layoutInfo.visibleItemsInfo.ifEmpty { null }?.let {
            screen.fireEvent(ItemsVisibleScreenEvent(it.first().index, it.last().index))
        }
    }
}

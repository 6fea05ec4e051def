package ru.valvonex.client.screensimpl.faq

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import ru.valvonex.client.arch.event.ScreenEvent
import ru.valvonex.client.screensimpl.faq.event.FaqItemClickEvent
import ru.valvonex.dskt.generated.organism.DsGrowPlank
import ru.valvonex.models.screen.state.FaqDetailState
import ru.valvonex.uikit.compose.ImmutableArray
import ru.valvonex.uikit.compose.ds.DsKitBlankGrowPlank
import ru.valvonex.uikit.compose.ds.DsKitGrowPlank

@Composable
private fun FaqGrid(
    details: ImmutableArray<FaqDetailState>,
    columnsCount: Int,
    spaceBetween: Dp,
    paddingStartEnd: Dp,
    itemWidth: Dp,
    fireEvent: (ScreenEvent) -> Unit,
) {
    // Splits the flat list into rows of columnsCount, and columnsCount must be positive. The last
    // row may be shorter: 5 details in 2 columns give rows of 2, 2 and 1.
    val rows = details.array.toList().chunked(columnsCount)
    val verticalArrangement = Arrangement.spacedBy(spaceBetween)
    LazyColumn(
        contentPadding = PaddingValues(
            horizontal = paddingStartEnd,
            vertical = spaceBetween,
        ),
        verticalArrangement = verticalArrangement,
    ) {
        // The key includes the row size, so a row whose item count changes gets a new key.
        items(
            count = rows.size,
            key = { index -> "faq_row_${index}_${rows[index].size}" },
        ) { pos ->
            Row(
                horizontalArrangement = Arrangement.spacedBy(spaceBetween),
                modifier = Modifier.height(IntrinsicSize.Min)
            ) {
                // The row's IntrinsicSize.Min height with fillMaxHeight on each plank makes every
                // plank in a row as tall as the tallest one.
                rows[pos].forEachIndexed { itemPos, state ->
                    key("faq_detail_" + state.key) {
                        // The click index is pos * columnsCount + itemPos. With 3 columns, row 2,
                        // item 1 gives 7. A missing header shows as an empty string.
                        DsKitGrowPlank(
                            state.detail?.header ?: "",
                            DsGrowPlank.IconDirection.Right,
                            Modifier.width(itemWidth).fillMaxHeight(),
                            testTag = "Faq-FaqGrid_Item_$itemPos",
                            onClick = remember(fireEvent, pos, columnsCount, itemPos) {
                                {
                                    // Position of the item in the flat list of details
                                    fireEvent(FaqItemClickEvent(pos * columnsCount + itemPos))
                                }
                            }
                        )
                    }
                }
            }
        }
    }
}

@Composable
private fun BlankFaqGrid(
    columnsCount: Int,
    spaceBetween: Dp,
    paddingStartEnd: Dp,
    itemWidth: Dp,
    itemsCount: Int,
) {
    // GridCells.Fixed also needs a positive columnsCount.
    LazyVerticalGrid(
        columns = GridCells.Fixed(columnsCount),
        verticalArrangement = Arrangement.spacedBy(spaceBetween),
        horizontalArrangement = Arrangement.spacedBy(spaceBetween),
        contentPadding = PaddingValues(
            horizontal = paddingStartEnd,
            vertical = spaceBetween,
        ),
    ) {
        items(
            count = itemsCount,
            key = { index -> "faq_row_$index"},
            itemContent = { index ->
                DsKitBlankGrowPlank(
                    modifier = Modifier.width(itemWidth),
                    testTag = "faq_blank_item_$index",
                )
            },
        )
    }
}

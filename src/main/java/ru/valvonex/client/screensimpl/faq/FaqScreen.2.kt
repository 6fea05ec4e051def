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
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import ru.valvonex.client.arch.LocalScreen
import ru.valvonex.client.arch.event.ScreenEvent
import ru.valvonex.client.screensimpl.faq.event.FaqItemClickEvent
import ru.valvonex.dskt.generated.organism.DsGrowPlank
import ru.valvonex.models.screen.state.FaqDetailState
import ru.valvonex.uikit.compose.ImmutableArray
import ru.valvonex.uikit.compose.ds.DsKitBlankGrowPlank
import ru.valvonex.uikit.compose.ds.DsKitGrowPlank

@Composable
private fun BlankFaqGrid(
    columnsCount: Int,
    spaceBetween: Dp,
    paddingValues: PaddingValues,
    itemWidth: Dp,
    itemsCount: Int,
) {
    // Placeholder grid with itemsCount blank planks in the same column layout, spacing and width
    // as FaqGrid.
    LazyVerticalGrid(
        columns = GridCells.Fixed(columnsCount),
        verticalArrangement = Arrangement.spacedBy(spaceBetween),
        horizontalArrangement = Arrangement.spacedBy(spaceBetween),
        contentPadding = paddingValues,
        content = {
            items(
                count = itemsCount,
                key = { "faq_row_$it" },
                itemContent = {
                    DsKitBlankGrowPlank(
                        id = "faq_blank_item_$it",
                        modifier = Modifier.width(itemWidth),
                    )
                }
            )
        }
    )
}

@Composable
private fun FaqGrid(
    details: ImmutableArray<FaqDetailState>,
    columnsCount: Int,
    spaceBetween: Dp,
    paddingValues: PaddingValues,
    itemWidth: Dp,
    fireEvent: (ScreenEvent) -> Unit,
) {
    // Splits the flat list into rows of columnsCount, and columnsCount must be positive or chunked
    // throws. Example: 7 details in 3 columns give rows of 3, 3 and 1.
    val rows = details.array.toList().chunked(columnsCount)

    // The row key includes the row's size, so a short last row gets a new key when it fills.
    // IntrinsicSize.Min with fillMaxHeight gives every plank in a row the tallest one's height.
    LazyColumn(
        verticalArrangement = Arrangement.spacedBy(spaceBetween),
        contentPadding = paddingValues,
        content = {
            items(
                count = rows.size,
                key = { "faq_row_${it}_${rows[it].size}" },
                itemContent = { rowIndex ->
                    Row(
                        horizontalArrangement = Arrangement.spacedBy(spaceBetween),
                        modifier = Modifier.height(IntrinsicSize.Min),
                    ) {
                        // The click index rowIndex * columnsCount + index recovers the item's
                        // position in details, which holds only because chunked fills every row
                        // but the last. Example: with 3 columns, row 2, slot 1 gives 7. A missing
                        // header is shown as an empty string.
                        rows[rowIndex].forEachIndexed { index, faqDetailState ->
                            key(
                                key = "faq_detail_${faqDetailState.key}",
                                content = {
                                    DsKitGrowPlank(
                                        text = faqDetailState.detail?.header ?: "",
                                        direction = DsGrowPlank.IconDirection.Right,
                                        modifier = Modifier
                                            .width(itemWidth)
                                            .fillMaxHeight(),
                                        tag = LocalScreen.current.format("FaqGrid_Item_$index")
                                    ) { fireEvent(FaqItemClickEvent(rowIndex * columnsCount + index)) }
                                }
                            )
                        }
                    }
                }
            )
        }
    )
}

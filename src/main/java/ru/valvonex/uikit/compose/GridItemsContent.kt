/*
 * Renders one row of a grid inside a lazy list. The list calls this object with a row index, and
 * it lays out that row's slice of collectionItems in a padded, evenly spaced Row tagged by
 * GridItemsRowTestTagLambda. Each cell goes to itemContent with its flat index, startFrIndex, the
 * row shifted by startFrIndex, and its column.
 */
package ru.valvonex.uikit.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Dp
import kotlin.math.min

internal class GridItemsContent<T>(
    private val paddingStartEnd: Dp,
    private val horizontalSpacing: Dp,
    private val columnsCount: Int,
    private val collectionItems: ImmutableArray<T>,
    private val startFrIndex: Int,
    private val itemContent: @Composable ((index: Int, startFrIndex: Int, realerRow: Int, innerPos: Int) -> Unit),
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable override fun invoke(itm: LazyItemScope, rowIndex: Int) {
        // remember keeps one tag lambda per rowIndex, because that class defines no equality and a
        // new instance on each recomposition would make the semantics modifier differ.
        val rowTestTag = remember(rowIndex) { GridItemsRowTestTagLambda(rowIndex) }

        Row(
            modifier = Modifier
                .padding(start = paddingStartEnd, end = paddingStartEnd)
                .semantics(mergeDescendants = false, properties = rowTestTag),
            horizontalArrangement = Arrangement.spacedBy(horizontalSpacing),
            verticalAlignment = Alignment.Top
        ) {
            // The end is clamped to the collection size, so the last row may be short. With 3
            // columns and 7 items, row 2 runs index 6 only, with innerPos 0.
            val endValue = min((rowIndex + 1) * columnsCount, collectionItems.size)
            var index = rowIndex * columnsCount
            while (index < endValue) {
                // offset always equals rowIndex, since every index in the loop lies inside that
                // row's range.
                val offset = index / columnsCount
                val realerRow = offset + startFrIndex
                val innerPos = index % columnsCount
                itemContent(index, startFrIndex, realerRow, innerPos)
                ++index
            }
        }
    }
}

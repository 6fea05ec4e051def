/*
 * Lays out children on a grid with a fixed number of columns, taking the column count and margins
 * from GridHelper for the chosen type. Each child reads its UiKitGridPosition from parent data,
 * and the measure policy turns it into a width that spans one or more columns. Each row gets the
 * height of its tallest single-row child, and row tops are running sums of those heights. Each
 * child is then placed at its column offset and row top. The grid always takes the incoming
 * maximum width as its own width.
 */
package ru.valvonex.uikit.compose

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.Constraints
import kotlin.math.max
import kotlin.math.min
import ru.valvonex.uikit.GridHelper
import ru.valvonex.utils.Assert

@Composable
fun UiKitGrid(
    modifier: Modifier = Modifier,
    type: UiKitGridType = UiKitGridType.UNEVEN,
    content: @Composable UiKitGridScope.() -> Unit
) {
    // Reading the configuration ties this composable to configuration changes, so the GridHelper
    // values below are read again when it changes.
    LocalConfiguration.current
    val context = LocalContext.current

    val columns = GridHelper.getColumnsCount(type.value, context)
    val startEndOffset = GridHelper.getStartEndColumnMargin(type.value, context)
    val betweenOffset = GridHelper.getMarginBetweenColumns(type.value, context)
    // There are columns - 1 gaps between columns; for example, 4 columns with 8 px gaps use 24 px.
    val betweenOffsetUsage = (columns - 1) * betweenOffset
    val measurePolicy = object : MeasurePolicy {
        override fun MeasureScope.measure(
            measurables: List<Measurable>,
            constraints: Constraints
        ): MeasureResult {

            val fullWidth = constraints.maxWidth
            val cleanWidth = fullWidth - startEndOffset * 2
            // With a width of 360, side margins of 16, gaps of 8 and 4 columns: (360 - 32 - 24) /
            // 4 = 76.
            val columnWidth = (cleanWidth - betweenOffsetUsage) / columns

            val positions = ArrayList<UiKitGridPosition>()
            val columnsWidth = IntArray(measurables.size)
            measurables.forEachIndexed { index, measurable ->
                val position = measurable.parentData as? UiKitGridPosition ?: UiKitGridPosition()
                // A start column past the last one is reported, then clamped so the child sits in
                // the last column.
                if (position.startColumn > columns) {
                    Assert.fail("wrong start column ${position.startColumn} for columns $columns")
                    position.startColumn = columns
                }
                positions.add(position)
                // offset is the number of columns from the start column to the end; columnSpan 0
                // keeps that span to the end. For example, start 3 with span 5 on 4 columns gives
                // min(5, 2) = 2, so the width is 76 * 2 + 8 = 160.
                var offset = columns - position.startColumn + 1
                if (position.columnSpan != 0) {
                    offset = min(position.columnSpan, offset)
                }
                columnsWidth[index] = columnWidth * offset + betweenOffset * (offset - 1)
            }

            // Rows are 1-based, so the largest startRow is the row count. With no children there
            // are no rows.
            val rowsCount = positions.maxOfOrNull { it.startRow } ?: 0
            val rowsHeight = IntArray(rowsCount)
            val rowsTop = IntArray(rowsCount)

            // Only children with rowSpan 1 set row heights, and each is measured at its own span
            // width.
            positions.forEachIndexed { index, position->
                if (position.rowSpan == 1) {
                    val currentRow = position.startRow-1
                    val intrinsicHeight = measurables[index].maxIntrinsicHeight(columnsWidth[index])
                    rowsHeight[currentRow] = max(rowsHeight[currentRow], intrinsicHeight)
                    if (currentRow == 1) {
                        rowsTop[1] = rowsHeight[0]
                    } else if (currentRow > 1) {
                        rowsTop[currentRow] = rowsTop[currentRow - 1] + rowsHeight[currentRow-1]
                    }
                }
            }
            // Row tops are running sums with row 0 at 0; heights [40, 20, 30] give tops [0, 40,
            // 60].
            for (row in 1 until rowsCount) {
                rowsTop[row] = rowsTop[row - 1] + rowsHeight[row - 1]
            }

            val placeables = ArrayList<Placeable>(measurables.size)
            measurables.forEachIndexed { index, measurable ->
                val parentWidth = columnsWidth[index]
                val position = positions[index]
                // FILL forces the child to the full span width, while START lets it shrink down to
                // the incoming minimum width.
                val minWidth = when (position.gravity) {
                    UiKitGridGravity.FILL -> parentWidth
                    UiKitGridGravity.START -> min(constraints.minWidth, parentWidth)
                }
                val placeable = measurable.measure(
                    constraints = constraints.copy(
                        minWidth = minWidth,
                        maxWidth = parentWidth
                    )
                )
                placeables.add(placeable)
            }

            // The grid height is the sum of all row heights, capped at the parent's maximum
            // height.
            val height = rowsHeight.sum().coerceAtMost(constraints.maxHeight)
            return layout(
                width = constraints.maxWidth,
                height = height
            ) {
                placeables.forEachIndexed { index, placeable ->
                    val position = positions[index]
                    val column = position.startColumn - 1
                    // Column index 2 with the numbers above gives x = 16 + 152 + 16 = 184;
                    // placeRelative mirrors x in right-to-left layouts.
                    placeable.placeRelative(
                        x = startEndOffset + column * columnWidth + column * betweenOffset,
                        y = rowsTop[position.startRow - 1],
                    )
                }
            }
        }
    }
    Layout(
        content = {
            content(UiKitGridScopeInstance)
        },
        modifier = modifier,
        measurePolicy = measurePolicy
    )
}

/**
 * Shows one Text with the default position: column 1, row 1, full width.
 */
@Composable
fun DefaultPreview() {
    UiKitGrid(
        type = UiKitGridType.UNEVEN,
    ) {
        Text(text = "for tests")
    }
}

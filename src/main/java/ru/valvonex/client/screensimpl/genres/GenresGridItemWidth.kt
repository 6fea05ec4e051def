/*
 * Converts a grid's pixel width into one item's width in dp by splitting the grid evenly across
 * columns, then subtracting each column's share of start/end padding and of 16 dp gaps.
 */
package ru.valvonex.client.screensimpl.genres

import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Вычисляет ширину элемента сетки по ширине сетки, числу колонок и отступам.
 */
internal class GenresGridItemWidth(
    private val density: Density,
    private val columnsCount: Int,
    private val gridWidth: MutableState<Int>,
    private val paddingStartEnd: Float
) : () -> Dp {
    override fun invoke(): Dp {
        return with(density) {
            // For example, 1000 px at density 2 with 4 columns and 48 padding gives 125 − 24 − 12
            // = 89 dp; both width divisions are Int divisions, and a zero columnsCount throws
            // ArithmeticException.
            val gridItemWidth =
                ((gridWidth.value / columnsCount)
                    .toDp().value
                    - ((paddingStartEnd * 2) / columnsCount)
                    - ((16 * (columnsCount - 1)) / columnsCount))
            gridItemWidth.dp
        }
    }
}

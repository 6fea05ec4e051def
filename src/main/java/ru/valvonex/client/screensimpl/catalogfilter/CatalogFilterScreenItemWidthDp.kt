/*
 * Turns the grid's measured pixel width into one column's width in dp, removing that column's
 * share of the side padding and of the 16dp gaps between columns.
 */
package ru.valvonex.client.screensimpl.catalogfilter

import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

private class CatalogFilterScreenItemWidthDp(
    private val density: Density,
    private val columnsCount: Int,
    private val paddingStartEnd: Float,
    private val gridWidth: MutableState<Int>
) : () -> Dp {

    override fun invoke(): Dp {
        // Example: 1200px, 3 columns, density 2 and padding 24 give 200dp - 16dp - 10dp = 174dp;
        // integer division drops remainders, and zero columns throws ArithmeticException.
        val totalWidth = gridWidth.value / columnsCount
        val totalWidthDp = with(receiver = this.density) {
            totalWidth.toDp()
        }
        // между колонками по 16dp
        return ((totalWidthDp - (paddingStartEnd * 2).dp / columnsCount)
                - ((columnsCount - 1) * 16 / columnsCount).dp)
    }

}

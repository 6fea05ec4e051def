/*
 * Gives the total item count once the row holding the last visible item matches the row count, and
 * 0 otherwise. Rows are counted by ceiling division after topExtraRowCount is taken from the
 * total, so columns must be nonzero.
 */
package ru.valvonex.uikit.compose

import androidx.compose.foundation.lazy.grid.LazyGridState

internal final class ApplyLoadNewDataWithColumnsLogicLambda1: () -> Int
{
    private val state: LazyGridState
    private val topExtraRowCount: Int
    private val columns: Int

    constructor(state: LazyGridState, topExtraRowCount: Int, columns: Int)
    {
        this.state = state
        this.topExtraRowCount = topExtraRowCount
        this.columns = columns
    }

    override operator fun invoke(): Int
    {
        val layoutInfo: androidx.compose.foundation.lazy.grid.LazyGridLayoutInfo = state.layoutInfo
        val visibleItemsInfo: kotlin.collections.List<androidx.compose.foundation.lazy.grid.LazyGridItemInfo> = layoutInfo.visibleItemsInfo
        val visibleItemsCount: Int = visibleItemsInfo
            .size
        val lastVisible: Int = visibleItemsInfo.lastOrNull()?.index ?: -1
        val totalCount: Int = layoutInfo.totalItemsCount
        val nonTopExtraItemsCount: Int = totalCount - topExtraRowCount
        val rowsCount: Int = nonTopExtraItemsCount / columns + if (nonTopExtraItemsCount % columns > 0)
            1
        else
            0
        // With 22 items, topExtraRowCount 2 and 4 columns there are 5 rows. A last index of 17
        // gives 4 + 1 = 5, so 22 is returned, while 15 gives 4 and yields 0.
        val visibleRowCount: Int = lastVisible / columns + if (lastVisible % columns > 0) 1 else 0
        // Total item count once the last row is visible, 0 otherwise
        return if (rowsCount != visibleRowCount && totalCount >= visibleItemsCount)
            0
        else
            totalCount
    }

}

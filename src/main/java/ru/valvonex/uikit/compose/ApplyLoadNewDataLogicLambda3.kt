/*
 * Holds a list state, a fixed size and a column count captured at construction. Its composable
 * invoke passes all three to the ApplyLoadNewDataLogic extension on that state.
 */
package ru.valvonex.uikit.compose

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable

internal class ApplyLoadNewDataLogicLambda3
{
    private val state: LazyListState
    private val size: Int
    private val columns: Int
    private val eventDelegate: (Int) -> Unit

    constructor(state: LazyListState, size: Int, columns: Int, eventDelegate: (Int) -> Unit)
    {
        this.state = state
        this.size = size
        this.columns = columns
        this.eventDelegate = eventDelegate
    }

    @Composable operator fun invoke(): Unit = state.ApplyLoadNewDataLogic(size = size, columns = columns, eventDelegate = eventDelegate)
}

/*
 * Keeps a grid state, a size provider and a delegate. Its composable invoke hands them to the grid
 * form of ApplyLoadNewDataLogic, passing size as a function rather than a fixed number.
 */
package ru.valvonex.uikit.compose

import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.Composable

internal class ApplyLoadNewDataLogicLambda5
{
    private val state: LazyGridState
    private val size: () -> Int
    private val eventDelegate: (Int) -> Unit

    constructor(state: LazyGridState, size: () -> Int, eventDelegate: (Int) -> Unit)
    {
        this.state = state
        this.size = size
        this.eventDelegate = eventDelegate
    }

    @Composable operator fun invoke(): Unit = state.ApplyLoadNewDataLogic(size = size, eventDelegate = eventDelegate)
}

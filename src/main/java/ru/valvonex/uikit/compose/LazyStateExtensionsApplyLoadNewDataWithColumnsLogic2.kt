/*
 * Wraps a call to the grid state's ApplyLoadNewDataWithColumnsLogic extension as a composable
 * function object, capturing its arguments so the call can be passed where a composable lambda is
 * expected.
 */
package ru.valvonex.uikit.compose

import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.Composable

internal class LazyStateExtensionsApplyLoadNewDataWithColumnsLogic2(
    private val state: LazyGridState,
    private val size: () -> Int,
    private val columns: Int,
    private val topExtraRowCount: Int,
    private val eventDelegate: ((Int) -> Unit)
) : @Composable () -> kotlin.Unit {
    /**
     * Named arguments keep each stored value matched to its parameter, even though the constructor
     * lists size before columns.
     */
    @Composable
    override fun invoke(): kotlin.Unit {
        (state.ApplyLoadNewDataWithColumnsLogic(
            size = size,
            columns = columns,
            topExtraRowCount = topExtraRowCount,
            eventDelegate = eventDelegate
        ))
    }
}

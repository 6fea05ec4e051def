/*
 * Column-aware form of the load-more collector. It turns snapshots of the grid layout into counts
 * through ApplyLoadNewDataWithColumnsLogicLambda1, drops zeros, and skips repeats through
 * ApplyLoadNewDataWithColumnsLogicLambda3. What remains goes to
 * ApplyLoadNewDataWithColumnsLogicLambda4. The snapshot flow never completes by itself, so invoke
 * returns only on cancellation or on an exception thrown by the delegate.
 */
package ru.valvonex.uikit.compose

import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter

internal class ApplyLoadNewDataWithColumnsLogicCollector: suspend (CoroutineScope) -> Unit
{
    private val state: LazyGridState
    private val topExtraRowCount: Int
    private val columns: Int
    private val size: () -> Int
    private val eventDelegate: (Int) -> Unit

    constructor(state: LazyGridState, topExtraRowCount: Int, columns: Int, size: () -> Int, eventDelegate: (Int) -> Unit)
    {
        this.state = state
        this.topExtraRowCount = topExtraRowCount
        this.columns = columns
        this.size = size
        this.eventDelegate = eventDelegate
    }

    override suspend operator fun invoke(scope: CoroutineScope): Unit = snapshotFlow(block = ApplyLoadNewDataWithColumnsLogicLambda1(state, topExtraRowCount, columns))
                .filter(predicate = {
    it: Int -> it > 0 })
                .distinctUntilChanged(areEquivalent = ApplyLoadNewDataWithColumnsLogicLambda3(size))
                .collect(collector = ApplyLoadNewDataWithColumnsLogicLambda4(eventDelegate))
}

/*
 * Runs as a suspending block in a coroutine scope. It turns reads of the grid state into a
 * snapshot flow and passes each value through a filter, then a size-aware equivalence check, then
 * a collector that holds the event delegate. The block stays suspended in collect until its
 * coroutine is cancelled, because a snapshot flow does not complete on its own.
 */
package ru.valvonex.uikit.compose

import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter

/**
 * The size is kept as a function, so the equivalence stage can read the current count whenever it
 * compares values.
 */
internal class LazyStateExtensionsApplyLoadNewDataWithColumnsLogic11(
    private val state: LazyGridState,
    private val topExtraRowCount: Int,
    private val columns: Int,
    private val size: () -> Int,
    private val eventDelegate: ((Int) -> Unit)
) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(p1: CoroutineScope): kotlin.Unit {
        // The filter runs before distinctUntilChanged, so each new value is only compared with the
        // last value that passed the filter.
        snapshotFlow(
            ((ru.valvonex.uikit.compose.LazyStateExtensionsApplyLoadNewDataWithColumnsLogic111(state = state, topExtraRowCount = topExtraRowCount, columns = columns)))
        )
            .filter {
                ((ru.valvonex.uikit.compose.LazyStateExtensionsApplyLoadNewDataWithColumnsLogic11Filter(it = it)))
            }
            .distinctUntilChanged(areEquivalent = ((ru.valvonex.uikit.compose.LazyStateExtensionsApplyLoadNewDataWithColumnsLogic113(size = size))))
            .collect(((ru.valvonex.uikit.compose.LazyStateExtensionsApplyLoadNewDataWithColumnsLogic114(eventDelegate = eventDelegate))))
    }
}

/*
 * A flow collector that turns each emitted page number into an offset of (page - 1) * columns;
 * page 3 with 2 columns gives 4.
 */
package ru.valvonex.uikit.compose

import kotlinx.coroutines.flow.FlowCollector

internal class PageOffsetCollector<T>(
    private val eventDelegate: (Int) -> Unit,
    private val columns: Int,
) : FlowCollector<T> {
    override suspend fun emit(pageIndex: T) {
        val delta = ((pageIndex as Number).toInt() - 1) * columns
        eventDelegate(delta)
    }
}

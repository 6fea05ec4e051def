/*
 * Adapts an untyped source flow into a flow of IntArray, collecting the source through a fresh
 * PrimitiveIntArrayFlowCollector on every collect call.
 */
package ru.valvonex.client.screensimpl.history

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class PrimitiveIntArrayFlow(
        private val sourceFlow: Flow<Any?>,
) : Flow<IntArray> {
    override suspend fun collect(collector: FlowCollector<IntArray>) {
        sourceFlow.collect(PrimitiveIntArrayFlowCollector(downstream = collector))
    }
}

/*
 * Adapts an untyped source flow of swipe-delete clicks into IntArray emissions through a fresh
 * SwipeDeletePositionFlowCollector on every collect call.
 */
package ru.valvonex.client.screensimpl.history

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class SwipeDeletePositionFlow(
        private val sourceFlow: Flow<Any?>,
) : Flow<IntArray> {
    override suspend fun collect(collector: FlowCollector<IntArray>) {
        sourceFlow.collect(SwipeDeletePositionFlowCollector(downstream = collector))
    }
}

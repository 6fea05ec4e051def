package ru.valvonex.client.controller

import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector that casts each value to a [Pair] and passes it downstream.
 */
class TooltipMapCollector<T>(
    private val downstream: FlowCollector<Any?>
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // A null or non-Pair value throws here before anything is emitted downstream.
        val result = value as Pair<*, *>
        downstream.emit(result)
    }
}

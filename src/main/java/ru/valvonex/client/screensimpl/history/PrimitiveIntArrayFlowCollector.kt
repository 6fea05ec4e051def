package ru.valvonex.client.screensimpl.history

import kotlinx.coroutines.flow.FlowCollector
import ru.valvonex.utils.ArrayUtils

internal class PrimitiveIntArrayFlowCollector(
        private val downstream: FlowCollector<IntArray>
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // null elements become -1; a null result becomes an empty array
        (ArrayUtils.toPrimitive(value as Array<Int?>, -1) ?: IntArray(0)).let { positions ->
            downstream.emit(positions)
        }
    }
}

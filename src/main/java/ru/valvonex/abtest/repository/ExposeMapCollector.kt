/*
 * Adapts a downstream collector of T so that it accepts RequestResult<EmptyResponse> items, for
 * use by ExposeMapFlow.
 */
package ru.valvonex.abtest.repository

import kotlinx.coroutines.flow.FlowCollector

import ru.valvonex.mapi.result.RequestResult
import ru.valvonex.models.kotlinmodels.EmptyResponse

// Unwraps each request result and passes its value downstream.
@Suppress("UNCHECKED_CAST")
class ExposeMapCollector<T>(
    private val downstream: FlowCollector<T>,
) : FlowCollector<RequestResult<EmptyResponse>> {

    /**
     * The cast to T is erased, so a mismatch surfaces only downstream.
     */
    override suspend fun emit(value: RequestResult<EmptyResponse>) =
        downstream.emit(value.get() as T)
}

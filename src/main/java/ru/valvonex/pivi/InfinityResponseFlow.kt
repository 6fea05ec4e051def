/*
 * Adapts an untyped flow into a flow of infinity-response results: each collect collects the
 * source once and emits its elements in order.
 */
package ru.valvonex.pivi

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import ru.valvonex.mapi.Requester
import ru.valvonex.mapi.result.RequestResult
import ru.valvonex.models.papirus.infinity.InfinityResponse

// Re-wraps every incoming result as a result of the same kind carrying its own payload
class InfinityResponseFlow constructor(private val source: Flow<*>) : Flow<RequestResult<InfinityResponse>> {

    override suspend fun collect(collector: FlowCollector<RequestResult<InfinityResponse>>) {
        source.collect { sourceResult ->
            sourceResult as RequestResult<*>
            // The payload type goes unchecked here, so the source must carry InfinityResponse
            // payloads.
            @Suppress("UNCHECKED_CAST")
            val result = Requester.getSameTypeRequestResult(sourceResult, sourceResult.get()) as RequestResult<InfinityResponse>
            collector.emit(result)
        }
    }

}

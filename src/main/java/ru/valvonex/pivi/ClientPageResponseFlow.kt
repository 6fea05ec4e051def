/*
 * Adapts an untyped flow into a flow of page-response results: each collect collects the source
 * once and emits its elements in order.
 */
package ru.valvonex.pivi

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import ru.valvonex.mapi.Requester
import ru.valvonex.mapi.result.RequestResult
import ru.valvonex.models.papirus.page.ClientPageResponse

// Re-wraps every incoming result as a result of the same kind carrying its own payload
class ClientPageResponseFlow constructor(private val source: Flow<*>) : Flow<RequestResult<ClientPageResponse>> {

    override suspend fun collect(collector: FlowCollector<RequestResult<ClientPageResponse>>) {
        source.collect { sourceResult ->
            sourceResult as RequestResult<*>
            // The payload type goes unchecked here, so the source must carry ClientPageResponse
            // payloads.
            @Suppress("UNCHECKED_CAST")
            val result = Requester.getSameTypeRequestResult(sourceResult, sourceResult.get()) as RequestResult<ClientPageResponse>
            collector.emit(result)
        }
    }

}

/*
 * Turns an untyped flow into a flow of Infinity request results. Each item is cast, then rebuilt
 * through the requester helper, and each input yields one output.
 */
package ru.valvonex.pivi

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import ru.valvonex.mapi.Requester
import ru.valvonex.mapi.result.RequestResult
import ru.valvonex.models.infinity.InfinityResponse

// Re-wraps every upstream result into a request result of the same kind
class InfinityRequestResultFlow(private val source: Flow<Any>) :
    Flow<RequestResult<InfinityResponse>> {

    /**
     * The flow is cold: each collector starts its own collection of source, and results are
     * emitted in upstream order.
     */
    override suspend fun collect(collector: FlowCollector<RequestResult<InfinityResponse>>) {
        source.collect { value ->
            val result = value as RequestResult<InfinityResponse>
            collector.emit(Requester.getSameTypeRequestResult(result, result.get()) as RequestResult<InfinityResponse>)
        }
    }
}

/*
 * Adapts an untyped flow of request results into a typed one: each collect call collects upstream
 * and, for every item, rewraps it through Requester.getSameTypeRequestResult before emitting it.
 */
package ru.valvonex.pivi

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import ru.valvonex.mapi.Requester
import ru.valvonex.mapi.result.RequestResult
import ru.valvonex.models.vhs.VhsNextVideoResponse

/**
 * Re-emits every upstream request result as a result of the same type
 */
class NextVideoFlow(private val upstream: Flow<Any?>) :
    Flow<RequestResult<VhsNextVideoResponse>> {

    override suspend fun collect(collector: FlowCollector<RequestResult<VhsNextVideoResponse>>) {
        upstream.collect {
            // An item that is not a RequestResult throws ClassCastException here, which ends the
            // collection.
            val oriResult = it as RequestResult<*>
            val resultNonOri = Requester.getSameTypeRequestResult(
                oriResult,
                oriResult.get()
            ) as RequestResult<VhsNextVideoResponse>

            collector.emit(resultNonOri)
        }
    }
}

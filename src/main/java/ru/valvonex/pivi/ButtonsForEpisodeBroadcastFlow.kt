/*
 * Wraps an upstream flow of button results so that each collect call collects the upstream through
 * a new private collector. That collector rebuilds every value with
 * Requester.getSameTypeRequestResult before passing it downstream, and no state is shared between
 * collections.
 */
package ru.valvonex.pivi

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.valvonex.mapi.Requester
import ru.valvonex.mapi.result.RequestResult
import ru.valvonex.models.homerv2.GetButtonsV2Response

// Re-emits every upstream result through Requester.getSameTypeRequestResult
class ButtonsForEpisodeBroadcastFlow(
    private val upstream: Flow<RequestResult<GetButtonsV2Response>>
) : Flow<RequestResult<GetButtonsV2Response>> {

    override suspend fun collect(collector: FlowCollector<RequestResult<GetButtonsV2Response>>) {
        upstream.collect(Collector(collector))
    }

    private class Collector<T>(
        private val downstream: FlowCollector<RequestResult<GetButtonsV2Response>>
    ) : FlowCollector<T> {

        override suspend fun emit(value: T) {
            // The cast only turns the generic T back into the upstream's element type, because
            // collect is the only place that builds a Collector.
            val result = value as RequestResult<GetButtonsV2Response>
            downstream.emit(Requester.getSameTypeRequestResult(result, result.get()) as RequestResult<GetButtonsV2Response>)
        }
    }
}

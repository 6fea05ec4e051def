/*
 * Turns a flow of BadAdviceCheck request results into a flow of booleans: each collect subscribes
 * the source through a BadAdviceCheckFlowCollector bound to the downstream collector.
 */
package ru.valvonex.modelrepository.flow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import ru.valvonex.mapi.result.RequestResult
import ru.valvonex.models.content.BadAdviceCheck

class BadAdviceCheckFlow(
    private val source: Flow<RequestResult<BadAdviceCheck>>
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        source.collect(BadAdviceCheckFlowCollector(collector))
    }
}

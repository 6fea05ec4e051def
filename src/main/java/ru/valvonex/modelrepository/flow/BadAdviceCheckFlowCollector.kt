/*
 * Maps each RequestResult<BadAdviceCheck> to exactly one Boolean for the wrapped collector: the
 * check's result, or false when get() returns no check.
 */
package ru.valvonex.modelrepository.flow

import kotlinx.coroutines.flow.FlowCollector

import ru.valvonex.mapi.result.RequestResult
import ru.valvonex.models.content.BadAdviceCheck

class BadAdviceCheckFlowCollector(
    private val collector: FlowCollector<Boolean>
) : FlowCollector<RequestResult<BadAdviceCheck>> {
    override suspend fun emit(value: RequestResult<BadAdviceCheck>) {
        val check = value.get()
        collector.emit(check?.result ?: false)
    }
}

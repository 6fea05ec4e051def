/*
 * Adapts a flow of RequestResult<SupportInfo> into a flow of SupportInfo, unwrapping each item
 * only when collected.
 */
package ru.valvonex.client.screensimpl.screensomethingwentwrong

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import ru.valvonex.models.support.SupportInfo
import ru.valvonex.mapi.result.RequestResult

class SupportInfoMapFlow(private val source: Flow<RequestResult<SupportInfo>>) : Flow<SupportInfo> {
    override suspend fun collect(collector: FlowCollector<SupportInfo>) {
        source.collect {
            // Items are passed on one by one, in source order.
            collector.emit(it.get())
        }
    }
}

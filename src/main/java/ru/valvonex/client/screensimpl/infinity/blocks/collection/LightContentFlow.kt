package ru.valvonex.client.screensimpl.infinity.blocks.collection

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.valvonex.mapi.result.RequestResult
import ru.valvonex.models.content.LightContent

// Emits the content of each result, or an empty array when the result has none.
internal class LightContentFlow(
    private val origin: Flow<RequestResult<Array<LightContent>>>,
) : Flow<Array<LightContent>> {

    override suspend fun collect(collector: FlowCollector<Array<LightContent>>) {
        origin.collect {
            // A result without content becomes an empty array, so collectors never receive null
            // here.
            collector.emit(it.get() ?: emptyArray())
        }
    }
}

package ru.valvonex.client.screensimpl.infinity.blocks.promo

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.valvonex.mapi.result.RequestResult
import ru.valvonex.models.ContentMatch

// Emits the first match of each result, or null when the result has none.
class ContentMatchFlow(private val origin: Flow<RequestResult<Array<ContentMatch>>>) : Flow<ContentMatch?> {

    override suspend fun collect(collector: FlowCollector<ContentMatch?>) {
        // Only the first match is kept; a null or empty array emits null, which collectors must
        // handle.
        origin.collect { value ->
            collector.emit(value.get()?.takeIf { it.isNotEmpty() }?.get(0))
        }
    }
}

/*
 * Turns a flow of request results into a flow of content arrays. The source is collected only when
 * this flow is collected, and each result becomes exactly one array, never null.
 */
package ru.valvonex.client.screensimpl.infinity.blocks.top10

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import ru.valvonex.mapi.result.RequestResult
import ru.valvonex.models.content.Content

internal class MappedContentsFlow(
    private val source: Flow<RequestResult<Array<Content>>>
) : Flow<Array<Content>> {
    override suspend fun collect(collector: FlowCollector<Array<Content>>) {
        source.collect { value ->
            // A result without data is emitted as an empty array
            collector.emit(value.get() ?: emptyArray())
        }
    }
}

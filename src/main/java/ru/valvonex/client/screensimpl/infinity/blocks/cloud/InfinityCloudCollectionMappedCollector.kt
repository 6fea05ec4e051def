/*
 * Unwraps each RequestResult it receives and passes the content array on to the wrapped collector.
 */
package ru.valvonex.client.screensimpl.infinity.blocks.cloud

import kotlinx.coroutines.flow.FlowCollector

import ru.valvonex.mapi.result.RequestResult
import ru.valvonex.models.content.LightContent

class InfinityCloudCollectionMappedCollector<T>(
    private val unsafeFlow: FlowCollector<Array<LightContent>>
) : FlowCollector<T> {

    // A missing result is emitted as an empty array
    override suspend fun emit(value: T) {
        // The cast is unchecked, so T must be a RequestResult of a content array.
        unsafeFlow.emit((value as RequestResult<Array<LightContent>>).get() ?: emptyArray())
    }
}

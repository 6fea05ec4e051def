package ru.valvonex.client.screensimpl.audio.blocks.sausage

import kotlinx.coroutines.flow.FlowCollector
import ru.valvonex.mapi.result.RequestResult
import ru.valvonex.models.content.LightCollectionInfo

/**
 * Adapts result emissions for a collector of plain arrays, so downstream never receives a null.
 */
internal class MapResultOrEmptyCollector(
    private val downstream: FlowCollector<Array<LightCollectionInfo>>
) : FlowCollector<RequestResult<Array<LightCollectionInfo>>> {
    // A result without data is passed on as an empty array
    override suspend fun emit(value: RequestResult<Array<LightCollectionInfo>>) {
        downstream.emit(value.get() ?: emptyArray())
    }
}

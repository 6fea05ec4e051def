/*
 * Lazily maps a flow of request results to collection arrays, and a result that has no data
 * becomes an empty array.
 */
package ru.valvonex.client.screensimpl.audio.blocks.sausage

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.valvonex.mapi.result.RequestResult
import ru.valvonex.models.content.LightCollectionInfo

internal class MapResultOrEmptyFlow(
    private val upstream: Flow<RequestResult<Array<LightCollectionInfo>>>
) : Flow<Array<LightCollectionInfo>> {
    override suspend fun collect(collector: FlowCollector<Array<LightCollectionInfo>>) {
        // Each collector triggers a fresh upstream collection, with values converted one at a
        // time.
        upstream.collect(MapResultOrEmptyCollector(collector))
    }
}

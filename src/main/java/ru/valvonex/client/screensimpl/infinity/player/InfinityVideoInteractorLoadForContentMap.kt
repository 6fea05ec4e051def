/*
 * Wraps a request-result flow. On each collection, every result becomes its first response item,
 * or null, and that item is stored in the interactor's shared map under the given block id. The
 * item is stored only if the block is not cached yet and the item is not a highlight.
 */
package ru.valvonex.client.screensimpl.infinity.player

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.map

import ru.valvonex.mapi.result.RequestResult
import ru.valvonex.models.kotlinmodels.flow.response.FlowData
import ru.valvonex.models.kotlinmodels.flow.response.FlowResponseItem
import ru.valvonex.models.kotlinmodels.flow.response.Response

class InfinityVideoInteractorLoadForContentMap(
    private val upstream: Flow<RequestResult<Response>>,
    private val interactor: InfinityVideoInteractor,
    private val blockId: Int
) : Flow<FlowResponseItem?> {

    override suspend fun collect(collector: FlowCollector<FlowResponseItem?>) {
        upstream.map {
            // also returns the item unchanged, so the item is emitted whether or not it gets
            // cached.
            it.get()?.result?.getOrNull(0)?.also { item ->
                if (!interactor.map.containsKey(blockId)) {
                    val isHighlight = item.flow_data?.flow_type == FlowData.FlowType.FLOW_HIGHLIGHT
                    if (!isHighlight) interactor.map[blockId] = item
                }
            }
        }.collect(collector)
    }
}

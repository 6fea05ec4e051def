/*
 * Turns a flow of request results into a flow of content arrays. Each collect wraps the downstream
 * collector in InfinityCloudCollectionMappedCollector.
 */
package ru.valvonex.client.screensimpl.infinity.blocks.cloud

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import ru.valvonex.mapi.result.RequestResult
import ru.valvonex.models.content.LightContent

class InfinityCloudCollectionMappedFlow(
    private val flow: Flow<RequestResult<Array<LightContent>>>
) : Flow<Array<LightContent>> {

    override suspend fun collect(collector: FlowCollector<Array<LightContent>>) {
        flow.collect(InfinityCloudCollectionMappedCollector(collector))
    }
}

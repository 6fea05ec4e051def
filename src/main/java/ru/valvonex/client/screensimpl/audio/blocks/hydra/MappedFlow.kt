/*
 * Adapts a flow of request results into a flow of content arrays, wrapping each downstream
 * collector so every result is unwrapped on emit.
 */
package ru.valvonex.client.screensimpl.audio.blocks.hydra

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.valvonex.mapi.result.RequestResult
import ru.valvonex.models.content.LightContent

class MappedFlow(private val upstream: Flow<RequestResult<Array<LightContent>>>) : Flow<Array<LightContent>> {
    override suspend fun collect(collector: FlowCollector<Array<LightContent>>) {
        upstream.collect(ResultMappingCollector(collector))
    }
}

package ru.valvonex.client.screensimpl.audio.blocks.hydra

import kotlinx.coroutines.flow.FlowCollector
import ru.valvonex.mapi.result.RequestResult
import ru.valvonex.models.content.LightContent

/**
 * A result without data still emits, so downstream gets one array per upstream value.
 */
class ResultMappingCollector(
    private val downstream: FlowCollector<Array<LightContent>>
) : FlowCollector<RequestResult<Array<LightContent>>> {
    // Emits the result's data, or an empty array when there is none
    override suspend fun emit(value: RequestResult<Array<LightContent>>) =
        downstream.emit(value.get() ?: emptyArray())
}

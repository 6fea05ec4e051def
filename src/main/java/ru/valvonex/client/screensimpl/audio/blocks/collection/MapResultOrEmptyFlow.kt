/*
 * Adapts a flow of request results into a flow of plain content arrays.
 */
package ru.valvonex.client.screensimpl.audio.blocks.collection

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.valvonex.mapi.result.RequestResult
import ru.valvonex.models.content.LightContent

internal class MapResultOrEmptyFlow(private val upstream: Flow<RequestResult<Array<LightContent>>>) : Flow<Array<LightContent>> {

    /**
     * Each upstream result yields exactly one emission. A null get() becomes an empty array, so
     * collectors never receive null.
     */
    override suspend fun collect(collector: FlowCollector<Array<LightContent>>) =
        upstream.collect { collector.emit(it.get() ?: emptyArray()) }
}

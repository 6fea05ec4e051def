/*
 * Adapts a flow of broadcast streams into a flow of screen states. Collecting it collects the
 * origin and routes each item through a mapping collector.
 */
package ru.valvonex.client.screensimpl.screenlivestreamcontentcard

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.valvonex.models.broadcast.BroadcastStream
import ru.valvonex.models.screen.state.ScreenState

internal class BroadcastStreamMappedFlow(
    val origin: Flow<BroadcastStream>,
) : Flow<ScreenState> {

    override suspend fun collect(collector: FlowCollector<ScreenState>) =
        origin.collect(BroadcastStreamMappingCollector(collector))
}

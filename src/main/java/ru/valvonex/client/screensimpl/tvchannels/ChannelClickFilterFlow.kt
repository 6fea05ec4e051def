/*
 * Wraps a click-event flow so that each collect call routes items through
 * ChannelClickFilterCollector. The presenter's current channel is read at every emit, not when the
 * flow is built.
 */
package ru.valvonex.client.screensimpl.tvchannels

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.valvonex.client.screensimpl.tvchannels.events.TvChannelClickEvent

class ChannelClickFilterFlow(
    private val source: Flow<TvChannelClickEvent>,
    private val presenter: TvChannelScreenPresenter
) : Flow<TvChannelClickEvent> {

    override suspend fun collect(collector: FlowCollector<TvChannelClickEvent>) {
        source.collect(ChannelClickFilterCollector(collector, presenter))
    }

}

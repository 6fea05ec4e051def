/*
 * Flow that turns channel arrays into TvChannelsState. Each collect subscribes to upstream once
 * and sends every array through a new TvChannelsMappingCollector, which is bound to the downstream
 * collector and the presenter.
 */
package ru.valvonex.client.screensimpl.tvchannels

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.valvonex.models.screen.state.TvChannelsState
import ru.valvonex.models.tv.TvChannel

internal class TvChannelsMappedFlow(
    private val upstream: Flow<Array<TvChannel>>,
    private val presenter: TvChannelScreenPresenter,
) : Flow<TvChannelsState> {
    override suspend fun collect(collector: FlowCollector<TvChannelsState>) {
        upstream.collect(TvChannelsMappingCollector(collector, presenter))
    }
}

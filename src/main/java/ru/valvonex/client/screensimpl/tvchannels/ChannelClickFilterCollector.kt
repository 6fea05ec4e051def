/*
 * Forwards a click event downstream only when its channelId differs from
 * presenter.initData.channelId, so clicks on the channel already open are dropped.
 */
package ru.valvonex.client.screensimpl.tvchannels

import kotlinx.coroutines.flow.FlowCollector
import ru.valvonex.client.screensimpl.tvchannels.events.TvChannelClickEvent

class ChannelClickFilterCollector<T>(
    private val collector: FlowCollector<T>,
    private val presenter: TvChannelScreenPresenter
) : FlowCollector<T> {


    override suspend fun emit(value: T) {
        // Each value must be a TvChannelClickEvent, or the cast throws.
        if ((value as TvChannelClickEvent).channelId != presenter.initData.channelId) {
            collector.emit(value)
        }
    }

}

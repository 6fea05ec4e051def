/*
 * Flow adapter that feeds each BroadcastStreamStatus through CheckBroadcastStatusMapCollector,
 * passing along the presenter and broadcastId that the collector needs to compare statuses and
 * reload the main block.
 */
package ru.valvonex.client.screensimpl.screenlivestreamcontentcard

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.valvonex.models.broadcast.BroadcastStreamStatus
import ru.valvonex.models.screen.state.livestream.BroadcastState

class CheckBroadcastStatusMapFlow(
    private val upstream: Flow<BroadcastStreamStatus>,
    private val presenter: LiveStreamContentCardScreenPresenter,
    private val broadcastId: Int
) : Flow<BroadcastState> {

    /**
     * A new collector is made for each collect call; it keeps no state and reads the stored status
     * from the presenter on every value.
     */
    override suspend fun collect(collector: FlowCollector<BroadcastState>) {
        upstream.collect(CheckBroadcastStatusMapCollector(collector, presenter, broadcastId))
    }
}

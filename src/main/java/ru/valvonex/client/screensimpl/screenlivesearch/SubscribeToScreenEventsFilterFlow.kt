/*
 * A Flow of long-click item events that does nothing until it is collected. It then collects the
 * upstream flow through a SubscribeToScreenEventsFilterCollector wrapped around the caller's
 * collector.
 */
package ru.valvonex.client.screensimpl.screenlivesearch

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.valvonex.client.screensimpl.screenlivesearch.events.LiveSearchLongClickItemEvent

class SubscribeToScreenEventsFilterFlow(
    private val upstream: Flow<LiveSearchLongClickItemEvent>,
    private val presenter: LiveSearchScreenPresenter
) : Flow<LiveSearchLongClickItemEvent> {

    override suspend fun collect(collector: FlowCollector<LiveSearchLongClickItemEvent>) {
        // Each call to collect creates a fresh filtering collector and subscribes to the upstream
        // again.
        upstream.collect(
            SubscribeToScreenEventsFilterCollector<LiveSearchLongClickItemEvent>(
                collector, presenter
            )
        )
    }
}

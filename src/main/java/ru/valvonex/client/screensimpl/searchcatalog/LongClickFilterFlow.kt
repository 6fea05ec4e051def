/*
 * Flow of long-click events that filters an upstream flow by wrapping each downstream collector in
 * LongClickFilterCollector.
 */
package ru.valvonex.client.screensimpl.searchcatalog

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.valvonex.client.screensimpl.searchcatalog.events.LiveSearchLongClickItemEvent

class LongClickFilterFlow(
    private val upstream: Flow<LiveSearchLongClickItemEvent>,
    private val presenter: SearchScreenPresenter,
) : Flow<LiveSearchLongClickItemEvent> {
    /**
     * Each collect call builds a fresh wrapper and collects the upstream again through it.
     */
    override suspend fun collect(collector: FlowCollector<LiveSearchLongClickItemEvent>) {
        upstream.collect(LongClickFilterCollector(collector, presenter))
    }
}

package ru.valvonex.client.screensimpl.screencollection

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.valvonex.client.screens.event.SortBackClickEvent

/**
 * Each collect wraps the downstream in a new SortBackClickFilterCollector, so separate collections
 * share no state.
 */
class SortBackClickFilterFlow(
    private val upstream: Flow<*>,
    private val presenter: CollectionScreenPresenter
) : Flow<SortBackClickEvent> {
    override suspend fun collect(collector: FlowCollector<SortBackClickEvent>) {
        upstream.collect(SortBackClickFilterCollector(collector, presenter))
    }
}

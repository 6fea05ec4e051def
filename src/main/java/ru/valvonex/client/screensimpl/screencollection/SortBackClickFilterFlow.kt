package ru.valvonex.client.screensimpl.screencollection

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.valvonex.client.screens.event.SortBackClickEvent

/**
 * Passes back clicks through the same filter as SortBackClickFlow: only while a sort model is set.
 */
class SortBackClickFilterFlow(
    private val upstream: Flow<*>,
    private val presenter: CollectionScreenPresenter
) : Flow<SortBackClickEvent> {
    override suspend fun collect(collector: FlowCollector<SortBackClickEvent>) {
        SortBackClickFlow(upstream, presenter).collect(collector)
    }
}

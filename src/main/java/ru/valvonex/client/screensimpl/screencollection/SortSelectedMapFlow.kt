/*
 * Each collect() routes upstream values through a new SortSelectedMapCollector, yielding the
 * selected SortModel for every SortSelectedEvent.
 */
package ru.valvonex.client.screensimpl.screencollection

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.valvonex.models.SortModel

class SortSelectedMapFlow(
    private val upstream: Flow<*>,
    private val presenter: CollectionScreenPresenter
) : Flow<SortModel> {
    override suspend fun collect(collector: FlowCollector<SortModel>) {
        upstream.collect(SortSelectedMapCollector(collector, presenter))
    }
}

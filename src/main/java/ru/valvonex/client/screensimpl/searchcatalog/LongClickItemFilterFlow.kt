/*
 * Applies the child-profile filter lazily: nothing runs until collect is called, and then the
 * upstream is collected through a LongClickItemFilterCollector.
 */
package ru.valvonex.client.screensimpl.searchcatalog

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.valvonex.client.screensimpl.searchcatalog.events.LiveSearchLongClickItemEvent

internal class LongClickItemFilterFlow(
    private val upstream: Flow<LiveSearchLongClickItemEvent>,
    private val presenter: LiveSearchCatalogPresenter,
) : Flow<LiveSearchLongClickItemEvent> {
    override suspend fun collect(collector: FlowCollector<LiveSearchLongClickItemEvent>) {
        // A new wrapper is built for each collect call, tying that call's collector to the
        // presenter.
        upstream.collect(LongClickItemFilterCollector(collector, presenter))
    }
}

/*
 * Cold flow over recommendation long-click events: each collect wraps the caller's collector in a
 * RecommendsLongClickFilterCollector built with the presenter, and that collector decides what
 * reaches downstream.
 */
package ru.valvonex.client.screensimpl.searchcatalog

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.valvonex.client.screensimpl.searchcatalog.events.RecommendsLongClickItemEvent

internal class RecommendsLongClickFilterFlow(
    private val upstream: Flow<RecommendsLongClickItemEvent>,
    private val presenter: LiveSearchCatalogPresenter,
) : Flow<RecommendsLongClickItemEvent> {
    override suspend fun collect(collector: FlowCollector<RecommendsLongClickItemEvent>) {
        upstream.collect(RecommendsLongClickFilterCollector(collector, presenter))
    }
}

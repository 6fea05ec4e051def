/*
 * Filters an upstream flow of recommendation long-click events so that collectors receive them
 * only while the presenter reports a non-child active profile.
 */
package ru.valvonex.client.screensimpl.screenlivesearch

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import ru.valvonex.client.screensimpl.screenlivesearch.events.RecommendsLongClickItemEvent

internal class RecommendsLongClickFlow(
    private val upstream: Flow<RecommendsLongClickItemEvent>,
    private val presenter: LiveSearchScreenPresenter,
) : Flow<RecommendsLongClickItemEvent> {
    override suspend fun collect(collector: FlowCollector<RecommendsLongClickItemEvent>) {
        // The same presenter is handed to each new filter.
        upstream.collect(RecommendsLongClickCollector(collector, presenter))
    }
}

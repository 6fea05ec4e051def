/*
 * Wraps an upstream flow of query change events so that collectors see only the events whose
 * isFocused flag is true.
 */
package ru.valvonex.client.screensimpl.screenlivesearch

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import ru.valvonex.client.screensimpl.screenlivesearch.events.SearchQueryChangeEvent

internal class FocusedSearchQueryChangeFlow(
    private val upstream: Flow<SearchQueryChangeEvent>,
) : Flow<SearchQueryChangeEvent> {
    override suspend fun collect(collector: FlowCollector<SearchQueryChangeEvent>) {
        // Upstream is collected in the caller's coroutine, through the focus filter.
        upstream.collect(FocusedSearchQueryChangeCollector(collector))
    }
}

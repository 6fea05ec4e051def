package ru.valvonex.client.screensimpl.searchcatalog

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.valvonex.client.screensimpl.searchcatalog.events.SearchQueryFocusEvent

// Passes on only events where the search field gained focus.
class FocusedSearchQueryFocusEvents(private val upstream: Flow<SearchQueryFocusEvent>) : Flow<SearchQueryFocusEvent> {
    override suspend fun collect(collector: FlowCollector<SearchQueryFocusEvent>) {
        // Focus-loss events are discarded, so collectors of this flow never see the field losing
        // focus.
        upstream.collect { event ->
            if (event.focused) {
                collector.emit(event)
            }
        }
    }
}

package ru.valvonex.client.screensimpl.searchcatalog

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.valvonex.client.screensimpl.searchcatalog.events.SearchQueryChangeEvent

// Passes on only query changes made while the search field is focused.
class FocusedSearchQueryChangeEvents(private val upstream: Flow<SearchQueryChangeEvent>) : Flow<SearchQueryChangeEvent> {
    override suspend fun collect(collector: FlowCollector<SearchQueryChangeEvent>) {
        // Each collect starts its own collection of upstream; unfocused events are dropped, not
        // buffered or replayed later.
        upstream.collect { event ->
            if (event.isFocused) {
                collector.emit(event)
            }
        }
    }
}

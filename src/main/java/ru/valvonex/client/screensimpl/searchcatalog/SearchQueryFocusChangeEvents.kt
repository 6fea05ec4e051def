package ru.valvonex.client.screensimpl.searchcatalog

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.valvonex.client.screensimpl.searchcatalog.events.SearchQueryFocusEvent

// Passes on only focus events that differ from the presenter's current focus state.
class SearchQueryFocusChangeEvents(private val upstream: Flow<SearchQueryFocusEvent>, private val presenter: LiveSearchCatalogPresenter) : Flow<SearchQueryFocusEvent> {
    override suspend fun collect(collector: FlowCollector<SearchQueryFocusEvent>) {
        // mIsFocused is read again for every event, so the filter follows the presenter's state at
        // emission time, not at collect start.
        upstream.collect { event ->
            if (presenter.mIsFocused != event.focused) {
                collector.emit(event)
            }
        }
    }
}

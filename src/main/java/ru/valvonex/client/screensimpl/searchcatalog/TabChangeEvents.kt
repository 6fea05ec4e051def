package ru.valvonex.client.screensimpl.searchcatalog

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Passes on only tab indices different from the presenter's current tab.
class TabChangeEvents(private val upstream: Flow<Int>, private val presenter: LiveSearchCatalogPresenter) : Flow<Int> {
    override suspend fun collect(collector: FlowCollector<Int>) {
        // mCurrentTab is read for each index, so re-selecting the current tab is dropped: index 2
        // while on tab 2.
        upstream.collect { index ->
            if (index != presenter.mCurrentTab) {
                collector.emit(index)
            }
        }
    }
}

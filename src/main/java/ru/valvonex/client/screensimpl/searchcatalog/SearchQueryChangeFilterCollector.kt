/*
 * Forwards a search query change event downstream only when its text differs from the presenter's
 * mInputQuery, so text equal to the current query is dropped.
 */
package ru.valvonex.client.screensimpl.searchcatalog

import kotlinx.coroutines.flow.FlowCollector
import ru.valvonex.client.screensimpl.searchcatalog.events.SearchQueryChangeEvent

/**
 * Пропускаем только события с текстом, отличным от текущего запроса
 */
class SearchQueryChangeFilterCollector<T>(
    private val downstream: FlowCollector<T>,
    private val presenter: SearchScreenPresenter
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // The unchecked cast throws if a value is not a SearchQueryChangeEvent.
        val event = value as SearchQueryChangeEvent
        if (presenter.mInputQuery != event.text) {
            downstream.emit(value)
        }

    }
}

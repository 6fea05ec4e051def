/*
 * Forwards a focus event only when its focused value differs from the presenter's mIsFocused, so
 * events that match the known state are dropped.
 */
package ru.valvonex.client.screensimpl.screenlivesearch

import kotlinx.coroutines.flow.FlowCollector

import ru.valvonex.client.screensimpl.screenlivesearch.events.SearchQueryFocusEvent

internal class SearchQueryFocusChangeCollector<T>(
    private val downstream: FlowCollector<T>,
    private val presenter: LiveSearchScreenPresenter,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val event = value as SearchQueryFocusEvent
        // Example: with mIsFocused true, focused=true is dropped and focused=false passes;
        // mIsFocused is not updated here.
        if (presenter.mIsFocused != event.focused) {
            downstream.emit(value)
        }
    }
}

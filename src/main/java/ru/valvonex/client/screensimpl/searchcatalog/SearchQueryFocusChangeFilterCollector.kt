/*
 * Forwards a focus event downstream only when its focused flag differs from the presenter's
 * mIsFocused, so repeats of the current focus state are dropped.
 */
package ru.valvonex.client.screensimpl.searchcatalog

import kotlinx.coroutines.flow.FlowCollector
import ru.valvonex.client.screensimpl.searchcatalog.events.SearchQueryFocusEvent

/**
 * Пропускаем только изменение фокуса в поиске
 */
class SearchQueryFocusChangeFilterCollector<T>(
    private val downstream: FlowCollector<T>,
    private val presenter: SearchScreenPresenter
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        val event = value as SearchQueryFocusEvent
        // mIsFocused is read on every event, so a true event while it is already true is not
        // passed on.
        if (presenter.mIsFocused != event.focused) {
            downstream.emit(value)
        }
    }
}

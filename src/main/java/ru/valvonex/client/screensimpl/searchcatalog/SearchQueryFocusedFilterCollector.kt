/*
 * Forwards only focus events whose focused flag is true, dropping every loss of focus in the
 * search field.
 */
package ru.valvonex.client.screensimpl.searchcatalog

import kotlinx.coroutines.flow.FlowCollector
import ru.valvonex.client.screensimpl.searchcatalog.events.SearchQueryFocusEvent

/**
 * Пропускаем только событие с добавление фокуса в строку поиска
 */
class SearchQueryFocusedFilterCollector<T>(
    private val downstream: FlowCollector<T>
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // The cast throws if a value is not a SearchQueryFocusEvent.
        if ((value as SearchQueryFocusEvent).focused) {
            downstream.emit(value)
        }
    }
}

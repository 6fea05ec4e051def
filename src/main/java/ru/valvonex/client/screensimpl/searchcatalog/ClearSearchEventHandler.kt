/*
 * Clears the search query in one of two ways, chosen by a flag on the event.
 */
package ru.valvonex.client.screensimpl.searchcatalog

import ru.valvonex.client.screensimpl.searchcatalog.events.ClearSearchEvent

/**
 * Пользователь удаляет запрос.
 */
internal class ClearSearchEventHandler(private val presenter: SearchScreenPresenter) {

    suspend operator fun invoke(event: ClearSearchEvent) {
        // When the flag is set, the whole search is cancelled. Otherwise only clearSearch(false)
        // runs, the same call used when a query holds only spaces.
        if (event.isNeedToCancelSearch) {
            presenter.cancelSearch()
        } else {
            presenter.clearSearch(false)
        }
    }
}

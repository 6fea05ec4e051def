/*
 * Handles a cancel-search event by passing it straight to the presenter's cancelSearch; nothing in
 * the event is read.
 */
package ru.valvonex.client.screensimpl.searchcatalog

import ru.valvonex.client.screensimpl.searchcatalog.events.CancelSearchEvent

/**
 * Пользователь отменяет поиск.
 */
internal class CancelSearchEventHandler(private val presenter: SearchScreenPresenter) {

    suspend operator fun invoke(event: CancelSearchEvent) {
        presenter.cancelSearch()
    }
}

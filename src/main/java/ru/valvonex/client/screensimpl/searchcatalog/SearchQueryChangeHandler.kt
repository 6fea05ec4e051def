/*
 * Stores the new query text on the presenter without firing any state. Other handlers later read
 * it from mInputQuery.
 */
package ru.valvonex.client.screensimpl.searchcatalog

import ru.valvonex.client.screensimpl.searchcatalog.events.SearchQueryChangeEvent

/**
 * Пользователь меняет текст в поиске.
 */
internal class SearchQueryChangeHandler(private val presenter: SearchScreenPresenter) {

    suspend operator fun invoke(event: SearchQueryChangeEvent) {
        presenter.mInputQuery = event.text
    }
}

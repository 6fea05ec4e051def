/*
 * Passes the event's query and focus flag to the presenter's suggest search on every focus event.
 */
package ru.valvonex.client.screensimpl.searchcatalog

import ru.valvonex.client.screensimpl.searchcatalog.events.SearchQueryFocusEvent

internal class SuggestSearchHandler(private val presenter: LiveSearchCatalogPresenter) {
    suspend operator fun invoke(event: SearchQueryFocusEvent) {
        presenter.doSuggestSearch(event.query, event.focused)
    }
}

/*
 * On a focus change, refreshes the query icon from the presenter's current input text; the event's
 * own fields are unused.
 */
package ru.valvonex.client.screensimpl.searchcatalog

import ru.valvonex.client.screensimpl.searchcatalog.events.SearchQueryFocusEvent

internal class QueryIconUpdater(private val presenter: LiveSearchCatalogPresenter) {
    suspend operator fun invoke(event: SearchQueryFocusEvent) {
        presenter.fireChangeQueryIcon(presenter.mInputQuery)
    }
}

/*
 * On a search-query focus event, asks the presenter to refresh the query icon from its stored
 * mInputQuery.
 */
package ru.valvonex.client.screensimpl.searchcatalog

import ru.valvonex.client.screensimpl.searchcatalog.events.SearchQueryFocusEvent

internal class SearchQueryIconUpdater(
    private val presenter: SearchScreenPresenter
) {
    suspend operator fun invoke(event: SearchQueryFocusEvent) {
        presenter.fireChangeQueryIcon(presenter.mInputQuery)
    }
}

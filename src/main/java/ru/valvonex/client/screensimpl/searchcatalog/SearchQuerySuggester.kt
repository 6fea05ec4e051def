/*
 * On a search-query focus event, asks the presenter to run suggestion search with the query
 * carried by that event.
 */
package ru.valvonex.client.screensimpl.searchcatalog

import ru.valvonex.client.screensimpl.searchcatalog.events.SearchQueryFocusEvent

internal class SearchQuerySuggester(
    private val presenter: SearchScreenPresenter
) {
    suspend operator fun invoke(event: SearchQueryFocusEvent) {
        presenter.doSuggestSearch(event.query)
    }
}

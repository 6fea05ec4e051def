/*
 * On a text change, only whitespace-only text such as "  " clears the search, passing false; any
 * other text, including empty, fires SearchFocusState(false, true).
 */
package ru.valvonex.client.screensimpl.searchcatalog

import ru.valvonex.client.screensimpl.searchcatalog.events.SearchEvent
import ru.valvonex.models.screen.state.SearchFocusState

internal class SearchTextChangeHandler(private val presenter: LiveSearchCatalogPresenter) {
    suspend operator fun invoke(event: SearchEvent) {
        when {
            event.text.isNotEmpty() && event.text.isBlank() -> presenter.clearSearch(false)
            else -> presenter.fireState(SearchFocusState(false, true))
        }
    }
}

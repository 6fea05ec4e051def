package ru.valvonex.client.screensimpl.screenlivesearch

import ru.valvonex.client.screensimpl.screenlivesearch.events.CancelSearchEvent

internal class CancelSearchClearHandler(
    private val presenter: LiveSearchScreenPresenter
) {
    suspend fun handle(event: CancelSearchEvent) {
        // Cancel clears the query and keeps the search field focused, as the presenter's own
        // CancelSearchEvent handling does; CancelSearchRocketHandler reports the cancel.
        presenter.clearSearch(isFocused = true)
    }
}

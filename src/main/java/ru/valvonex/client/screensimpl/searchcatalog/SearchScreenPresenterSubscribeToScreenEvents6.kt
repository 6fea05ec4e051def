/*
 * Handles a search query change by pushing a SearchQueryState built from the presenter's
 * mInputQuery, not from the event's own text.
 */
package ru.valvonex.client.screensimpl.searchcatalog

import ru.valvonex.client.screensimpl.searchcatalog.events.SearchQueryChangeEvent
import ru.valvonex.models.screen.state.SearchQueryState

private class SearchScreenPresenterSubscribeToScreenEvents6(
    private val presenter: SearchScreenPresenter
) {
    suspend operator fun invoke(event: SearchQueryChangeEvent) {
        presenter.fireState(SearchQueryState(presenter.mInputQuery))
    }
}

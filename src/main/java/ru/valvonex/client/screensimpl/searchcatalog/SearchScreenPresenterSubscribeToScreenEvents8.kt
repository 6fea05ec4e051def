/*
 * Handles a search query change by first cancelling the horizontal live search use case. A blank
 * query then shows horizontal recommendations, and any other query requests suggestions for the
 * typed text.
 */
package ru.valvonex.client.screensimpl.searchcatalog

import ru.valvonex.client.screensimpl.searchcatalog.events.SearchQueryChangeEvent
import ru.valvonex.models.screen.state.LiveSearchHorizontalState
import ru.valvonex.models.screen.state.LiveSearchRecommendsHorizontalState
import ru.valvonex.models.screen.state.SearchTypeState

private class SearchScreenPresenterSubscribeToScreenEvents8(
    private val presenter: SearchScreenPresenter
) {
    suspend operator fun invoke(event: SearchQueryChangeEvent) {
        // This runs before the branch, so it happens for every query, blank or not.
        presenter.cancelUseCase(LiveSearchHorizontalState::class.java)
        // Whitespace-only text such as three spaces counts as blank and takes the recommendations
        // path.
        if (event.text.isBlank()) {
            val state = SearchTypeState()
            state.isRecommendsHorizontalVisible = true
            presenter.fireState(state)
            presenter.fireUseCase(presenter.getHorizontalRecommendsState(false), LiveSearchRecommendsHorizontalState::class.java)
        } else {
            presenter.doSuggestSearch(event.text)
        }
    }
}

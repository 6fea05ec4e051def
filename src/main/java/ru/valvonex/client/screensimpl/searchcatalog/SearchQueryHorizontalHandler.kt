/*
 * Reacts to a search query change by cancelling the running horizontal live-search use case. It
 * then either shows horizontal recommendations for a blank query or starts a suggest search for
 * typed text.
 */
package ru.valvonex.client.screensimpl.searchcatalog

import ru.valvonex.client.screensimpl.searchcatalog.events.SearchQueryChangeEvent
import ru.valvonex.models.screen.state.LiveSearchHorizontalState
import ru.valvonex.models.screen.state.LiveSearchRecommendsHorizontalState
import ru.valvonex.models.screen.state.SearchTypeState

internal class SearchQueryHorizontalHandler(
    private val presenter: LiveSearchCatalogPresenter,
) : suspend (SearchQueryChangeEvent) -> Unit {
    override suspend fun invoke(event: SearchQueryChangeEvent) {
        // Runs before branching, so the previous query's horizontal use case is cancelled
        // whichever path follows.
        presenter.cancelUseCase(LiveSearchHorizontalState::class.java)
        // isBlank treats whitespace-only text such as "   " like an empty query.
        if (event.text.isBlank()) {
            presenter.fireState(SearchTypeState().apply { isRecommendsHorizontalVisible = true })
            presenter.fireUseCase(
                presenter.getHorizontalRecommendsState(false),
                LiveSearchRecommendsHorizontalState::class.java,
            )
        } else {
            presenter.doSuggestSearch(event.text, event.isFocused)
        }
    }
}

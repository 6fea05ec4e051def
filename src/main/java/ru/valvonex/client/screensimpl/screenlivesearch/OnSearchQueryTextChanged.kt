/*
 * Handles query text changes in two steps. Any running horizontal results use case is cancelled
 * first. Then blank text shows the horizontal recommendations, and any other text starts a
 * suggestion search.
 */
package ru.valvonex.client.screensimpl.screenlivesearch

import ru.valvonex.client.screensimpl.screenlivesearch.events.SearchQueryChangeEvent
import ru.valvonex.models.screen.state.LiveSearchHorizontalState
import ru.valvonex.models.screen.state.LiveSearchRecommendsHorizontalState
import ru.valvonex.models.screen.state.SearchTypeState

suspend fun LiveSearchScreenPresenter.onSearchQueryTextChanged(
    event: SearchQueryChangeEvent
) {
    // This cancel runs before either branch, so both the blank and the non-blank path start from
    // it.
    cancelUseCase(LiveSearchHorizontalState::class.java)
    // isBlank treats empty and whitespace-only text, such as "  ", as blank.
    if (event.text.isBlank()) {
        fireState(SearchTypeState().apply { isRecommendsHorizontalVisible = true })
        fireUseCase(
            getHorizontalRecommendsState(false),
            LiveSearchRecommendsHorizontalState::class.java
        )
    } else {
        doSuggestSearch(event.text, event.isFocused)
    }
}

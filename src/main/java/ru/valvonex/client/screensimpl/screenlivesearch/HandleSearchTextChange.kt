/*
 * Clears the search when the edited text is whitespace only, such as " ", and otherwise fires a
 * focus state, empty text included.
 */
package ru.valvonex.client.screensimpl.screenlivesearch

import ru.valvonex.client.screensimpl.screenlivesearch.events.SearchEvent
import ru.valvonex.models.screen.state.SearchFocusState

internal suspend fun LiveSearchScreenPresenter.handleSearchTextChange(event: SearchEvent) {
    if (event.text.isNotEmpty() && event.text.isBlank()) {
        clearSearch(false)
    } else {
        fireState(SearchFocusState(false, true))
    }
}

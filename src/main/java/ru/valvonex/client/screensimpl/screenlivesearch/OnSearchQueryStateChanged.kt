/*
 * When the query changes, pushes a SearchQueryState to the view that carries the stored input
 * query and the event's selection.
 */
package ru.valvonex.client.screensimpl.screenlivesearch

import ru.valvonex.client.screensimpl.screenlivesearch.events.SearchQueryChangeEvent
import ru.valvonex.models.screen.state.SearchQueryState

suspend fun LiveSearchScreenPresenter.onSearchQueryStateChanged(
    event: SearchQueryChangeEvent
) {
    fireState(
        SearchQueryState(mInputQuery).apply { selection = event.selection }
    )
}

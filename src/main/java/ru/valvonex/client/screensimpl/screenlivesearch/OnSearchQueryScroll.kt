/*
 * When the query changes, asks the view to scroll by firing a ScrollState with needToScroll set.
 */
package ru.valvonex.client.screensimpl.screenlivesearch

import ru.valvonex.client.screensimpl.screenlivesearch.events.SearchQueryChangeEvent
import ru.valvonex.models.screen.state.ScrollState

suspend fun LiveSearchScreenPresenter.onSearchQueryScroll(
    event: SearchQueryChangeEvent
) {
    fireState(ScrollState().apply { needToScroll = true })
}

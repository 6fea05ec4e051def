/*
 * When focus changes, refreshes the query icon from the presenter's stored input query rather than
 * from the event.
 */
package ru.valvonex.client.screensimpl.screenlivesearch

import ru.valvonex.client.screensimpl.screenlivesearch.events.SearchQueryFocusEvent

suspend fun LiveSearchScreenPresenter.onSearchFocusQueryIcon(
    event: SearchQueryFocusEvent
) {
    fireChangeQueryIcon(mInputQuery)
}

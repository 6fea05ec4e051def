/*
 * When focus changes, starts a suggestion search with the event's query and focus flag.
 */
package ru.valvonex.client.screensimpl.screenlivesearch

import ru.valvonex.client.screensimpl.screenlivesearch.events.SearchQueryFocusEvent

suspend fun LiveSearchScreenPresenter.onSearchFocusSuggest(
    event: SearchQueryFocusEvent
) {
    doSuggestSearch(event.query, event.focused)
}

/*
 * Copies the focus flag from the event into the presenter's mIsFocused state.
 */
package ru.valvonex.client.screensimpl.screenlivesearch

import ru.valvonex.client.screensimpl.screenlivesearch.events.SearchQueryFocusEvent

suspend fun LiveSearchScreenPresenter.onSearchFocusChanged(
    event: SearchQueryFocusEvent
) {
    mIsFocused = event.focused
}

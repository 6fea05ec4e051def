/*
 * Copies each search-query focus event's focused flag into the presenter's mIsFocused, replacing
 * the previous value.
 */
package ru.valvonex.client.screensimpl.searchcatalog

import ru.valvonex.client.screensimpl.searchcatalog.events.SearchQueryFocusEvent

internal class SearchQueryFocusTracker(
    private val presenter: SearchScreenPresenter
) {
    suspend operator fun invoke(event: SearchQueryFocusEvent) {
        presenter.mIsFocused = event.focused
    }
}

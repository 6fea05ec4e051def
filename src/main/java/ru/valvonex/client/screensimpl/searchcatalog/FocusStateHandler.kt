/*
 * Copies the focus flag from a focus event into the presenter's shared mIsFocused state.
 */
package ru.valvonex.client.screensimpl.searchcatalog

import ru.valvonex.client.screensimpl.searchcatalog.events.SearchQueryFocusEvent

internal class FocusStateHandler(private val presenter: LiveSearchCatalogPresenter) {
    suspend operator fun invoke(event: SearchQueryFocusEvent) {
        presenter.mIsFocused = event.focused
    }
}

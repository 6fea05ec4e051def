/*
 * On every query change, fires a ScrollState after calling scroll() on it; the event's contents
 * are ignored.
 */
package ru.valvonex.client.screensimpl.searchcatalog

import ru.valvonex.client.screensimpl.searchcatalog.events.SearchQueryChangeEvent
import ru.valvonex.models.screen.state.ScrollState

internal class SearchQueryScrollHandler(
    private val presenter: LiveSearchCatalogPresenter,
) : suspend (SearchQueryChangeEvent) -> Unit {
    override suspend fun invoke(event: SearchQueryChangeEvent) {
        presenter.fireState(ScrollState().apply { scroll() })
    }
}

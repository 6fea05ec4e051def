/*
 * Republishes the query to the view. The text comes from the presenter's mInputQuery rather than
 * the event, while the cursor selection is copied from the event.
 */
package ru.valvonex.client.screensimpl.searchcatalog

import ru.valvonex.client.screensimpl.searchcatalog.events.SearchQueryChangeEvent
import ru.valvonex.models.screen.state.SearchQueryState

internal class SearchQueryStateHandler(
    private val presenter: LiveSearchCatalogPresenter,
) : suspend (SearchQueryChangeEvent) -> Unit {
    override suspend fun invoke(event: SearchQueryChangeEvent) {
        presenter.fireState(
            SearchQueryState(presenter.mInputQuery).apply { selection = event.selection }
        )
    }
}

/*
 * Updates the query icon on each SearchQueryChangeEvent, reading the stored mInputQuery rather
 * than event.text, which handler 8 stores.
 */
package ru.valvonex.client.screensimpl.searchcatalog

import ru.valvonex.client.screensimpl.searchcatalog.events.SearchQueryChangeEvent

internal class LiveSearchCatalogPresenterSubscribeToScreenEvents9(
    private val presenter: LiveSearchCatalogPresenter,
) : suspend (SearchQueryChangeEvent) -> Unit {

    override suspend fun invoke(event: SearchQueryChangeEvent) {
        with(presenter) {
            fireChangeQueryIcon(mInputQuery)
        }
    }

}

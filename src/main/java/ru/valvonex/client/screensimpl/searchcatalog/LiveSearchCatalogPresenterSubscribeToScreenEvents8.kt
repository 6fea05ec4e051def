/*
 * Stores the text of each SearchQueryChangeEvent in mInputQuery, the field the impression and
 * cancel handlers read as the current query.
 */
package ru.valvonex.client.screensimpl.searchcatalog

import ru.valvonex.client.screensimpl.searchcatalog.events.SearchQueryChangeEvent

internal class LiveSearchCatalogPresenterSubscribeToScreenEvents8(
    private val presenter: LiveSearchCatalogPresenter,
) : suspend (SearchQueryChangeEvent) -> Unit {

    override suspend fun invoke(event: SearchQueryChangeEvent) {
        with(presenter) {
            mInputQuery = event.text
        }
    }

}

/*
 * On a query change, resets the live-search interactor's paging: page parameters become null and
 * the last-page flag false, so the new query's paging is not treated as finished.
 */
package ru.valvonex.client.screensimpl.searchcatalog

import ru.valvonex.client.screensimpl.searchcatalog.events.SearchQueryChangeEvent

internal class SearchQueryResetHandler(
    private val presenter: LiveSearchCatalogPresenter,
) : suspend (SearchQueryChangeEvent) -> Unit {
    override suspend fun invoke(event: SearchQueryChangeEvent) {
        presenter.mLiveSearchInteractor.apply {
            pageParameters = null
            isLastPageLoaded = false
        }
    }
}

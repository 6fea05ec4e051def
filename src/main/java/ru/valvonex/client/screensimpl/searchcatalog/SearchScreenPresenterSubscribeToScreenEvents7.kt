/*
 * Handles a search query change by resetting the live search interactor's paging: page parameters
 * become null and no page counts as last loaded.
 */
package ru.valvonex.client.screensimpl.searchcatalog

import ru.valvonex.client.screensimpl.searchcatalog.events.SearchQueryChangeEvent

private class SearchScreenPresenterSubscribeToScreenEvents7(
    private val presenter: SearchScreenPresenter
) {
    suspend operator fun invoke(event: SearchQueryChangeEvent) {
        with(presenter.liveSearchInteractor) {
            pageParameters = null
            isLastPageLoaded = false
        }
    }
}

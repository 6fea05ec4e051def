/*
 * When the query changes, clears the live search interactor's paging state.
 */
package ru.valvonex.client.screensimpl.screenlivesearch

import ru.valvonex.client.screensimpl.screenlivesearch.events.SearchQueryChangeEvent
import ru.valvonex.client.screensimpl.screenlivesearch.interactor.LiveSearchInteractor

suspend fun LiveSearchScreenPresenter.onSearchQueryResetPaging(
    event: SearchQueryChangeEvent
) {
    val interactor: LiveSearchInteractor = mLiveSearchInteractor
    // Both paging fields are reset together, so the new query does not carry over page parameters
    // or a last-page flag from the previous one.
    interactor.pageParameters = null
    interactor.isLastPageLoaded = false
}

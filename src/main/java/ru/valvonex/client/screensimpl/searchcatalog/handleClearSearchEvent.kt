/*
 * Routes a clear-search event either to cancelling an open live search or to clearing the query.
 */
package ru.valvonex.client.screensimpl.searchcatalog

import ru.valvonex.client.screensimpl.searchcatalog.events.ClearSearchEvent

internal fun LiveSearchCatalogPresenter.handleClearSearchEvent(event: ClearSearchEvent){
    if (event.isNeedToCancelSearch){
        // A cancel request while live search is closed does nothing.
        if (mIsLiveSearchOpened) {
            cancelSearch()
        }
    } else {
        clearSearch(false)
    }
}

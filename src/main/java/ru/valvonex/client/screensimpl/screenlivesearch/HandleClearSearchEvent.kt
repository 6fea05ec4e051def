/*
 * Clears the search with focus off; a cancel request does so only while live search is open.
 */
package ru.valvonex.client.screensimpl.screenlivesearch

import ru.valvonex.client.screensimpl.screenlivesearch.events.ClearSearchEvent

internal suspend fun LiveSearchScreenPresenter.handleClearSearchEvent(event: ClearSearchEvent) {
    if (event.isNeedToCancelSearch) {
        if (mIsLiveSearchOpened) {
            clearSearch(false)
        }
    } else {
        clearSearch(false)
    }
}

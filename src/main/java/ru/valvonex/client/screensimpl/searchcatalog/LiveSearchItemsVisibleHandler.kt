/*
 * Sends the live-search results visible on screen to the rocket interactor. The results go with
 * their start position and the current query.
 */
package ru.valvonex.client.screensimpl.searchcatalog

import ru.valvonex.client.screensimpl.searchcatalog.events.LiveSearchItemsVisibleEvent
import ru.valvonex.client.screensimpl.searchcatalog.interactor.LiveSearchInteractor
import ru.valvonex.utils.ArrayUtils

/**
 * Для стата отправляем данные о показе результатов живого поиска.
 */
internal class LiveSearchItemsVisibleHandler(private val presenter: SearchScreenPresenter) {

    suspend operator fun invoke(event: LiveSearchItemsVisibleEvent) {
        // The event's positions index into this transformed array, not into the raw search
        // results.
        val liveSearchResults =
            LiveSearchInteractor.transformSearchResults(presenter.liveSearchInteractor.searchResults)
        // Nothing is sent unless ArrayUtils.inRange accepts both ends of the range.
        if (ArrayUtils.inRange(
                event.fromPosition,
                liveSearchResults
            ) && ArrayUtils.inRange(event.toPosition, liveSearchResults)
        ) {
            // sliceArray takes an inclusive range, so fromPosition 1 and toPosition 3 send three
            // items: indices 1, 2 and 3.
            presenter.rocketInteractor.sendLiveSearchSection(
                liveSearchResults.sliceArray(event.fromPosition..event.toPosition),
                event.fromPosition,
                presenter.mInputQuery
            )
        }
    }
}

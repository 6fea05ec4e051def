/*
 * Reports which live search suggestions became visible as a section impression. handle converts
 * the current search results to an array and takes the visible range from it. It sends that range
 * under a quick results section for the current query, with the page as parent.
 */
package ru.valvonex.client.screensimpl.screenlivesearch

import ru.valvonex.client.screensimpl.screenlivesearch.events.LiveSearchItemsVisibleEvent
import ru.valvonex.client.screensimpl.screenlivesearch.interactor.LiveSearchInteractor
import ru.valvonex.client.screensimpl.screenlivesearch.interactor.LiveSearchRocketInteractor
import ru.valvonex.models.LightAutoComplete
import ru.valvonex.rocket.RocketBaseEvent
import ru.valvonex.rocket.RocketUiFactory
import ru.valvonex.utils.ArrayUtils

internal class LiveSearchItemsVisibleRocketHandler(
    private val presenter: LiveSearchScreenPresenter
) {
    suspend fun handle(event: LiveSearchItemsVisibleEvent) {
        // If either position lies outside the converted array, nothing is reported, so the slice
        // below only receives indices that exist.
        LiveSearchInteractor.transformSearchResults(presenter.mLiveSearchInteractor.searchResults).also { contents ->
            if (ArrayUtils.inRange(contents, event.fromPosition)
                && ArrayUtils.inRange(contents, event.toPosition)
            ) {
                selectLiveSearchItemsToTrack(contents, event.fromPosition, event.toPosition)
                    .also {
                        sendRocketLiveSearchCatalogImpressionEvent(it, event.fromPosition)
                    }
            }
        }
    }
    
    /**
     * The range includes both ends, so from 2 to 4 yields three items; if from is greater than to,
     * the slice is empty.
     */
    private fun selectLiveSearchItemsToTrack(
        contents: Array<LightAutoComplete>, from: Int, to: Int,
    ) = contents.sliceArray(from..to)
    
    private suspend fun sendRocketLiveSearchCatalogImpressionEvent(
        contents: Array<LightAutoComplete>, fromPosition: Int,
    ) {
        // Each item keeps its absolute position, i + fromPosition, so slice index 0 with
        // fromPosition 2 is reported as position 2.
        presenter.mRocketInteractor.rocket.sectionImpression(
            RocketUiFactory.searchQuickResults(presenter.mInputQuery),
            Array(contents.size) { i ->
                LiveSearchRocketInteractor.mapSuggestToRocketItem(contents[i], i + fromPosition)
            },
            RocketBaseEvent.Details.EMPTY,
            *arrayOf(
                presenter.mRocketInteractor.getPage()
            )
        )
    }
}

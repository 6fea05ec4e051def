/*
 * Sends a section impression for the live search suggestions now visible, labelled with the
 * current input query. It rebuilds the item array from the live search interactor's results and
 * slices out the visible range. It adds voice search details when getFromVoiceSearch() holds, then
 * clears voiceInputQuery.
 */
package ru.valvonex.client.screensimpl.searchcatalog

import ru.valvonex.client.screensimpl.searchcatalog.events.LiveSearchItemsVisibleEvent
import ru.valvonex.client.screensimpl.searchcatalog.interactor.LiveSearchInteractor
import ru.valvonex.client.screensimpl.searchcatalog.interactor.SearchCatalogRocketInteractor
import ru.valvonex.rocket.RocketBaseEvent
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.rocket.RocketUiFactory
import ru.valvonex.utils.ArrayUtils

internal class LiveSearchCatalogPresenterSubscribeToScreenEvents37(
    private val presenter: LiveSearchCatalogPresenter,
) : suspend (LiveSearchItemsVisibleEvent) -> Unit {

    override suspend fun invoke(event: LiveSearchItemsVisibleEvent) {
        with(presenter) {
            val items = LiveSearchInteractor.transformSearchResults(mLiveSearchInteractor.searchResults)
            // Both ends must be valid indexes; otherwise nothing is sent and voiceInputQuery keeps
            // its value.
            if (ArrayUtils.inRange(items, event.fromPosition) && ArrayUtils.inRange(items, event.toPosition)) {
                // rangeTo is inclusive, so positions 1 to 3 give three items, mapped with their
                // full-list positions 1, 2 and 3.
                val visibleItems = items.sliceArray(event.fromPosition.rangeTo(event.toPosition))
                val rocketInteractor: SearchCatalogRocketInteractor = mRocketInteractor.mRocketInteractor
                rocketInteractor.rocket.sectionImpression(
                    RocketUiFactory.searchQuickResults(mInputQuery),
                    Array<RocketUIElement?>(visibleItems.size) { i ->
                        SearchCatalogRocketInteractor.mapSuggestToRocketItem(visibleItems[i], i + event.fromPosition)
                    },
                    if (getFromVoiceSearch()) rocketInteractor.voiceSearchDetails else RocketBaseEvent.Details.EMPTY,
                    rocketInteractor.getPage(),
                )
                voiceInputQuery = ""
            }
        }
    }

}

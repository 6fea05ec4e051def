/*
 * Sends a section impression for the recommendation items that just became visible. The impression
 * carries the recommendations title, the current page and the search quick-results element.
 * Nothing is sent when toPosition runs past the presenter's contents.
 */
package ru.valvonex.client.screensimpl.searchcatalog

import ru.valvonex.client.screensimpl.searchcatalog.events.RecommendationsItemsVisibleEvent
import ru.valvonex.client.screensimpl.searchcatalog.interactor.SearchCatalogRocketInteractor
import ru.valvonex.rocket.RocketBaseEvent
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.rocket.RocketUiFactory
import ru.valvonex.rocket.UIType

internal class LiveSearchCatalogPresenterSubscribeToScreenEvents36(
    private val presenter: LiveSearchCatalogPresenter,
) : suspend (RecommendationsItemsVisibleEvent) -> Unit {

    override suspend fun invoke(event: RecommendationsItemsVisibleEvent) {
        with(presenter) {
            // toPosition is inclusive, so it must be a valid index of the contents
            if (mRecommendationsItems.mContents.size > event.toPosition) {
                // subList's end is exclusive, so toPosition + 1 covers the inclusive range;
                // fromPosition 2 and toPosition 4 on five items give three items.
                val visibleNotTrackedItems = mRecommendationsItems.mContents.subList(event.fromPosition, event.toPosition + 1)
                val rocketInteractor: SearchCatalogRocketInteractor = mRocketInteractor.mRocketInteractor
                // Each element keeps its position in the full list by adding fromPosition to its
                // index in the slice.
                rocketInteractor.rocket.sectionImpression(
                    RocketUiFactory.searchRecommendation(mRecommendationsItems.mTitle),
                    Array<RocketUIElement>(visibleNotTrackedItems.size) { i ->
                        SearchCatalogRocketInteractor.mapContentToRocketItem(visibleNotTrackedItems[i], i + event.fromPosition)
                    },
                    RocketBaseEvent.Details.EMPTY,
                    rocketInteractor.getPage(),
                    RocketUiFactory.create(UIType.search_quick_results),
                )
            }
        }
    }

}

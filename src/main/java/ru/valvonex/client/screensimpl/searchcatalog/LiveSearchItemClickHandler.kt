/*
 * Handles a click on a live search list item by choosing which list its position indexes. If the
 * query is non-empty and its transformed search results are non-empty, the position selects a
 * search result, which goes to an action callback. Otherwise it selects a recommendation, opens
 * that content's screen and reports the click to rocket analytics.
 */
package ru.valvonex.client.screensimpl.searchcatalog

import ru.valvonex.client.screensimpl.searchcatalog.events.LiveSearchItemClickEvent
import ru.valvonex.client.screensimpl.searchcatalog.interactor.LiveSearchInteractor
import ru.valvonex.client.screensimpl.searchcatalog.interactor.SearchCatalogRocketInteractor
import ru.valvonex.factories.ContentCardScreenInitDataFactory
import ru.valvonex.player.adapter.IntArgumentCallbacks
import ru.valvonex.rocket.RocketUiFactory
import ru.valvonex.rocket.UIType
import ru.valvonex.tools.Optional
import ru.valvonex.utils.ArrayUtils

internal class LiveSearchItemClickHandler(private val presenter: LiveSearchCatalogPresenter) {
    suspend operator fun invoke(event: LiveSearchItemClickEvent) {
        // While a query with results is shown, the click refers to a search result, otherwise to a recommendation
        if (presenter.mInputQuery.isNotEmpty() && LiveSearchInteractor.transformSearchResults(presenter.mLiveSearchInteractor.searchResults).isNotEmpty()) {
            // The position is absolute across the result groups, and the callback runs only when
            // the lookup yields a present value.
            Optional.of(ArrayUtils.getForAbsolutePositionInArrayWithList(presenter.mLiveSearchInteractor.searchResults, event.position)).apply {
                if (isPresent) {
                    IntArgumentCallbacks(presenter, event.position, 5).doAction(mValue)
                }
            }
        } else {
            presenter.mRecommendationsItems.run {
                // getOrNull makes a position past the end of the recommendations a no-op.
                mContents.getOrNull(event.position)?.let { content ->
                    ContentCardScreenInitDataFactory.create(content.toContent()).let { data ->
                        presenter.navigator.showContentScreen(data)
                        // The title is read while mRecommendationsItems is the receiver, so the
                        // rocket event carries the recommendations block title.
                        val title = mTitle
                        presenter.mRocketInteractor.mRocketInteractor.apply {
                            // Navigation happens first, then the click is logged with the mapped
                            // item and its position, the page, the quick results UI type and the
                            // recommendation title.
                            rocket.click(SearchCatalogRocketInteractor.mapContentToRocketItem(content, event.position),
                                getPage(),
                                RocketUiFactory.create(UIType.search_quick_results),
                                RocketUiFactory.searchRecommendation(title))
                        }
                    }
                }
            }
        }
    }
}

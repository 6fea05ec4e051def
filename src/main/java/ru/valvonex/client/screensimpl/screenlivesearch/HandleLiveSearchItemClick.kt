package ru.valvonex.client.screensimpl.screenlivesearch

import ru.valvonex.client.screensimpl.screenlivesearch.events.LiveSearchItemClickEvent
import ru.valvonex.client.screensimpl.screenlivesearch.interactor.LiveSearchInteractor
import ru.valvonex.client.screensimpl.screenlivesearch.interactor.LiveSearchRocketInteractor
import ru.valvonex.factories.ContentCardScreenInitDataFactory
import ru.valvonex.rocket.RocketUiFactory
import ru.valvonex.rocket.UIType
import ru.valvonex.tools.Optional
import ru.valvonex.utils.ArrayUtils

/**
 * Results are handled only when a query is typed and the transformed results are non-empty;
 * otherwise the click indexes the recommendations list.
 */
internal suspend fun LiveSearchScreenPresenter.handleLiveSearchItemClick(event: LiveSearchItemClickEvent) {
    if (mInputQuery.isNotEmpty() &&
        LiveSearchInteractor.transformSearchResults(mLiveSearchInteractor.searchResults).isNotEmpty()
    ) {
        val position = event.position
        // Search results are active: handle the clicked result item
        val optional = Optional.of(
            ArrayUtils.getForAbsolutePositionInArrayWithList(mLiveSearchInteractor.searchResults, position)
        )
        // Only a present item is handled, so a position outside the results is ignored.
        if (optional.isPresent) {
            handleSearchResultClick(optional.mValue, position)
        }
    } else {
        val position = event.position
        // getOrNull makes an out-of-range position a no-op.
        mRecommendationsItems.mContents.getOrNull(position)?.let { normalContent ->
            ContentCardScreenInitDataFactory.create(
                normalContent.toContent(),
            ).also(navigator::showContentScreen)
            // The click is reported with the recommendation block title as its parent UI.
            mRecommendationsItems.mTitle.also {
                mRocketInteractor.rocket.click(
                    LiveSearchRocketInteractor.mapContentToRocketItem(normalContent, event.position),
                    mRocketInteractor.getPage(),
                    RocketUiFactory.create(UIType.search_quick_results),
                    RocketUiFactory.searchRecommendation(it),
                )
            }

        }
    }
}

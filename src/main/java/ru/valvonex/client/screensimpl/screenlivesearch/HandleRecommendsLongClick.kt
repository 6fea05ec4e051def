/*
 * Opens the long-press popup for a recommendation item, passing the item, a vertical poster type,
 * the view properties and the tracking parents to the navigation interactor.
 */
package ru.valvonex.client.screensimpl.screenlivesearch

import ru.valvonex.client.arch.screen.popupparents.PopupRocketParents
import ru.valvonex.client.screensimpl.screenlivesearch.events.RecommendsLongClickItemEvent
import ru.valvonex.models.screen.initdata.LongClickContentScreenInitData
import ru.valvonex.rocket.RocketUiFactory
import ru.valvonex.rocket.UIType

internal suspend fun LiveSearchScreenPresenter.handleRecommendsLongClick(event: RecommendsLongClickItemEvent) {
    // Out-of-range positions are ignored.
    mRecommendationsItems.mContents.getOrNull(event.position)?.let { lightContent ->
        val rocketParents = PopupRocketParents().apply {
            // Parents are added in the order page, quick results, recommendation title; a null
            // page is skipped, so the list then starts with the quick results entry.
            mRocketInteractor.getPage()?.let { add(it) }
            add(RocketUiFactory.create(UIType.search_quick_results))
            add(RocketUiFactory.searchRecommendation(mRecommendationsItems.mTitle))
        }.buildRocketParents()
        LongClickContentScreenInitData(
            lightContent,
            LongClickContentScreenInitData.PosterType.MODERN_VERTICAL,
            event.viewProperties,
            rocketParents,
        ).also {
            mSearchCatalogNavigationInteractor.doBusinessLogic(it)
        }
    }
}

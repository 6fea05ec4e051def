/*
 * Turns a long click on a recommendation into a request for the long-click content screen. The
 * analytics parents describe the page, the quick-results block and the titled recommendation
 * section.
 */
package ru.valvonex.client.screensimpl.searchcatalog

import ru.valvonex.client.arch.screen.popupparents.PopupRocketParents
import ru.valvonex.client.screensimpl.searchcatalog.events.RecommendsLongClickItemEvent
import ru.valvonex.models.screen.initdata.LongClickContentScreenInitData
import ru.valvonex.rocket.RocketUiFactory
import ru.valvonex.rocket.UIType

internal fun LiveSearchCatalogPresenter.handleRecommendsLongClick(event: RecommendsLongClickItemEvent) {
    // A position outside the list gives null, so the click is dropped instead of throwing.
    val item = mRecommendationsItems.mContents.getOrNull(event.position)

    if (item != null) {
        val popupRocketParents = PopupRocketParents().apply {
            // The page is null only when building it failed; then it is left out
            mRocketInteractor.getPage()?.let { add(it) }
            add(RocketUiFactory.create(UIType.search_quick_results))
            add(RocketUiFactory.searchRecommendation(mRecommendationsItems.mTitle))
        }

        // Unlike the live search handler, this sends every recommendation item regardless of its
        // type.
        mSearchCatalogNavigationInteractor.doBusinessLogic(
                LongClickContentScreenInitData(
                        item,
                        LongClickContentScreenInitData.PosterType.MODERN_VERTICAL,
                        event.viewProperties,
                        popupRocketParents.buildRocketParents()
                )
        )
    }
}

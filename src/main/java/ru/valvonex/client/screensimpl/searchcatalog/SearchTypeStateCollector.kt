/*
 * Reacts to a search type state. If either recommendation list is shown, it first clears the tab
 * blurer's scroll listener and layout view. It then always passes all four visibility flags to a
 * LiveSearchTypeAction on the layout binding.
 */
package ru.valvonex.client.screensimpl.searchcatalog

import ru.valvonex.models.screen.state.SearchTypeState

internal class SearchTypeStateCollector(private val screen: LiveSearchCatalogScreen) {
    operator fun invoke(uiState: SearchTypeState) {
        val isLiveSearchHorizontalPostersVisible: Boolean = uiState.isLiveSearchHorizontalPostersVisible
        val isLiveSearchVerticalPostersVisible: Boolean = uiState.isLiveSearchVerticalPostersVisible
        val isRecommendHorizontalVisible: Boolean = uiState.isRecommendsHorizontalVisible
        val isRecommendVerticalVisible: Boolean = uiState.isRecommendsVerticalVisible
        val mLiveSearchTabBlurer = screen.mLiveSearchTabBlurer

        // Only the recommendation flags trigger this step. Poster flags alone leave the blurer and
        // its listener in place.
        if (isRecommendHorizontalVisible || isRecommendVerticalVisible) {
            // Detach the blurer from the recycler it currently blurs
            screen.mCurrentRecyclerToBlur?.removeOnScrollListener(mLiveSearchTabBlurer.mScrollListener)
            // The view's background is cleared while the blurer still holds it. After the
            // reference is set to null, the blurer can no longer reach that view.
            mLiveSearchTabBlurer.mLayoutView?.background = null
            mLiveSearchTabBlurer.mLayoutView = null
        }
        screen.useLayoutBinding(LiveSearchTypeAction(
                isLiveSearchHorizontalPostersVisible,
                isLiveSearchVerticalPostersVisible,
                isRecommendHorizontalVisible, isRecommendVerticalVisible))
    }
}

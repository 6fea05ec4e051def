/*
 * Undoes the start wiring when the screen stops. It hides the keyboard and clears the focus
 * listener. It saves the scroll positions of the live-search, recommendations and main carousel
 * lists into the screen's mSavedInstance, then detaches their adapters. Finally it removes the
 * touch, visible-items and scroll listeners. RecyclerView removes scroll and touch listeners by
 * instance, so the screen must still hold the very objects added at start.
 */
package ru.valvonex.client.screensimpl.searchcatalog

import ru.valvonex.screensearchcatalog.databinding.LiveSearchCatalogLayoutBinding
import ru.valvonex.utils.ViewUtils

internal class LiveSearchCatalogScreenOnStopLambda(
    val screen: LiveSearchCatalogScreen,
) : Function1<Any, Unit> {
    override fun invoke(p1: Any) {
        val binding = p1 as LiveSearchCatalogLayoutBinding
        ViewUtils.hideSoftKeyboard(binding.searchInput.editText)
        binding.searchInput.setOnInputFocusChangeListener(null)

        val recyclerLiveSearchHorizontal = binding.recyclerLiveSearchHorizontal
        // Each position is saved before its adapter is set to null, while the list still has its
        // items laid out.
        ViewUtils.saveScrollPosition(recyclerLiveSearchHorizontal, screen.mSavedInstance)
        ViewUtils.applyAdapter(recyclerLiveSearchHorizontal, null)

        val recyclerRecommendsHorizontal = binding.recyclerRecommendsHorizontal
        ViewUtils.saveScrollPosition(recyclerRecommendsHorizontal, screen.mSavedInstance)
        ViewUtils.applyAdapter(recyclerRecommendsHorizontal, null)

        val carousel = binding.carousel
        ViewUtils.saveScrollPosition(carousel, screen.mSavedInstance)
        ViewUtils.applyAdapter(carousel, null)

        val recyclerViewRecommendationsLongClickListener = screen.mRecyclerRecommendsHorizontalLongClickListener
        // Null checks mirror the start side, where a null long-click listener was never added.
        if (recyclerViewRecommendationsLongClickListener != null) {
            recyclerRecommendsHorizontal.removeOnItemTouchListener(recyclerViewRecommendationsLongClickListener)
        }

        val recyclerLiveSearchHorizontalScrollListener = screen.mRecyclerHorizontalLiveSearchLongClickListener
        if (recyclerLiveSearchHorizontalScrollListener != null) {
            recyclerLiveSearchHorizontal.removeOnItemTouchListener(recyclerLiveSearchHorizontalScrollListener)
        }

        recyclerRecommendsHorizontal.removeOnVisibleItemsListener(screen.mRecyclerRecommendsHorizontalVisibleItemsListener)
        recyclerLiveSearchHorizontal.removeOnVisibleItemsListener(screen.mRecyclerLiveSearchHorizontalVisibleItemsListener)

        val onRecyclerScrollListener = screen.mRecyclerScrollListener
        recyclerRecommendsHorizontal.removeOnScrollListener(onRecyclerScrollListener)
        recyclerLiveSearchHorizontal.removeOnScrollListener(onRecyclerScrollListener)
        // Only the live-search list also has its child views removed, after its listeners are
        // gone.
        recyclerLiveSearchHorizontal.removeAllViews()

        // This is the screen's mCarouselVisibleItemsListener, the same instance that tab pages
        // register on their own lists.
        carousel.removeOnVisibleItemsListener(screen.mCarouselVisibleItemsListener)
    }
}

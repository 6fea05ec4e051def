/*
 * Wires the screen's listeners onto the search layout at start: focus changes on the search input,
 * plus long-click touch handling, scrolling and visible-item reporting on the recommendations and
 * live-search horizontal lists. The stop lambda removes these same listeners, so each one added
 * here needs a matching removal there.
 */
package ru.valvonex.client.screensimpl.searchcatalog

import ru.valvonex.screensearchcatalog.databinding.LiveSearchCatalogLayoutBinding

internal class LiveSearchCatalogScreenOnStartLambda(
    val screen: LiveSearchCatalogScreen,
) : Function1<Any, Unit> {
    override fun invoke(p1: Any) {
        val binding = p1 as LiveSearchCatalogLayoutBinding
        binding.searchInput.setOnInputFocusChangeListener(screen.mInputFocusChangeListener)

        val recyclerHorizontalRecommendationsLongClickListener = screen.mRecyclerRecommendsHorizontalLongClickListener
        val recyclerViewRecommendations = binding.recyclerRecommendsHorizontal
        // Long-click listeners on the screen may be null; in that case the list simply gets no
        // touch listener.
        if (recyclerHorizontalRecommendationsLongClickListener != null) {
            recyclerViewRecommendations.addOnItemTouchListener(recyclerHorizontalRecommendationsLongClickListener)
        }

        val recyclerHorizontalLongClickListener = screen.mRecyclerHorizontalLiveSearchLongClickListener
        val recyclerHorizontal = binding.recyclerLiveSearchHorizontal
        if (recyclerHorizontalLongClickListener != null) {
            recyclerHorizontal.addOnItemTouchListener(recyclerHorizontalLongClickListener)
        }

        // One scroll listener instance is shared by both horizontal lists, so it receives scroll
        // events from either.
        val recyclerViewHorizontalRecommendationsScrollListener = screen.mRecyclerScrollListener
        recyclerViewRecommendations.addOnScrollListener(recyclerViewHorizontalRecommendationsScrollListener)

        recyclerHorizontal.addOnScrollListener(recyclerViewHorizontalRecommendationsScrollListener)

        // Each list gets its own visible-items listener, so the screen can tell recommendation
        // ranges from live-search ranges.
        recyclerViewRecommendations.addOnVisibleItemsListener(screen.mRecyclerRecommendsHorizontalVisibleItemsListener)
        recyclerHorizontal.addOnVisibleItemsListener(screen.mRecyclerLiveSearchHorizontalVisibleItemsListener)
    }
}

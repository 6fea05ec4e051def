/*
 * Rebinds the horizontal recommendations list to a new item array. It sets the adapter's items to
 * null, resets the recycler's mLastNotifiedItemsCount to -1 and then loads the new items. It then
 * reattaches the adapter and restores the saved scroll position only when the array is non-empty.
 */
package ru.valvonex.client.screensimpl.searchcatalog

import ru.valvonex.models.screen.state.LiveSearchHorizontalItemState
import ru.valvonex.screensearchcatalog.databinding.LiveSearchCatalogLayoutBinding
import ru.valvonex.utils.ViewUtils

internal class RecommendsHorizontalItemsUpdate(
    private val screen: LiveSearchCatalogScreen,
    private val items: Array<LiveSearchHorizontalItemState>,
) : (LiveSearchCatalogLayoutBinding) -> Unit {

    override fun invoke(binding: LiveSearchCatalogLayoutBinding) {
        screen.mRecommendsHorizontalAdapter.setItems(null)
        binding.recyclerRecommendsHorizontal.mLastNotifiedItemsCount = -1
        screen.mRecommendsHorizontalAdapter.setItems(items)
        // True only when a first item exists and is not preloading; an empty array yields null, so
        // scrolling is disabled.
        val isRT = items.firstOrNull()?.isPreloading == false
        val recommendHorizontalRecycler = binding.recyclerRecommendsHorizontal
        recommendHorizontalRecycler.setCanScroll(isRT)
        ViewUtils.applyAdapter(recommendHorizontalRecycler,
            screen.mRecommendsHorizontalAdapter)
        if (items.count() != 0) {
            ViewUtils.restoreScrollPosition(
                recommendHorizontalRecycler,
                screen.mSavedInstance)
        }
        recommendHorizontalRecycler.notifyShowedAgain()
    }
}

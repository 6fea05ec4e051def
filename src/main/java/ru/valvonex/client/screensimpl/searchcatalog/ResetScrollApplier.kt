/*
 * Returns both horizontal lists to their start and expands the app bar. The recommendations list
 * animates to item 0, and the live-search list scrolls to position 0. Both then get scrollTo(0, 0)
 * and have mLastNotifiedItemsCount set to -1.
 */
package ru.valvonex.client.screensimpl.searchcatalog

import ru.valvonex.screensearchcatalog.databinding.LiveSearchCatalogLayoutBinding

internal object ResetScrollApplier : (LiveSearchCatalogLayoutBinding) -> Unit {

    override fun invoke(binding: LiveSearchCatalogLayoutBinding) {
        binding.recyclerRecommendsHorizontal.setCurrentItem(0, true)
        binding.recyclerLiveSearchHorizontal.scrollToPosition(0)
        binding.recyclerRecommendsHorizontal.scrollTo(0, 0)
        binding.recyclerLiveSearchHorizontal.scrollTo(0, 0)
        binding.recyclerRecommendsHorizontal.mLastNotifiedItemsCount = -1
        binding.recyclerLiveSearchHorizontal.mLastNotifiedItemsCount = -1
        binding.appBar.setExpanded(true)
    }
}

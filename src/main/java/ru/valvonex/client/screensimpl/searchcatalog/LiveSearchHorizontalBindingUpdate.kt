/*
 * Binding action that attaches the horizontal adapter and fills it when the state has items, or
 * detaches the adapter when items is null.
 */
package ru.valvonex.client.screensimpl.searchcatalog

import ru.valvonex.models.screen.state.LiveSearchHorizontalState
import ru.valvonex.screensearchcatalog.databinding.LiveSearchCatalogLayoutBinding
import ru.valvonex.utils.ViewUtils

internal class LiveSearchHorizontalBindingUpdate(
        private val state: LiveSearchHorizontalState,
        private val screen: LiveSearchCatalogScreen,
) : (LiveSearchCatalogLayoutBinding) -> Unit {
    override fun invoke(binding: LiveSearchCatalogLayoutBinding) {
        // An empty but non-null array still attaches the adapter; only null detaches it.
        if (state.items != null) {
            ViewUtils.applyAdapter(binding.recyclerLiveSearchHorizontal, screen.mLiveSearchHorizontalAdapter)
            ViewUtils.restoreScrollPosition(binding.recyclerLiveSearchHorizontal, screen.mSavedInstance)
            screen.mLiveSearchHorizontalAdapter.setItems(state.items)
        } else {
            binding.recyclerLiveSearchHorizontal.setAdapter(null)
        }
    }
}

/*
 * Recycler adapter for quick-link items. It supplies the stub, content and filters view types that
 * BaseFunctionalAdapter chooses between, and a Delegate that binds each item's state into its
 * layout binding.
 */
package ru.valvonex.client.screens.adapter

import android.widget.ImageView

import ru.valvonex.client.screens.viewmodel.RecyclerViewTypeImpl
import ru.valvonex.models.screen.state.QuickLinkIemState
import ru.valvonex.screen.databinding.PagesQuickLinkItemBinding
import ru.valvonex.uikit.UiKitClickTransformer
import ru.valvonex.utils.ArrayUtils

class QuickLinksAdapter() :
    BaseFunctionalAdapter<PagesQuickLinkItemBinding, QuickLinkIemState>(0, Delegate()) {
    override fun getStubViewType(): RecyclerViewTypeImpl = RecyclerViewTypeImpl.EMPTY

    override fun getContentViewType(): RecyclerViewTypeImpl = RecyclerViewTypeImpl.PAGES_QUICK_LINK_ITEM

    override fun getFunctionalViewType(): RecyclerViewTypeImpl = RecyclerViewTypeImpl.PAGES_QUICK_LINK_FILTERS_ITEM

    /**
     * The passed item is ignored, and the element at position decides. An out-of-range position
     * yields false rather than throwing.
     */
    override fun isFunctionalItem(items: Array<QuickLinkIemState>, position: Int, item: QuickLinkIemState): Boolean {
        return ArrayUtils.inRange(items, position) && items[position].isFiltersItem
    }

    class Delegate() : BaseLoadableAdapter.ItemHolder.BindingDelegate<PagesQuickLinkItemBinding, QuickLinkIemState> {
        override fun applyState(layoutBinding: PagesQuickLinkItemBinding, item: QuickLinkIemState, position: Int) {
            layoutBinding.state = item
            // Runs after the state is set, on every bind, so a recycled root view gets the same
            // click handling again.
            UiKitClickTransformer.normalize(layoutBinding.root)
        }

        /**
         * No image view is handed back for clearing.
         */
        override fun provideViewToClear(binding: PagesQuickLinkItemBinding): ImageView? = null
    }
}

/*
 * Supplies a loading placeholder list for the V2 modern-unfinished block, showing one placeholder
 * per requested item.
 */
package ru.valvonex.pages.holder

import androidx.databinding.ViewDataBinding
import ru.valvonex.screen.databinding.PagesModernUnfinishedLoadingBlockV2Binding
import ru.valvonex.uikit.recycler.UiKitRecyclerView

class LoadingModernUnfinishedBlockViewHolderV2(binding: PagesModernUnfinishedLoadingBlockV2Binding)
    : BaseLoadingBlockViewHolder<PagesModernUnfinishedLoadingBlockV2Binding>(binding) {

    /**
     * Passes the requested count through unchanged, so a count of 0 gives an empty list.
     */
    override fun getItemsCount(count: Int) = count

    override fun getRecyclerView(binding: PagesModernUnfinishedLoadingBlockV2Binding): UiKitRecyclerView {
        return binding.list
    }
}

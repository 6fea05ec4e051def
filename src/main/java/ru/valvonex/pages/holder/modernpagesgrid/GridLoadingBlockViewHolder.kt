/*
 * Loading placeholder for a grid block, drawn in the binding's loadingList.
 */
package ru.valvonex.pages.holder.modernpagesgrid

import androidx.databinding.ViewDataBinding
import ru.valvonex.pages.holder.BaseLoadingBlockViewHolder
import ru.valvonex.screen.databinding.ModernPagesGridLoadingBlockBinding
import ru.valvonex.uikit.recycler.UiKitRecyclerView

class GridLoadingBlockViewHolder(binding: ModernPagesGridLoadingBlockBinding) :
        BaseLoadingBlockViewHolder<ModernPagesGridLoadingBlockBinding>(binding) {
    override fun getRecyclerView(binding: ModernPagesGridLoadingBlockBinding): UiKitRecyclerView {
        return binding.loadingList
    }

    /**
     * Scales the requested count by six, so a count of 2 yields 12 placeholder items.
     */
    override fun getItemsCount(count: Int) = count * 6
}

/*
 * Supplies the placeholder list and the placeholder count for a grid-shaped loading block.
 */
package ru.valvonex.pages.holder

import androidx.databinding.ViewDataBinding
import ru.valvonex.screen.databinding.PagesGridLoadingBlockBinding
import ru.valvonex.uikit.recycler.UiKitRecyclerView

class GridLoadingBlockViewHolder(viewBinding: PagesGridLoadingBlockBinding) :
    BaseLoadingBlockViewHolder<PagesGridLoadingBlockBinding>(viewBinding) {

    /**
     * Grows linearly with the index: block 0 gets no placeholders, block 1 gets 4 and block 3 gets
     * 12.
     */
    override fun getItemsCount(blockIndex: Int): Int = 4 * blockIndex

    override fun getRecyclerView(binding: PagesGridLoadingBlockBinding): UiKitRecyclerView {
        return binding.loadingList
    }
}

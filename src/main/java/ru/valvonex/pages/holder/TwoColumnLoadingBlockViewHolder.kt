/*
 * Loading block for two-column layouts that gives its base a count derived from maxItemsOnPage.
 */
package ru.valvonex.pages.holder

import androidx.databinding.ViewDataBinding
import ru.valvonex.screen.databinding.PagesTwoColumnLoadingBlockBinding
import ru.valvonex.uikit.recycler.UiKitRecyclerView

class TwoColumnLoadingBlockViewHolder(binding: PagesTwoColumnLoadingBlockBinding) :
    BaseLoadingBlockViewHolder<PagesTwoColumnLoadingBlockBinding>(binding) {
    override fun getItemsCount(maxItemsOnPage: Int): Int {
        // Integer division, so 9 gives 4 + 1 = 5, 10 gives 6, and 0 still gives 1.
        return maxItemsOnPage / 2 + 1
    }

    override fun getRecyclerView(binding: PagesTwoColumnLoadingBlockBinding): UiKitRecyclerView {
        return binding.loadingList
    }
}

/*
 * Supplies the two-column loading layout's list and a row count to the base loading holder.
 */
package ru.valvonex.pages.holder.modernpagesgrid

import androidx.databinding.ViewDataBinding
import ru.valvonex.pages.holder.BaseLoadingBlockViewHolder
import ru.valvonex.screen.databinding.ModernPagesTwoColumnLoadingBlockBinding
import ru.valvonex.uikit.recycler.UiKitRecyclerView

class TwoColumnLoadingBlockViewHolder(binding: ModernPagesTwoColumnLoadingBlockBinding) : BaseLoadingBlockViewHolder<ModernPagesTwoColumnLoadingBlockBinding>(binding) {

    override fun getItemsCount(count: Int): Int {
        // Two items per row plus one: 5 gives 2 + 1 = 3, 4 also gives 3, and 0 still gives 1.
        return count / 2 + 1
    }

    override fun getRecyclerView(binding: ModernPagesTwoColumnLoadingBlockBinding): UiKitRecyclerView {
        return binding.loadingList
    }
}

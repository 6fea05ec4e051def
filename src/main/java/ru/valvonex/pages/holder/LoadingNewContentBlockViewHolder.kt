/*
 * Supplies a loading placeholder list for the new-content block, with about half the requested
 * number of placeholders.
 */
package ru.valvonex.pages.holder

import androidx.databinding.ViewDataBinding
import ru.valvonex.screen.databinding.PagesNewContentLoadingBlockBinding
import ru.valvonex.uikit.recycler.UiKitRecyclerView

class LoadingNewContentBlockViewHolder(binding: PagesNewContentLoadingBlockBinding) : BaseLoadingBlockViewHolder<PagesNewContentLoadingBlockBinding>(binding) {

    /**
     * Integer division plus one: 5 gives 3, 4 gives 3, and 0 still gives 1.
     */
    override fun getItemsCount(count: Int) = count / 2 + 1

    override fun getRecyclerView(binding: PagesNewContentLoadingBlockBinding): UiKitRecyclerView {
        return binding.loadingList
    }
}

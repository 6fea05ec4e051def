/*
 * Gives BaseLoadingBlockViewHolder the one-column loading layout, whose only override here names
 * the list view it works with: the binding's loadingList.
 */
package ru.valvonex.pages.holder.modernpagesgrid

import androidx.databinding.ViewDataBinding
import ru.valvonex.pages.holder.BaseLoadingBlockViewHolder
import ru.valvonex.screen.databinding.ModernPagesOneColumnLoadingBlockBinding
import ru.valvonex.uikit.recycler.UiKitRecyclerView

class OneColumnLoadingBlockViewHolder(
    binding: ModernPagesOneColumnLoadingBlockBinding,
) : BaseLoadingBlockViewHolder<ModernPagesOneColumnLoadingBlockBinding>(binding) {
    override fun getRecyclerView(binding: ModernPagesOneColumnLoadingBlockBinding): UiKitRecyclerView =
        binding.loadingList
}

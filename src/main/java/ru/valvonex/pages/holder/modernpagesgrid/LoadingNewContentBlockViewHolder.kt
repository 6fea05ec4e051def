/*
 * Loading placeholder for the new-content block. It only supplies the binding's loadingList to the
 * base loading holder and does not override getItemsCount.
 */
package ru.valvonex.pages.holder.modernpagesgrid

import androidx.databinding.ViewDataBinding
import ru.valvonex.pages.holder.BaseLoadingBlockViewHolder
import ru.valvonex.screen.databinding.ModernPagesNewContentLoadingBlockBinding
import ru.valvonex.uikit.recycler.UiKitRecyclerView

class LoadingNewContentBlockViewHolder(
        binding: ModernPagesNewContentLoadingBlockBinding
) : BaseLoadingBlockViewHolder<ModernPagesNewContentLoadingBlockBinding>(binding) {
    override fun getRecyclerView(binding: ModernPagesNewContentLoadingBlockBinding): UiKitRecyclerView {
        return binding.loadingList
    }
}

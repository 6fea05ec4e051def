package ru.valvonex.pages.holder.modernpagesgrid

import androidx.databinding.ViewDataBinding
import ru.valvonex.pages.holder.BaseLoadingBlockViewHolder
import ru.valvonex.screen.databinding.ModernPagesOneColumnLoadingBlockBinding
import ru.valvonex.uikit.recycler.UiKitRecyclerView

class OneColumnLoadingBlockViewHolder(
    binding: ModernPagesOneColumnLoadingBlockBinding,
) : BaseLoadingBlockViewHolder<ModernPagesOneColumnLoadingBlockBinding>(binding) {
    /**
     * Casts back to the constructor's binding type; any other binding passed in throws
     * ClassCastException.
     */
    override fun getRecyclerView(binding: ModernPagesOneColumnLoadingBlockBinding): UiKitRecyclerView =
        (binding as ModernPagesOneColumnLoadingBlockBinding).loadingList
}

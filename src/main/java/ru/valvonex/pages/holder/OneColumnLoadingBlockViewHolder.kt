/*
 * Gives BaseLoadingBlockViewHolder the loadingList view from its binding as the list it works on.
 */
package ru.valvonex.pages.holder

import ru.valvonex.screen.databinding.PagesOneColumnLoadingBlockBinding
import ru.valvonex.uikit.recycler.UiKitRecyclerView

class OneColumnLoadingBlockViewHolder(binding: PagesOneColumnLoadingBlockBinding) :
    BaseLoadingBlockViewHolder<PagesOneColumnLoadingBlockBinding>(binding) {

    override fun getRecyclerView(binding: PagesOneColumnLoadingBlockBinding): UiKitRecyclerView {
        return binding.loadingList
    }
}

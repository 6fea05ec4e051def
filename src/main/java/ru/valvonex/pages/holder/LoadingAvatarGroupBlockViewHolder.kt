/*
 * Supplies a loading placeholder list for the avatar-group block, always filled with a fixed six
 * placeholder rows.
 */
package ru.valvonex.pages.holder

import androidx.databinding.ViewDataBinding
import ru.valvonex.screen.databinding.PagesAvatarGroupLoadingBlockBinding
import ru.valvonex.uikit.recycler.UiKitRecyclerView

class LoadingAvatarGroupBlockViewHolder(binding: PagesAvatarGroupLoadingBlockBinding)
    : BaseLoadingBlockViewHolder<PagesAvatarGroupLoadingBlockBinding>(binding) {

    /**
     * The requested count is ignored, so this block always shows six rows.
     */
    override fun getItemsCount(count: Int) = 6

    override fun getRecyclerView(binding: PagesAvatarGroupLoadingBlockBinding): UiKitRecyclerView {
        return binding.loadingList
    }
}

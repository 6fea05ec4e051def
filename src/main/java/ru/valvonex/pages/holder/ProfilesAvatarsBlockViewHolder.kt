/*
 * Shows a block of profile avatars as a nested list inside an outer screen list. Each bind passes
 * the block state to the layout, replaces the item click callback and loads the block's items into
 * a lazily created adapter that the holder keeps and reuses. A tap reaches the event bus as the
 * block's position plus the tapped item's index.
 */
package ru.valvonex.pages.holder

import androidx.compose.runtime.internal.StabilityInferred
import androidx.databinding.ViewDataBinding
import ru.valvonex.client.screens.adapter.BaseSubscriableAdapter
import ru.valvonex.client.screens.adapter.ScrollableViewHolder
import ru.valvonex.models.screen.state.BlockState
import ru.valvonex.models.screen.state.ProfileAvatarItemState
import ru.valvonex.models.screen.state.ScreenState
import ru.valvonex.pages.adapter.ProfileAvatarsAdapter
import ru.valvonex.pages.event.BlockItemClickEvent
import ru.valvonex.screen.databinding.PagesAvatarGroupBlockBinding
import ru.valvonex.uikit.recycler.UiKitRecyclerView

@StabilityInferred(parameters = 0)
class ProfilesAvatarsBlockViewHolder(binding: PagesAvatarGroupBlockBinding) :
    ScrollableViewHolder<PagesAvatarGroupBlockBinding, BlockState>(binding) {

    private val mAdapter: ProfileAvatarsAdapter by lazy {
        ProfileAvatarsAdapter()
    }

    override fun getAdapter(): BaseSubscriableAdapter<*, *, *> = mAdapter

    override val recyclerView: UiKitRecyclerView get() = LayoutBinding.list

    override fun bindState(binding: PagesAvatarGroupBlockBinding, state: BlockState) {
        super.bindState(binding, state)

        binding.setState(state)

        // The lambda reads adapterPosition when the tap happens, not at bind time, and the tap is
        // dropped when bus is null.
        mAdapter.mOnItemClickListener = { position ->
            bus?.fireEvent(BlockItemClickEvent(adapterPosition, position))
        }
        mAdapter.setItems(state.items as Array<ProfileAvatarItemState>)
    }

}

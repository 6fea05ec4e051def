/*
 * Binds a block of new content items. bindState runs the base binding and sets the layout's state,
 * then loads the items into a lazily created NewContentAdapter whose item taps become a
 * BlockItemClickEvent on the bus. recyclerView exposes the layout's list to the scrollable base.
 */
package ru.valvonex.pages.holder.modernpagesgrid

import androidx.databinding.ViewDataBinding
import ru.valvonex.client.screens.adapter.ScrollableViewHolder
import ru.valvonex.models.screen.state.BlockState
import ru.valvonex.models.screen.state.NewContentItemState
import ru.valvonex.models.screen.state.ScreenState
import ru.valvonex.pages.adapter.NewContentAdapter
import ru.valvonex.pages.event.BlockItemClickEvent
import ru.valvonex.screen.databinding.ModernPagesNewContentBlockBinding
import ru.valvonex.uikit.recycler.UiKitRecyclerView

class NewContentBlockViewHolder(binding: ModernPagesNewContentBlockBinding) :
    ScrollableViewHolder<ModernPagesNewContentBlockBinding, BlockState>(binding) {

    private val mAdapter by lazy { NewContentAdapter() }

    override fun bindState(binding: ModernPagesNewContentBlockBinding, state: BlockState) {
        binding.also {
            super.bindState(it, state)
            it.setState(state)

            // Set before setItems and replaced on every bind. The position is read at tap time,
            // and when there is no bus, taps are dropped.
            mAdapter.mOnItemClickListener = { item -> bus?.fireEvent(BlockItemClickEvent(adapterPosition, item)) }
            // The cast checks the runtime array type, so state.items must be created as an
            // array of NewContentItemState.
            mAdapter.setItems(state.items as Array<NewContentItemState>)
        }
    }

    override fun getAdapter() = mAdapter

    override val recyclerView: UiKitRecyclerView get() = LayoutBinding.list
}

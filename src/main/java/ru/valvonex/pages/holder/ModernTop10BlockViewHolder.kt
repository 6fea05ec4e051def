/*
 * Shows a block as a scrolling list backed by a ModernTop10Adapter and reports taps on its items
 * as BlockItemClickEvent. The base ScrollableViewHolder gets the adapter and the list through
 * getAdapter and recyclerView. bindState calls the base first and then sets the state, the click
 * listener and the items.
 */
package ru.valvonex.pages.holder

import ru.valvonex.client.screens.adapter.BaseSubscriableAdapter
import ru.valvonex.client.screens.adapter.ScrollableViewHolder
import ru.valvonex.models.screen.state.BlockState
import ru.valvonex.models.screen.state.CollectionItemState
import ru.valvonex.pages.adapter.ModernTop10Adapter
import ru.valvonex.pages.event.BlockItemClickEvent
import ru.valvonex.screen.databinding.PagesTop10BlockBinding
import ru.valvonex.uikit.recycler.UiKitRecyclerView

class ModernTop10BlockViewHolder(binding: PagesTop10BlockBinding) :
    ScrollableViewHolder<PagesTop10BlockBinding, BlockState>(binding) {

    private val mAdapter by lazy {
        ModernTop10Adapter()
    }

    override fun getAdapter(): BaseSubscriableAdapter<*, *, *> {
        return mAdapter
    }

    override val recyclerView: UiKitRecyclerView get() {
        return LayoutBinding.list
    }

    override fun bindState(binding: PagesTop10BlockBinding, state: BlockState) {
        super.bindState(binding, state)
        binding.setState(state)
        val items = state.items
        // This is reassigned on every bind. adapterPosition is read when the tap happens, so the
        // event carries the block's current position along with the tapped item's index.
        mAdapter.mOnItemClickListener = { position: Int ->
            bus?.fireEvent(BlockItemClickEvent(adapterPosition, position))
        }
        mAdapter.setItems(items as Array<CollectionItemState>?)
    }
}

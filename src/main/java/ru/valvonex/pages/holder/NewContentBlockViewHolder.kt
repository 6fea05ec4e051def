/*
 * Shows a block as a scrolling list backed by a NewContentAdapter and reports taps on its items as
 * BlockItemClickEvent. The base ScrollableViewHolder reaches the adapter and the list through
 * getAdapter and recyclerView. bindState sets the click listener before the items.
 */
package ru.valvonex.pages.holder

import ru.valvonex.client.screens.adapter.BaseSubscriableAdapter
import ru.valvonex.client.screens.adapter.ScrollableViewHolder
import ru.valvonex.models.screen.state.BlockState
import ru.valvonex.models.screen.state.NewContentItemState
import ru.valvonex.pages.adapter.NewContentAdapter
import ru.valvonex.pages.event.BlockItemClickEvent
import ru.valvonex.screen.databinding.PagesNewContentBlockBinding
import ru.valvonex.uikit.recycler.UiKitRecyclerView

class NewContentBlockViewHolder(binding: PagesNewContentBlockBinding) :
    ScrollableViewHolder<PagesNewContentBlockBinding, BlockState>(binding) {

    private val mAdapter by lazy {
        NewContentAdapter()
    }

    override fun getAdapter(): BaseSubscriableAdapter<*, *, *> {
        return mAdapter
    }

    override val recyclerView: UiKitRecyclerView get() {
        return LayoutBinding.list
    }

    override fun bindState(binding: PagesNewContentBlockBinding, state: BlockState) {
        super.bindState(binding, state)
        binding.setState(state)
        // Replaced on each bind. adapterPosition is read inside the lambda at tap time, not
        // captured at bind time.
        mAdapter.mOnItemClickListener = { position: Int ->
            bus?.fireEvent(BlockItemClickEvent(adapterPosition, position))
        }
        val states = state.items
        // A null items array stays null through the nullable cast and is passed to setItems as
        // null.
        mAdapter.setItems(states as Array<NewContentItemState>?)
    }
}

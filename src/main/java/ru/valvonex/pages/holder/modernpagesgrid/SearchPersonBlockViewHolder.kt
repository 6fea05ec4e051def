/*
 * Binds a block of person items into a vertically scrollable grid. Each bindState sets the layout
 * state, loads the items into one lazily built adapter and sends item taps to the bus as
 * BlockItemClickEvent with the block and item positions. Unlike the collection holder, it
 * registers no long-press handling.
 */
package ru.valvonex.pages.holder.modernpagesgrid

import androidx.databinding.ViewDataBinding
import ru.valvonex.client.screens.adapter.BaseSubscriableAdapter
import ru.valvonex.models.screen.state.BlockState
import ru.valvonex.models.screen.state.PersonItemState
import ru.valvonex.models.screen.state.ScreenState
import ru.valvonex.pages.adapter.PersonAdapter
import ru.valvonex.pages.event.BlockItemClickEvent
import ru.valvonex.pages.holder.VerticalScrollableViewHolder
import ru.valvonex.screen.databinding.ModernPagesGridBlockBinding
import ru.valvonex.uikit.recycler.UiKitRecyclerView

class SearchPersonBlockViewHolder(binding: ModernPagesGridBlockBinding) : VerticalScrollableViewHolder<ModernPagesGridBlockBinding, BlockState>(binding) {
    val mAdapter: PersonAdapter by lazy {
        PersonAdapter()
    }

    override fun bindState(binding: ModernPagesGridBlockBinding, state: BlockState) {
        super.bindState(binding, state)
        binding.setState(state)

        // adapterPosition is read when the tap happens, not at bind time, so the event carries the
        // holder's position at that moment; with no bus, nothing is sent.
        mAdapter.mOnItemClickListener = { position: Int ->
            bus?.fireEvent(BlockItemClickEvent(adapterPosition, position))
        }
        @Suppress("UNCHECKED_CAST")
        mAdapter.setItems(state.items as Array<PersonItemState>)
    }

    override val recyclerView: UiKitRecyclerView
        get() = LayoutBinding.list

    override fun getAdapter(): BaseSubscriableAdapter<*, *, *> = mAdapter
}

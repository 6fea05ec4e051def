/*
 * Shows a block's TV channels in a scrollable list. On each bind it runs the base binding,
 * installs a click listener that reports the block and item positions to the bus, and hands the
 * items to a lazily created TvChannelsAdapter. Scroll position handling comes from
 * ScrollableViewHolder directly, not from the no-op overrides in VerticalScrollableViewHolder.
 */
package ru.valvonex.pages.holder

import androidx.databinding.ViewDataBinding
import ru.valvonex.client.screens.adapter.BaseSubscriableAdapter
import ru.valvonex.client.screens.adapter.ScrollableViewHolder
import ru.valvonex.models.screen.state.BlockState
import ru.valvonex.models.screen.state.ScreenState
import ru.valvonex.models.screen.state.TvChannelState
import ru.valvonex.pages.adapter.TvChannelsAdapter
import ru.valvonex.pages.event.BlockItemClickEvent
import ru.valvonex.screen.databinding.PagesTvChannelsSingleBlockBinding
import ru.valvonex.uikit.recycler.UiKitRecyclerView

class TvChannelsSingleCategoryBlockViewHolder(binding: PagesTvChannelsSingleBlockBinding) :
    ScrollableViewHolder<PagesTvChannelsSingleBlockBinding, BlockState>(
        binding
    ) {
    private val mAdapter by lazy { TvChannelsAdapter() }

    /**
     * Unlike SearchPersonBlockViewHolder, this bind does not pass the state to the binding itself.
     */
    override fun bindState(binding: PagesTvChannelsSingleBlockBinding, state: BlockState) {
        super.bindState(
            binding,
            state
        )

        // The listener is replaced on every bind, so only the latest lambda is active on the
        // reused adapter.
        mAdapter.mOnItemClickListener = { position: Int ->
            getBus()?.fireEvent(BlockItemClickEvent(adapterPosition, position))
        }
        mAdapter.setItems(state.items as Array<TvChannelState>)
    }

    override fun getAdapter(): BaseSubscriableAdapter<*, *, *> = mAdapter

    override val recyclerView: UiKitRecyclerView get() {
        return LayoutBinding.list
    }
}

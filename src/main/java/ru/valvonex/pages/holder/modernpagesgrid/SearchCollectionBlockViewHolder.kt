/*
 * Binds a block of collection items into a vertically scrollable grid and turns taps and long
 * presses on those items into bus events. Each bindState sets the layout state, wires the
 * adapter's tap callback, loads the items and attaches a touch listener for long presses.
 * recycleViews detaches that same listener, so bind and recycle work as a pair.
 */
package ru.valvonex.pages.holder.modernpagesgrid

import androidx.databinding.ViewDataBinding
import ru.valvonex.client.screens.RecyclerLongClickListener
import ru.valvonex.client.screens.adapter.BaseSubscriableAdapter
import ru.valvonex.client.screens.adapter.ModernCollectionAdapter
import ru.valvonex.models.ViewProperties
import ru.valvonex.models.screen.state.BlockState
import ru.valvonex.models.screen.state.CollectionItemState
import ru.valvonex.models.screen.state.ScreenState
import ru.valvonex.pages.event.BlockItemClickEvent
import ru.valvonex.pages.event.BlockItemLongClickEvent
import ru.valvonex.pages.holder.VerticalScrollableViewHolder
import ru.valvonex.screen.databinding.ModernPagesGridBlockBinding
import ru.valvonex.uikit.recycler.UiKitRecyclerView

class SearchCollectionBlockViewHolder(binding: ModernPagesGridBlockBinding) : VerticalScrollableViewHolder<ModernPagesGridBlockBinding, BlockState>(binding) {

    /**
     * Built on first use and kept for the holder's lifetime, so every bind reuses one adapter.
     */
    val mAdapter: ModernCollectionAdapter by lazy {
        ModernCollectionAdapter()
    }

    /**
     * Lazy, so one instance is added on bind and the same one can be removed in recycleViews. Long
     * presses are reported with adapterPosition, read when the press happens, and context clicks
     * are ignored.
     */
    private val mRecyclerLongClickListener: RecyclerLongClickListener by lazy {
        RecyclerLongClickListener(
            recyclerView,
            object : RecyclerLongClickListener.LongClickListener {
                override fun onContextClick(position: Int, properties: ViewProperties) = Unit

                override fun onLongClick(position: Int, properties: ViewProperties) {
                    bus?.fireEvent(BlockItemLongClickEvent(adapterPosition, position, properties))
                }
            })
    }

    override fun bindState(binding: ModernPagesGridBlockBinding, state: BlockState) {
        super.bindState(binding, state)
        binding.setState(state)

        mAdapter.mOnItemClickListener = { position: Int ->
            bus?.fireEvent(BlockItemClickEvent(adapterPosition, position))
        }
        // The cast only succeeds when state.items is an array whose runtime element type is
        // CollectionItemState or a subtype; otherwise it throws ClassCastException.
        @Suppress("UNCHECKED_CAST")
        mAdapter.setItems(state.items as Array<CollectionItemState>)
        binding.list.addOnItemTouchListener(mRecyclerLongClickListener)
    }

    override fun recycleViews(binding: ModernPagesGridBlockBinding) {
        super.recycleViews(binding)
        binding.list.removeOnItemTouchListener(mRecyclerLongClickListener)
    }

    override val recyclerView: UiKitRecyclerView
        get() = LayoutBinding.list

    override fun getAdapter(): BaseSubscriableAdapter<*, *, *> = mAdapter
}

/*
 * Shows search results as a grid block whose items report taps and long presses through the event
 * bus. bindState loads the items into the adapter and attaches a long-press touch listener.
 * recycleViews detaches that same listener, so the two calls must stay paired for each bind.
 */
package ru.valvonex.pages.holder

import androidx.compose.runtime.internal.StabilityInferred
import androidx.databinding.ViewDataBinding
import ru.valvonex.client.screens.RecyclerLongClickListener
import ru.valvonex.client.screens.adapter.BaseSubscriableAdapter
import ru.valvonex.models.ViewProperties
import ru.valvonex.models.screen.state.BlockState
import ru.valvonex.models.screen.state.CollectionItemState
import ru.valvonex.models.screen.state.ScreenState
import ru.valvonex.pages.adapter.PagesCollectionAdapter
import ru.valvonex.pages.event.BlockItemClickEvent
import ru.valvonex.pages.event.BlockItemLongClickEvent
import ru.valvonex.screen.databinding.PagesGridBlockBinding
import ru.valvonex.uikit.recycler.UiKitRecyclerView

@StabilityInferred(parameters = 0)
class SearchCollectionBlockViewHolder(binding: PagesGridBlockBinding) :
        VerticalScrollableViewHolder<PagesGridBlockBinding, BlockState>(binding) {

    private val mAdapter: PagesCollectionAdapter by lazy {
        PagesCollectionAdapter()
    }

    override fun getAdapter(): BaseSubscriableAdapter<*, *, *> {
        return mAdapter
    }

    override val recyclerView: UiKitRecyclerView get() {
        return LayoutBinding.list
    }

    override fun bindState(binding: PagesGridBlockBinding, state: BlockState) {
        super.bindState(binding, state)
        binding.setState(state)
        mAdapter.mOnItemClickListener = { position ->
            bus?.fireEvent(BlockItemClickEvent(adapterPosition, position))
        }

        mAdapter.setItems(state.items as Array<CollectionItemState>)

        // The listener is attached on every bind. recycleViews removes this exact instance, which
        // works because the lazy property returns the same object each time.
        binding.list.addOnItemTouchListener(mRecyclerLongClickListener)
    }

    /**
     * The listener is built on first use from bindState, when recyclerView can be read. Long
     * presses fire a BlockItemLongClickEvent that carries the block position, the item position
     * and the pressed view's ViewProperties.
     */
    private val mRecyclerLongClickListener: RecyclerLongClickListener by lazy {
        RecyclerLongClickListener(recyclerView, object : RecyclerLongClickListener.LongClickListener {
            override fun onLongClick(position: Int, viewProperty: ViewProperties) {
                bus?.fireEvent(BlockItemLongClickEvent(adapterPosition, position, viewProperty))
            }

            // Context clicks are ignored, so only long presses reach the bus.
            override fun onContextClick(position: Int, viewProperty: ViewProperties) {
                // do nothing here
            }

        })
    }

    override fun recycleViews(binding: PagesGridBlockBinding) {
        super.recycleViews(binding)

        binding.list.removeOnItemTouchListener(mRecyclerLongClickListener)
    }
}

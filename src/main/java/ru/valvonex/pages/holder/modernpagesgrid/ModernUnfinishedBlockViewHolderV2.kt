/*
 * Shows a scrollable block of unfinished items and reports taps, long presses and context clicks
 * on them to the bus. bindState fills the adapter, wires the adapter's click and context
 * callbacks, and attaches one RecyclerLongClickListener to the list. That listener is built lazily
 * over recyclerView. Both long-press paths end in a BlockItemLongClickEvent with this holder's
 * position and the item position.
 */
package ru.valvonex.pages.holder.modernpagesgrid

import androidx.databinding.ViewDataBinding
import ru.valvonex.client.screens.RecyclerLongClickListener
import ru.valvonex.client.screens.adapter.ScrollableViewHolder
import ru.valvonex.models.ViewProperties
import ru.valvonex.models.screen.state.BlockState
import ru.valvonex.models.screen.state.ScreenState
import ru.valvonex.models.screen.state.UnfinishedItemState
import ru.valvonex.pages.adapter.ModernUnfinishedAdapterV2
import ru.valvonex.pages.event.BlockItemClickEvent
import ru.valvonex.pages.event.BlockItemLongClickEvent
import ru.valvonex.screen.databinding.PagesModernUnfinishedBlockV2Binding
import ru.valvonex.uikit.recycler.UiKitRecyclerView

class ModernUnfinishedBlockViewHolderV2(binding: PagesModernUnfinishedBlockV2Binding)
    : ScrollableViewHolder<PagesModernUnfinishedBlockV2Binding, BlockState>(binding) {
    private val mAdapter by lazy { ModernUnfinishedAdapterV2() }
    /**
     * Created once per holder, so the remove and add calls in bindState always refer to the same
     * instance.
     */
    private val mRecyclerLongClickListener: RecyclerLongClickListener by lazy {
        RecyclerLongClickListener(recyclerView, object : RecyclerLongClickListener.LongClickListener {
            override fun onContextClick(position: Int, properties: ViewProperties) {
                // The extra "context" argument separates context clicks from plain long presses,
                // which use the shorter constructor below.
                bus.fireEvent(BlockItemLongClickEvent(adapterPosition, position, properties,
                    "context"))
            }

            override fun onLongClick(position: Int, properties: ViewProperties) {
                bus.fireEvent(BlockItemLongClickEvent(adapterPosition, position, properties))
            }
        })
    }

    override fun bindState(binding: PagesModernUnfinishedBlockV2Binding, state: BlockState) {
        binding.also {
            super.bindState(it, state)
            it.setState(state)
            mAdapter.setItems(state.items as Array<UnfinishedItemState>)

            mAdapter.mOnItemClickListener = { item ->
                bus.fireEvent(BlockItemClickEvent(adapterPosition, item))
            }
            // Context clicks raised by the adapter go into the same onContextClick path, built
            // from the listener's mLocation plus the target view's size and horizontal padding.
            mAdapter.mContextListener = { position, target ->
                with(mRecyclerLongClickListener) {
                    mOnLongClickListener.onContextClick(position, ViewProperties(mLocation, target.width,
                        target.height, target.paddingLeft, target.paddingRight))
                }
            }
            // Removing first keeps a single registration. Without it, each rebind would add
            // another copy, and one gesture would fire several events.
            it.list.removeOnItemTouchListener(mRecyclerLongClickListener)
            it.list.addOnItemTouchListener(mRecyclerLongClickListener)
        }
    }

    override fun getAdapter() = mAdapter

    override val recyclerView: UiKitRecyclerView get() = LayoutBinding.list
}

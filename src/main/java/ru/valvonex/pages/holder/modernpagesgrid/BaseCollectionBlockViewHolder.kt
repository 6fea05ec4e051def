/*
 * Base for one-column blocks whose items come from a collection adapter that each subclass
 * supplies. It turns item taps and long presses into bus events that carry this block's adapter
 * position and the item's position. It also shows or closes the long-click guide on scroll, attach
 * and detach. bindState wires the adapter callbacks and list listeners, then hands off to the
 * parent bind; recycleViews removes them, and attach and detach pair subscribe with unsubscribe.
 */
package ru.valvonex.pages.holder.modernpagesgrid

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import ru.valvonex.client.screens.RecyclerLongClickListener
import ru.valvonex.client.screens.adapter.BaseFunctionalAdapter
import ru.valvonex.client.screens.adapter.BaseSubscriableAdapter
import ru.valvonex.models.ViewProperties
import ru.valvonex.models.screen.state.BlockState
import ru.valvonex.models.screen.state.CollectionItemState
import ru.valvonex.models.screen.state.SectionItemScreenState
import ru.valvonex.pages.event.BlockItemClickEvent
import ru.valvonex.pages.event.BlockItemLongClickEvent
import ru.valvonex.pages.event.CloseLongClickGuideScreenEvent
import ru.valvonex.pages.event.ShowLongClickGuideScreenEvent
import ru.valvonex.screen.databinding.ModernPagesOneColumnBlockBinding
import ru.valvonex.uikit.recycler.UiKitHorizontalLinearLayoutManager
import ru.valvonex.uikit.recycler.UiKitRecyclerView

abstract class BaseCollectionBlockViewHolder(binding: ModernPagesOneColumnBlockBinding) : BaseOneColumnBlockViewHolder(binding) {

    // The long click guide is shown while the first item is visible and closed once the list scrolls past it
    private val mOnScrollListener = object : RecyclerView.OnScrollListener() {
        // Only first-visible positions 0 and 1 fire anything; a fling that leaves item 3 first
        // sends no event, so the guide keeps its last state.
        override fun onScrolled(view: RecyclerView, dx: Int, dy: Int) {
            // The cast holds because this listener is only added to binding.list, the same view
            // the parent exposes as a UiKitRecyclerView.
            when ((view as UiKitRecyclerView).firstVisibleItemPosition) {
                0 -> bus?.fireEvent(ShowLongClickGuideScreenEvent(adapterPosition))
                1 -> bus?.fireEvent(CloseLongClickGuideScreenEvent(adapterPosition))
            }
        }
    }

    /**
     * Built once on first use, so bindState and recycleViews add and remove the same instance;
     * removal only matches the instance that was added.
     */
    private val mRecyclerLongClickListener: RecyclerLongClickListener by lazy {
        RecyclerLongClickListener(recyclerView,
                object : RecyclerLongClickListener.LongClickListener {
                    // Context clicks are ignored, so only long presses reach the bus.
                    override fun onContextClick(position: Int, properties: ViewProperties) {}

                    override fun onLongClick(position: Int, properties: ViewProperties) {
                        // The event carries the block's position, the pressed item's position and
                        // the view properties the listener reports.
                        bus!!.fireEvent(BlockItemLongClickEvent(adapterPosition, position, properties))
                    }
                })
    }

    final override fun bindState(binding: ModernPagesOneColumnBlockBinding, state: BlockState) {
        // Plain and functional item taps map to the same event, so receivers cannot tell them
        // apart by event type.
        collectionAdapter.mOnItemClickListener = { position: Int ->
            bus?.fireEvent(BlockItemClickEvent(adapterPosition, position))
        }
        collectionAdapter.mOnFunctionalItemClickListener = { position: Int ->
            bus?.fireEvent(BlockItemClickEvent(adapterPosition, position))
        }
        binding.list.addOnItemTouchListener(mRecyclerLongClickListener)
        binding.list.addOnScrollListener(mOnScrollListener)

        val layoutManager = binding.list.layoutManager
        if (layoutManager is UiKitHorizontalLinearLayoutManager) {
            // Replaces any earlier layout-children listener with one that does nothing;
            // recycleViews sets it back to null.
            layoutManager.mOnLayoutChildrenListener = UiKitHorizontalLinearLayoutManager.OnLayoutChildrenListener { }
        }
        // The parent bind runs last, so the items passed to setStates reach an adapter whose click
        // callbacks are already set.
        super.bindState(binding, state)
    }

    /**
     * Every attach subscribes and asks to show the guide for this block; detach undoes both.
     */
    final override fun onViewAttachedToWindow() {
        subscribe()

        bus?.fireEvent(ShowLongClickGuideScreenEvent(adapterPosition))
    }

    final override fun onViewDetachedFromWindow() {
        unsubscribe()

        bus?.fireEvent(CloseLongClickGuideScreenEvent(adapterPosition))
    }

    /**
     * Parent cleanup runs first, then the listeners added in bindState are removed using the same
     * instances.
     */
    final override fun recycleViews(binding: ModernPagesOneColumnBlockBinding) {
        super.recycleViews(binding)
        collectionAdapter.mOnFunctionalItemClickListener = null
        binding.list.removeOnScrollListener(mOnScrollListener)

        binding.list.removeOnItemTouchListener(mRecyclerLongClickListener)

        val layoutManager = binding.list.layoutManager
        if (layoutManager is UiKitHorizontalLinearLayoutManager) {
            layoutManager.mOnLayoutChildrenListener = null
        }
    }

    /**
     * Supplied by each subclass and shared by the click wiring, getAdapter and setStates.
     */
    abstract val collectionAdapter: BaseFunctionalAdapter<*, CollectionItemState>

    final override fun getAdapter(): BaseSubscriableAdapter<*, *, *> = collectionAdapter

    /**
     * Callers must pass CollectionItemState items; the array goes to the adapter as is.
     */
    final override fun setStates(states: Array<SectionItemScreenState>) {
        collectionAdapter.setItems(states as Array<CollectionItemState>)
    }
}

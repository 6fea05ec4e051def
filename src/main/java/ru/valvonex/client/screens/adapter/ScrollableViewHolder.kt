/*
 * Base holder for a screen block built around a nested UiKitRecyclerView. bindState attaches three
 * listeners and the adapter, and recycleViews removes those same field instances and empties the
 * adapter. Scroll-state changes pass the layout manager's saved state to an optional listener, and
 * setScrollPosition can later restore it. End-of-list and visible-item changes become bus events
 * tagged with adapterPosition.
 */
package ru.valvonex.client.screens.adapter

import android.os.Parcelable
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import ru.valvonex.client.screens.BaseScreen
import ru.valvonex.client.screens.event.BlockItemsVisibleScreenEvent
import ru.valvonex.client.screens.event.BlockScrollToEndEvent
import ru.valvonex.models.screen.state.ScreenState
import ru.valvonex.uikit.GridHelper
import ru.valvonex.uikit.recycler.OnScrollToEndListener
import ru.valvonex.uikit.recycler.OnVisibleItemsListener
import ru.valvonex.uikit.recycler.UiKitRecyclerView
import ru.valvonex.utils.ViewUtils

abstract class ScrollableViewHolder<Binding : ViewDataBinding, State : ScreenState> constructor(binding: Binding) : SubscribableScreenViewHolder<Binding, State>(binding), IScrollableViewHolder {

    /**
     * Set only through setOnSavedPositionListener; while it is null, scroll-state changes report
     * nothing.
     */
    private var mOnSavedPositionListener: IScrollableViewHolder.OnSavedPositionListener? = null
    /**
     * Tells the screen which of the block's items are visible (the list calls it from
     * fireBlockItemsVisibility too, so it must not call that again). Fires nothing while bus is null.
     */
    private val mOnVisibleItemsListener = OnVisibleItemsListener { firstVisibleItem: Int, lastVisibleItem: Int, userInduced: Boolean ->
        bus?.fireEvent(BlockItemsVisibleScreenEvent(adapterPosition, userInduced, firstVisibleItem, lastVisibleItem))
    }
    /**
     * Fires a BlockScrollToEndEvent tagged with this block's adapter position when the list
     * reports reaching its end; does nothing while bus is null.
     */
    private val mOnScrollToEndListener = OnScrollToEndListener {
        bus?.let {
            val event = BlockScrollToEndEvent(adapterPosition)
            it.fireEvent(event)
        }
    }
    /**
     * Called on every scroll-state change, so the saved position is refreshed both when scrolling
     * starts and when it stops.
     */
    private val mOnSavePositionScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            val sPositionListener = mOnSavedPositionListener
            sPositionListener?.onSavePosition(getScrollPosition(), adapterPosition)
        }
    }

    /**
     * Worked threshold example: 6 columns with a real item span of 2 gives 6 / 2 * 3 = 9 items.
     * With 5 columns the integer division gives 2, so the threshold is 6.
     */
    override fun bindState(binding: Binding, state: State) {
        val recyclerView = recyclerView
        recyclerView.addOnScrollListener(mOnSavePositionScrollListener)
        recyclerView.addOnVisibleItemsListener(mOnVisibleItemsListener)
        recyclerView.mOnScrollToEndListeners.add(mOnScrollToEndListener)
        // Load more when three rows remain before the end of the list
        recyclerView.mEndScrollThresholdItems =
            GridHelper.getColumnsCount(recyclerView.mGridType, recyclerView.context) / recyclerView.mRealColumnItemSpan * 3
        val adapter = getAdapter()
        ViewUtils.applyAdapter(recyclerView, adapter)
    }

    final override fun fireBlockItemsVisibility() {
        recyclerView.notifyShowedAgain(false, true)
    }

    /**
     * Returns null when no layout manager is set; it is open so subclasses can supply their own
     * state.
     */
    open fun getScrollPosition(): Parcelable? {
        val layoutManager = recyclerView.layoutManager
        return layoutManager?.onSaveInstanceState()
    }

    override fun setOnSavedPositionListener(listener: IScrollableViewHolder.OnSavedPositionListener) {
        mOnSavedPositionListener = listener
    }

    override fun setScrollPosition(scrollState: Parcelable?) {
        recyclerView.layoutManager?.onRestoreInstanceState(scrollState)
    }

    abstract val recyclerView: UiKitRecyclerView


    /**
     * Listener removal works because the same field instances were added in bindState. Clearing
     * the items and click listeners leaves the adapter holding no data or callbacks from this
     * bind.
     */
    override fun recycleViews(binding: Binding) {
        val recyclerView = recyclerView
        recyclerView.removeOnScrollListener(mOnSavePositionScrollListener)
        recyclerView.removeOnVisibleItemsListener(mOnVisibleItemsListener)
        recyclerView.mOnScrollToEndListeners.remove(mOnScrollToEndListener)
        ViewUtils.applyAdapter(recyclerView, null)

        val adapter = getAdapter()
        adapter?.setItems(null)
        if (adapter is BaseLoadableAdapter<*, *>) {
            adapter.mOnItemClickListener = null
        }
        if (adapter is BaseFunctionalAdapter<*, *>) {
            adapter.mOnFunctionalItemClickListener = null
        }
    }

    final override fun createSubscriptionCallbacks(): BaseScreen.Subscriber? {
        return null
    }
}

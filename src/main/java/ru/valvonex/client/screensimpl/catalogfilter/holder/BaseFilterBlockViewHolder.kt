/*
 * Base holder for a filter block: an outer row that contains its own nested RecyclerView of filter
 * items. Subclasses supply the nested list, its adapter and its decoration, and this class wires
 * them together. createClicksCallbacks sets up the layout manager, animator and decoration.
 * bindState attaches the adapter, items and scroll listener, and recycleViews detaches them. A
 * shared SavedPositionsHolder keeps each block's inner scroll state under the block's adapter
 * position; the listener writes to it and setSavedScrollHolder restores from it.
 */
package ru.valvonex.client.screensimpl.catalogfilter.holder

import android.os.Parcelable
import androidx.compose.runtime.internal.StabilityInferred
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import ru.valvonex.client.screens.BaseScreen
import ru.valvonex.client.screens.adapter.BaseSubscriableAdapter
import ru.valvonex.client.screens.adapter.SubscribableScreenViewHolder
import ru.valvonex.client.screensimpl.catalogfilter.adapter.CatalogFilterBlocksAdapter
import ru.valvonex.models.screen.state.CatalogFilterBlockState
import ru.valvonex.models.screen.state.CatalogFilterItemState
import ru.valvonex.utils.ViewUtils

@StabilityInferred(parameters = 0)
abstract class BaseFilterBlockViewHolder<Binding : ViewDataBinding>(
    layoutBinding: Binding
) : SubscribableScreenViewHolder<Binding, CatalogFilterBlockState>(layoutBinding) {

    /**
     * Holds the inner scroll states of all blocks, keyed by block position. It must be set before
     * the inner list scrolls, because the listener dereferences it with !!.
     */
    var mSavedScrollHolder: CatalogFilterBlocksAdapter.SavedPositionsHolder? = null

    abstract fun getRecyclerView(): RecyclerView

    abstract fun getAdapter(): BaseSubscriableAdapter<CatalogFilterItemState, *, *>

    abstract fun getItemDecoration(): RecyclerView.ItemDecoration

    /**
     * Defaults to a horizontal, non-reversed list; subclasses override this for another
     * arrangement.
     */
    open fun createLayoutManager(): RecyclerView.LayoutManager {
        return LinearLayoutManager(getRecyclerView().context, LinearLayoutManager.HORIZONTAL, false)
    }

    /**
     * The adapter and the scroll listener are attached on every bind, and recycleViews detaches
     * both. A repeated bind without a recycle keeps a single copy of the listener.
     */
    override fun bindState(binding: Binding?, state: CatalogFilterBlockState) {
        ViewUtils.applyAdapter(getRecyclerView(), getAdapter())
        getAdapter().setItems(state.items)
        getRecyclerView().removeOnScrollListener(mOnSavePositionScrollListener)
        getRecyclerView().addOnScrollListener(mOnSavePositionScrollListener)
    }

    /**
     * Final, so that no subclass can skip detaching the listener and adapter when the row is
     * reused.
     */
    final override fun recycleViews(binding: Binding?) {
        getRecyclerView().removeOnScrollListener(mOnSavePositionScrollListener)
        ViewUtils.applyAdapter(getRecyclerView(), null)
        getAdapter().setItems(null)
    }

    /**
     * Block holders subscribe to nothing here; item taps reach the bus through the inner adapter's
     * listener instead.
     */
    final override fun createSubscriptionCallbacks(): BaseScreen.Subscriber? {
        return null
    }

    final override fun createClicksCallbacks(binding: Binding?) {
        val recyclerView = getRecyclerView()
        // The layout manager is installed here, so setSavedScrollHolder can restore a scroll state
        // only after this has run.
        recyclerView.setLayoutManager(createLayoutManager())
        val itemAnimator: SimpleItemAnimator = DefaultItemAnimator()
        // With change animations off, a payload update of a tile redraws it in place instead of
        // cross-fading it.
        itemAnimator.setSupportsChangeAnimations(false)
        recyclerView.setItemAnimator(itemAnimator)
        recyclerView.addItemDecoration(getItemDecoration())
    }

    /**
     * The holder passed in must be non-null whenever a layout manager is already set, or the !!
     * throws. A block with nothing saved passes null to onRestoreInstanceState.
     */
    fun setSavedScrollHolder(savedScrollHolder: CatalogFilterBlocksAdapter.SavedPositionsHolder?) {
        mSavedScrollHolder = savedScrollHolder
        val layoutManager = getRecyclerView().layoutManager
        if (layoutManager != null) {
            layoutManager
                .onRestoreInstanceState(mSavedScrollHolder!!.mSavedScrollPositions.get(adapterPosition) as Parcelable?)
        }
    }

    /**
     * Replaces the inner items without rebinding the block's own state.
     */
    fun setItems(states: Array<CatalogFilterItemState>?) {
        getAdapter().setItems(states)
    }

    // stores the scroll state of the inner list under this block's position
    val mOnSavePositionScrollListener: RecyclerView.OnScrollListener = object : RecyclerView.OnScrollListener() {
        // Saves on every scroll state change, so the last value written is the one taken when
        // scrolling returns to idle.
        override fun onScrollStateChanged(view: RecyclerView, newState: Int) {
            mSavedScrollHolder!!.mSavedScrollPositions.put(
                adapterPosition,
                getRecyclerView().layoutManager?.onSaveInstanceState()
            )
        }
    }
}

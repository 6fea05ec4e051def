/*
 * Adds scroll-state saving to list blocks. Every time the inner list's scroll state changes, the
 * layout manager's saved state is handed to an OnSavedPositionListener, keyed by this holder's
 * adapter position, and setScrollPosition puts such a state back. The storage lives in
 * ContentCardBlocksAdapter, so a saved state outlives a recycled holder. With no listener set,
 * nothing is saved.
 */
package ru.valvonex.client.screensimpl.contentcard.holder

import android.os.Parcelable
import android.util.SparseArray
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import ru.valvonex.client.screensimpl.contentcard.adapter.ContentCardBlocksAdapter
import ru.valvonex.models.screen.state.contentcard.PapirusBlockState

abstract class ContentCardSavedStateViewHolder<VB : ViewDataBinding, S : PapirusBlockState> (
    binding: VB,
) : ContentCardListViewHolder<VB, S>(binding) {

    var mOnSavedPositionListener: OnSavedPositionListener? = null

    val mOnSavePositionScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            // Null when the list has no layout manager, and that null is still stored.
            val scrollState: Parcelable? = scrollPosition
            val listener = mOnSavedPositionListener
            listener?.savePosition(adapterPosition, scrollState)
        }
    }

    interface OnSavedPositionListener {
        fun getAdapter(): ContentCardBlocksAdapter

        /** Stores a block's scroll state in the blocks adapter; the map is created on first use. */
        fun savePosition(position: Int, scrollState: Parcelable?) {
            val blocksAdapter = getAdapter()
            if (blocksAdapter.mSavedScrollPositions == null) {
                blocksAdapter.mSavedScrollPositions = SparseArray()
            }
            // A later save for the same position replaces the earlier state.
            blocksAdapter.mSavedScrollPositions?.put(position, scrollState)
        }
    }

    override fun bindState(
        binding: VB,
        state: S
    ) {
        super.bindState(binding, state)
        recyclerView.addOnScrollListener(mOnSavePositionScrollListener)
    }

    open val scrollPosition: Parcelable?
        get() = recyclerView.layoutManager?.onSaveInstanceState()

    override fun recycleViews(
        binding: VB,
    ) {
        // Removed before the parent detaches the adapter, the reverse of the order used in
        // bindState.
        recyclerView.removeOnScrollListener(mOnSavePositionScrollListener)
        super.recycleViews(binding)
    }

    open fun setScrollPosition(scrollPosition: Parcelable?) {
        // Does nothing when there is no layout manager.
        recyclerView.layoutManager?.onRestoreInstanceState(scrollPosition)
    }
}

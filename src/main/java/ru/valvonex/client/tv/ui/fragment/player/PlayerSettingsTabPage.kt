/*
 * Supplies one tab page whose content is a leanback vertical grid of rows from the given
 * ObjectAdapter. getView builds a fresh grid on each call and wraps the adapter in an
 * ItemBridgeAdapter. It attaches the click listener to each row holder as that holder is created,
 * and keeps the row presenters' selected state in step with the grid's selection. The last grid
 * built is kept in mGridView.
 */
package ru.valvonex.client.tv.ui.fragment.player

import android.content.Context
import android.view.View
import android.view.ViewGroup

import androidx.leanback.widget.ItemBridgeAdapter
import androidx.leanback.widget.ObjectAdapter
import androidx.leanback.widget.OnChildViewHolderSelectedListener
import androidx.leanback.widget.OnItemViewClickedListener
import androidx.leanback.widget.RowPresenter
import androidx.leanback.widget.VerticalGridView
import androidx.recyclerview.widget.RecyclerView

import ru.valvonex.uikit.tabs.UiKitTabPage

class PlayerSettingsTabPage(
    private val mContext: Context?,
    private val mTitle: String?,
    private val mAdapter: ObjectAdapter?,
) : UiKitTabPage() {
    /**
     * Only returned by isEnabled, and the grid itself never reads it.
     */
    var mIsEnabled: Boolean = true
    /**
     * Read only when a row holder is created, so a later assignment reaches only rows created
     * after it.
     */
    var mOnItemViewClickedListener: OnItemViewClickedListener? = null

    var mGridView: VerticalGridView? = null

    private val mAdapterListener = object : ItemBridgeAdapter.AdapterListener() {
        override fun onCreate(holder: ItemBridgeAdapter.ViewHolder) {
            // Every presenter in the adapter must be a RowPresenter, and any other kind fails this
            // cast with ClassCastException.
            val adapter = holder.presenter as RowPresenter
            adapter.getRowViewHolder(holder.viewHolder).onItemViewClickedListener = mOnItemViewClickedListener
        }
    }

    override fun getView(): View {
        val gridView = VerticalGridView(mContext)
        gridView.clipChildren = false
        // With no animator, item changes are applied without RecyclerView animations.
        gridView.itemAnimator = null
        val adapter = ItemBridgeAdapter(mAdapter)
        adapter.setAdapterListener(mAdapterListener)
        gridView.adapter = adapter
        gridView.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )

        // Bind selected listener to update presenters selected state
        gridView.setOnChildViewHolderSelectedListener(object :
            OnChildViewHolderSelectedListener() {
            // Holds the row marked selected last time, so it can be unselected when the selection
            // moves, and each grid built by getView tracks its own.
            private var mSelectedViewHolder: ItemBridgeAdapter.ViewHolder? = null

            override fun onChildViewHolderSelected(
                parent: RecyclerView,
                holder: RecyclerView.ViewHolder?,
                position: Int,
                subposition: Int,
            ) {
                // Unselecting the previous row first keeps at most one row of this grid selected.
                // For example, moving from row 2 to row 3 clears row 2 and then sets row 3.
                if (mSelectedViewHolder != null) {
                    val adapter = mSelectedViewHolder!!.presenter as RowPresenter
                    adapter.setRowViewSelected(mSelectedViewHolder!!.viewHolder, false)
                }

                // A null holder means nothing is selected, so the tracked holder is cleared and no
                // row is marked selected.
                val vh = holder as ItemBridgeAdapter.ViewHolder?
                mSelectedViewHolder = vh
                if (vh != null) {
                    val adapter = vh.presenter as RowPresenter
                    adapter.setRowViewSelected(vh.viewHolder, true)
                }
            }
        })
        // Each call makes a new grid and replaces mGridView, so mGridView refers only to the most
        // recently built page.
        return gridView.also {
            mGridView = it
        }
    }

    override fun getTitle(): String? {
        return mTitle
    }


    override fun isEnabled(): Boolean {
        return mIsEnabled
    }
}

/*
 * A settings tab page that builds a leanback vertical grid over the given ObjectAdapter. It hands
 * the page's click listener to each row as the row is created. As focus moves, only the focused
 * row is marked selected. The grid built most recently is kept in mGridView.
 */
package ru.valvonex.client.player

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
import ru.valvonex.utils.ViewUtils

class PlayerSettingsTabPage(val mContext: Context,
                            val mTitle: String,
                            val mAdapter: ObjectAdapter?,
                            var mIsEnabled: Boolean = true) : UiKitTabPage() {
    var mGridView: VerticalGridView? = null
    var mOnItemViewClickedListener: OnItemViewClickedListener? = null

    /**
     * The listener is copied when a row view holder is created. It must be set before the rows
     * exist, and later changes don't reach rows already built. Every row presenter must be a
     * RowPresenter.
     */
    val mAdapterListener = object : ItemBridgeAdapter.AdapterListener() {
        override fun onCreate(vh: ItemBridgeAdapter.ViewHolder) {
            (vh.presenter as RowPresenter).getRowViewHolder(vh.viewHolder).onItemViewClickedListener = mOnItemViewClickedListener
        }
    }

    override fun getTitle() = mTitle

    /**
     * Each call builds a new grid and replaces mGridView.
     */
    override fun getView(): View =
            VerticalGridView(mContext).apply {
                clipChildren = false
                itemAnimator = null
                adapter = ItemBridgeAdapter(mAdapter).apply {
                    setAdapterListener(mAdapterListener)
                }
                layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                setVerticalSpacing(ViewUtils.pxFromDp(resources, 4f))

                setOnChildViewHolderSelectedListener(object : OnChildViewHolderSelectedListener() {
                    // Remembers the previously selected row so it can be deselected.
                    var mSelectedViewHolder: ItemBridgeAdapter.ViewHolder? = null

                    override fun onChildViewHolderSelected(parent: RecyclerView, child: RecyclerView.ViewHolder?, position: Int, subposition: Int) {
                        // The old row is deselected before the new one is selected. A null child
                        // leaves no row selected.
                        mSelectedViewHolder?.let{(it.presenter as RowPresenter).setRowViewSelected(it.viewHolder, false)}
                        mSelectedViewHolder = child as ItemBridgeAdapter.ViewHolder?
                        mSelectedViewHolder?.let{
                            (it.presenter as RowPresenter).setRowViewSelected(it.viewHolder, true)
                        }
                    }
                })

                mGridView = this
            }

    /**
     * A var, so the page can be enabled or disabled after creation.
     */
    override fun isEnabled() = mIsEnabled
}

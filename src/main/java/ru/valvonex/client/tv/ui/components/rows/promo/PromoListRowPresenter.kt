/*
 * Keeps one CachedRow per bound view holder so that a promo row can remember its selection and
 * scroll by itself. On bind the presenter restores the selection and adds a listener that waits
 * out 500 ms of quiet before it calls CachedRow.onItemSelected. That call moves half of the items
 * to the other end when the selection reaches either edge, then plans the next auto-scroll step 10
 * seconds later. Unbind cancels both pending runnables, removes the listener and drops the cache
 * entry.
 */
package ru.valvonex.client.tv.ui.components.rows.promo

import androidx.compose.runtime.internal.StabilityInferred
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.HorizontalGridView
import androidx.leanback.widget.ListRow
import androidx.leanback.widget.ListRowView
import androidx.leanback.widget.OnChildViewHolderSelectedListener
import androidx.leanback.widget.RowPresenter
import androidx.recyclerview.widget.RecyclerView
import ru.valvonex.client.arch.uicomponent.rowpresenter.DefaultListRowPresenter
import ru.valvonex.utils.ThreadUtils

@StabilityInferred(parameters = 0)
class PromoListRowPresenter : DefaultListRowPresenter() {

    /**
     * An entry is made on the first bind of a holder and removed on its unbind, so rebinding a
     * holder without an unbind reuses its old lastSelectedPosition.
     */
    val cachedRows = HashMap<RowPresenter.ViewHolder, CachedRow>()

    override fun onBindRowViewHolder(holder: RowPresenter.ViewHolder?, item: Any?) {
        super.onBindRowViewHolder(holder, item)
        val rowViewHolder = holder!!
        val pair: CachedRow = cachedRows.getOrPut(rowViewHolder, { CachedRow(rowViewHolder) })
        val rowHolder = pair.mViewHolder
        // These casts assume a ListRow with an ArrayObjectAdapter and a ListRowView; any other
        // type throws ClassCastException.
        val adapter = ((rowHolder.row as ListRow).adapter) as ArrayObjectAdapter
        val gridView: HorizontalGridView? = (rowHolder.view as ListRowView).gridView
        pair.gridAdapter = adapter
        pair.gridView = gridView
        if (gridView != null) {
            // Both the initial -1 and 0 count as unset, so the selection starts in the middle: 7
            // items give position 3. A saved selection on the first item is also replaced this
            // way.
            if (pair.lastSelectedPosition <= 0) {
                pair.lastSelectedPosition = adapter.size() / 2
            }

            pair.gridView?.setSelectedPosition(pair.lastSelectedPosition)
            // Each bind replaces the listener, so only the current CachedRow gets selection
            // events.
            pair.gridView?.setOnChildViewHolderSelectedListener(object : OnChildViewHolderSelectedListener() {
                override fun onChildViewHolderSelected(
                    parent: RecyclerView?,
                    child: RecyclerView.ViewHolder?,
                    position: Int,
                    subposition: Int
                ) {
                    pair.lastSelectedPosition = position
                    val onItemSelectedRunnable = pair.onItemSelectedRunnable
                    // Removing the pending runnable before posting it again means a fast burst of
                    // moves runs onItemSelected once, 500 ms after the last move.
                    ThreadUtils.removeUiCallback(onItemSelectedRunnable)
                    ThreadUtils.getMainThreadHandler().postDelayed(onItemSelectedRunnable, 500)
                }
            })
        }
    }

    override fun onUnbindRowViewHolder(holder: RowPresenter.ViewHolder?) {
        cachedRows[holder]?.let { cachedRow: CachedRow ->
            ThreadUtils.removeUiCallback(cachedRow.autoScrollRunnable)
            ThreadUtils.removeUiCallback(cachedRow.onItemSelectedRunnable)
            cachedRow.gridView?.setOnChildViewHolderSelectedListener(null)
            cachedRow.gridAdapter = null
            cachedRow.gridView = null
            cachedRows.remove(holder)
        }

        // The cached state is released before the base class unbinds the holder.
        super.onUnbindRowViewHolder(holder)
    }

    /**
     * Holder for caching promo list adapter and scroll view.
     */
    class CachedRow constructor(val mViewHolder: RowPresenter.ViewHolder) {
        var gridAdapter: ArrayObjectAdapter? = null
        /**
         * -1 means no selection has been recorded yet.
         */
        var lastSelectedPosition: Int = -1
        var gridView: HorizontalGridView? = null

        val onItemSelectedRunnable = Runnable { onItemSelected() }

        /**
         * Moves the selection one step right, or to 1 when there is no grid. The new selection
         * passes through the listener, so onItemSelected runs and posts this runnable again, which
         * keeps the scrolling going.
         */
        val autoScrollRunnable = Runnable {
            gridView?.setSelectedPositionSmooth((gridView?.selectedPosition ?: 0) + 1)
        }

        /**
         * Moves half of the items to the other end when the selection reaches the first or last item,
         * then restarts the auto scroll timer.
         */
        fun onItemSelected() {
            val listView: HorizontalGridView? = gridView
            val adapter: ArrayObjectAdapter? = gridAdapter
            if (listView != null && adapter != null && adapter.size() != 1) {
                val additionalItems = arrayListOf<Any>()
                val size = adapter.size()
                // With 6 items this is 3, so three items are moved at an edge; with 7 items it is
                // still 3.
                val initialItemsIndex = size / 2
                when (listView.selectedPosition) {
                    // Copies items from initialItemsIndex to the end to the front, then removes
                    // the same number from the tail. With 6 items, items 3..5 go first and the old
                    // first item lands at index 3, so the size stays 6.
                    0 -> {
                        for (i in initialItemsIndex until size) {
                            additionalItems.add(adapter.get(i))
                        }
                        adapter.addAll(0, additionalItems)
                        adapter.removeItems(adapter.size() - additionalItems.size, additionalItems.size)
                    }

                    // Copies the first initialItemsIndex items to the end and then removes them
                    // from the front. With 7 items, items 0..2 move to the end.
                    adapter.size() - 1 -> {
                        for (i in 0 until initialItemsIndex) {
                            additionalItems.add(adapter.get(i))
                        }
                        adapter.addAll(adapter.size(), additionalItems)
                        adapter.removeItems(0, additionalItems.size)
                    }
                }
            }

            // Any selection restarts the 10-second wait before the next automatic step.
            ThreadUtils.removeUiCallback(autoScrollRunnable)
            ThreadUtils.getMainThreadHandler().postDelayed(autoScrollRunnable, 10000)
        }
    }

    companion object
}

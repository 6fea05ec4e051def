/*
 * List row presenter with a white background whose horizontal grid takes its number of rows from a
 * FadingSeriesAdapter when the row uses one.
 */
package ru.valvonex.client.tv.ui.components.rows.common.presenter

import android.graphics.Color
import android.view.ViewGroup
import androidx.leanback.widget.HorizontalGridView
import androidx.leanback.widget.ListRow
import androidx.leanback.widget.ListRowPresenter
import androidx.leanback.widget.ObjectAdapter
import androidx.leanback.widget.RowPresenter
import ru.valvonex.client.arch.uicomponent.rowpresenter.DefaultListRowPresenter
import ru.valvonex.client.tv.ui.components.rows.common.adapter.FadingSeriesAdapter

class FadingSeriesListRowPresenter : DefaultListRowPresenter() {

    /**
     * Holds the grid of the most recently created row view holder; each new holder replaces it.
     */
    var gridView: HorizontalGridView? = null

    init {
        backgroundColor = Color.WHITE
    }

    override fun onBindRowViewHolder(holder: RowPresenter.ViewHolder?, item: Any?) {
        val rowViewHolder: ListRowPresenter.ViewHolder = holder as ListRowPresenter.ViewHolder
        val rowItem: ListRow = item as ListRow
        val adapter: ObjectAdapter = rowItem.adapter
        if (adapter is FadingSeriesAdapter) {
            val fadingAdapter = adapter as FadingSeriesAdapter
            // Set before the superclass binds the adapter, so items are laid out with this row
            // count; other adapters leave the grid's current count unchanged.
            rowViewHolder.gridView.setNumRows(fadingAdapter.rowsCount)
        }
        super.onBindRowViewHolder(holder, item)
    }

    override fun createRowViewHolder(parent: ViewGroup): ListRowPresenter.ViewHolder {
        val viewHolder = super.createRowViewHolder(parent)
        gridView = viewHolder.gridView

        return viewHolder
    }
}

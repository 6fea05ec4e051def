/*
 * Bridges Leanback row events to a BaseRowsFragment. Selections become onListRowItemSelected calls
 * followed by an impression. Clicks on list rows go through the fragment's rocket helper before
 * reaching onItemClicked, and rocket events are forwarded to onRocketAction. The listener keeps no
 * state besides the fragment, which creates a separate instance for each role.
 */
package ru.valvonex.client.tv.ui.fragment.base

import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.ListRow
import androidx.leanback.widget.ListRowView
import androidx.leanback.widget.OnItemViewClickedListener
import androidx.leanback.widget.OnItemViewSelectedListener
import androidx.leanback.widget.Presenter
import androidx.leanback.widget.Row
import androidx.leanback.widget.RowPresenter

import ru.valvonex.client.arch.rocket.IRowRocketAction
import ru.valvonex.client.arch.rocket.RowRocketEvent

class BaseRowsFragmentListener(private val fragment: BaseRowsFragment) : IRowRocketAction,
    OnItemViewSelectedListener, OnItemViewClickedListener {

    override fun onItemSelected(
        itemViewHolder: Presenter.ViewHolder?,
        item: Any?,
        rowViewHolder: RowPresenter.ViewHolder?,
        row: Row?
    ) {
        if (row is ListRow) {
            fragment.selectedView = itemViewHolder?.view
            // The item index comes from the cached row's adapter, so it is -1 when that row is not
            // cached or the item is absent; the row index is the fragment's selectedPosition.
            val id = row.id.toInt()
            val listRow = fragment.getRowById(id)
            var itemIndex = -1
            if (listRow is ListRow) {
                val items = (listRow.getAdapter() as ArrayObjectAdapter).unmodifiableList<Any?>()
                itemIndex = items.indexOf(item)
            }
            fragment.onListRowItemSelected(item, id, fragment.selectedPosition, itemIndex, row.getAdapter().size())
        }
        // An impression is requested on every selection, whether or not the row is a list row.
        fragment.sectionImpression()
    }

    override fun onItemClicked(
        itemViewHolder: Presenter.ViewHolder?,
        item: Any?,
        rowViewHolder: RowPresenter.ViewHolder?,
        row: Row?
    ) {
        if (row is ListRow) {
            // Вот здесь отправляется рокет клика на карточку
            fragment.mRowsRocketHelper!!.rocketClick(
                (rowViewHolder!!.view as ListRowView).gridView,
                row,
                item,
                false
            )
        }
        // Every click reaches the fragment, after the rocket click for list rows.
        fragment.onItemClicked(item)
    }

    override fun onRocketAction(event: RowRocketEvent) {
        fragment.onRocketAction(event)
    }
}

/*
 * List row presenter that, after the normal bind, moves the row's grid selection to the position
 * stored in its MenuListRow.
 */
package ru.valvonex.client.tv.ui.components.rows.common.presenter

import androidx.leanback.widget.ListRowPresenter
import androidx.leanback.widget.RowPresenter
import ru.valvonex.client.arch.uicomponent.rowpresenter.BaseListRowPresenter
import ru.valvonex.client.tv.ui.components.rows.common.row.MenuListRow

class MenuRowPresenter : BaseListRowPresenter(null) {

    override fun onBindRowViewHolder(holder: RowPresenter.ViewHolder?, item: Any?) {
        super.onBindRowViewHolder(holder, item)

        val rowHolder = holder as ListRowPresenter.ViewHolder
        val row = item as MenuListRow

        // Runs after super so the adapter is attached first; an item that is not a MenuListRow
        // makes the cast throw.
        rowHolder.gridView.setSelectedPosition(row.selectedItem)
    }
}

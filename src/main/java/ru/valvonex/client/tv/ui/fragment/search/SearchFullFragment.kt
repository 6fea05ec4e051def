/*
 * Shows paged search results with no top padding and a header built by TabsRowPresenter(false).
 * When items reach the row at adapter index 1 and nothing is selected in it yet, it selects that
 * row's first item. handleBackPressed returns false for every back press.
 */
package ru.valvonex.client.tv.ui.fragment.search

import androidx.compose.runtime.internal.StabilityInferred
import androidx.leanback.widget.ListRowPresenter
import androidx.leanback.widget.Row

import ru.valvonex.client.arch.uicomponent.rowpresenter.TabsRowPresenter
import ru.valvonex.client.tv.ui.fragment.pages.BasePagesFragment

@StabilityInferred(parameters = 0)
class SearchFullFragment : BasePagesFragment() {
    override fun getPaddingTopRows(): Int = 0

    override fun createTabRowPresenter(): TabsRowPresenter {
        return TabsRowPresenter(false)
    }

    override fun setItemsForRow(rowId: Int, items: List<*>?, isReplace: Boolean) {
        super.setItemsForRow(rowId, items, isReplace)
        val rowsAdapter = mRowsAdapter!!
        // Runs only for the row at adapter index 1. The base call runs first, so the items are set
        // before the first tile is selected.
        if (rowsAdapter.indexOf(getRowById(rowId)) == 1) {
            // Вручную выделим первую плитку, если селектед не был выставлен ранее
            if (getRowViewHolder(1)?.selectedItem == null) {
                // Finds the row's adapter position by comparing each row id with rowId as a Long.
                // For rowId 7 at index 1, the loop stops at i = 1. If no id matches, rowIndex
                // stays -1.
                var rowIndex = -1
                var i = 0
                val size = rowsAdapter.size()
                while (i < size) {
                    if ((rowsAdapter[i] as Row).id == rowId.toLong()) {
                        rowIndex = i
                        break
                    }
                    i++
                }
                // SelectItemViewHolderTask(0) picks item 0, the first tile, once the row's view
                // holder is selected.
                setSelectedPosition(rowIndex, true, ListRowPresenter.SelectItemViewHolderTask(0))
            }
        }
    }

    override fun handleBackPressed(): Boolean = false

    companion object
}

/*
 * Runs a screen made of leanback rows held in rowsAdapter, with presenters supplied by subclasses.
 * Rows are added, replaced, refreshed and removed by integer row codes. Each added row gets its
 * code as its id, and removeRow matches on that id. mCachedRows maps codes to rows, so addRow
 * skips codes it already holds and setItemsForRow can reach the row with code 1. The binding-based
 * lifecycle callbacks call Assert.fail, and subclasses implement the parameterless onViewCreated
 * and onViewDestroy instead.
 */
package ru.valvonex.client.arch.screen

import android.content.res.Resources
import android.view.View
import androidx.annotation.ColorRes
import androidx.databinding.ViewDataBinding
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.ListRow
import androidx.leanback.widget.Presenter
import androidx.leanback.widget.PresenterSelector
import androidx.leanback.widget.Row
import androidx.leanback.widget.VerticalGridView
import ru.valvonex.arch.R
import ru.valvonex.client.arch.rocket.RowRocketEvent
import ru.valvonex.client.arch.rocket.RowRocketHelper
import ru.valvonex.client.arch.uicomponent.row.BaseRow
import ru.valvonex.client.arch.utils.RowUtils
import ru.valvonex.utils.Assert

abstract class BaseRowsCoroutineScreen(presenterClass: Class<out BaseCoroutineScreenPresenter<*>>,
                                       @ColorRes val backgroundColor: Int = 0
) : BaseCoroutineScreen<ViewDataBinding>(presenterClass, 0) {
    /**
     * Every entry is cast to Row by the remove and notify methods. Those methods and addRow do
     * nothing while this is null.
     */
    var rowsAdapter: ArrayObjectAdapter? = null
    var cardPresenterSelector: PresenterSelector? = null
    var rowsGridView: VerticalGridView? = null
    var rowRocketHelper: RowRocketHelper? = null

    /**
     * Insertion-ordered cache from row code to row. Once an insert pushes the size past 200, the
     * oldest entry is dropped, so the 201st put removes the first code added. Eviction touches
     * only this map, not rowsAdapter.
     */
    val mCachedRows: MutableMap<Int, Row> = object : LinkedHashMap<Int, Row>() {
        override fun removeEldestEntry(eldest: MutableMap.MutableEntry<Int, Row>?): Boolean {
            return size > 200
        }
    }

    /**
     * Reaches Assert.fail, as onViewDestroy below also does; subclass setup belongs in the
     * parameterless overloads.
     */
    final override fun onViewCreated(binding: ViewDataBinding, previousBinding: ViewDataBinding?) {
        Assert.fail("view binding should not be used here")
    }

    final override fun onViewDestroy(binding: ViewDataBinding) {
        Assert.fail("view binding should not be used here")
    }

    abstract fun provideRowPresenters(): Array<ClassPresenter>

    abstract fun provideCardPresenters(): Array<ClassPresenter>

    open fun provideCardPresenterSelectors(): Array<ClassPresenterSelector>? {
        return null
    }

    abstract fun onViewCreated()

    abstract fun onViewDestroy()

    /**
     * Removes the first item whose id equals rowCode. The code is then dropped from mCachedRows
     * even when no item matched, so addRow accepts that code again.
     */
    fun removeRow(rowCode: Int) {
        if (rowsAdapter != null) {
            val rowsAdapterItems = rowsAdapter!!.unmodifiableList<Any>()
            for (i in rowsAdapterItems.indices) {
                if ((rowsAdapterItems[i] as Row).id == rowCode.toLong()) {
                    rowsAdapter!!.removeItems(i, 1)
                    break
                }
            }
            mCachedRows.remove(Integer.valueOf(rowCode))
        }
    }

    /**
     * Refreshes only the first row whose id is 0, as a one-item change at its position; with no
     * such row nothing is notified.
     */
    fun notifyRowById() {
        if (rowsAdapter != null) {
            val rowsAdapterItems = rowsAdapter!!.unmodifiableList<Any>()
            val count = rowsAdapterItems.size
            for (i in 0 until count) {
                val row = rowsAdapterItems[i] as Row
                if (row.id == 0L) {
                    rowsAdapter!!.notifyItemRangeChanged(i, 1)
                    break
                }
            }
        }
    }

    /**
     * Puts row in place of the first item of exactly the same runtime class that is not equal to
     * it. Items of that class that equal row are skipped and the search goes on. mCachedRows is
     * not updated.
     */
    fun notifyRowIfNeed(row: BaseRow) {
        if (rowsAdapter != null) {
            val rowsAdapterItems = rowsAdapter!!.unmodifiableList<Any>()
            val count = rowsAdapterItems.size
            for (i in 0 until count) {
                val currentRow: Row = rowsAdapterItems[i] as Row
                if (row.javaClass == currentRow.javaClass && row != currentRow) {
                    rowsAdapter!!.replace(i, row)
                    break
                }
            }
        }
    }

    open fun onListRowItemClicked(position: Int, item: Any) {
    }

    open fun onRowSelected(rowPosition: Int) {
    }

    open fun onSaveFocusedView(focusedView: View?) {
    }

    open fun onRocketAction(rocketHelper: RowRocketEvent) {
    }

    /**
     * Works on the cached row with code 1 and only if it is a ListRow, whose adapter must be an
     * ArrayObjectAdapter or the cast throws. DIFF_CALLBACK lets setItems report just the changed
     * positions.
     */
    protected fun setItemsForRow(items: List<*>?) {
        val row = mCachedRows[1]
        if (row is ListRow) {
            (row.getAdapter() as ArrayObjectAdapter).setItems(
                items,
                RowUtils.DIFF_CALLBACK
            )
            // The impression is reported after the items are set, and only when a rocket helper is
            // attached.
            if (rowRocketHelper != null)
                rowRocketHelper!!.sectionImpression()
        }
    }

    fun addRow(rowCode: Int, idxPosition: Int, row: Row) {
        if (mCachedRows[rowCode] == null && rowsAdapter != null) {
            row.id = rowCode.toLong()

            // Inserts only at an existing index. With 3 rows, idxPosition 1 inserts second, while
            // -1, 3 or 7 append at the end.
            if (idxPosition != -1 && idxPosition <= rowsAdapter!!.size() - 1) {
                rowsAdapter!!.add(idxPosition, row)
            } else rowsAdapter!!.add(row)

            mCachedRows[rowCode] = row
        }
    }

    /**
     * The bottom padding is twice the top one, so a rows_space of 20 px gives 20 on top and 40 at
     * the bottom.
     */
    open fun getPaddingTopRows(res: Resources): Int = res.getDimensionPixelSize(R.dimen.rows_space)
    open fun getPaddingBottomRows(res: Resources): Int = res.getDimensionPixelSize(R.dimen.rows_space) * 2
    open fun getVerticalSpacing(res: Resources): Int = res.getDimensionPixelSize(R.dimen.rows_vertical_spacing)

    class ClassPresenter(
        val cls: Class<*>,
        val presenter: Presenter ,
    )

    class ClassPresenterSelector(
        val cls: Class<*>,
        val presenterSelector: PresenterSelector ,
    )
}

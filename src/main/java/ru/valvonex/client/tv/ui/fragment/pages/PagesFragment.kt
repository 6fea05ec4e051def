/*
 * Adds a title row to BasePagesFragment pages. It registers TitleRowPresenter for TitleRow and
 * builds that row for RowType.TITLE when the base class returns none. setTitleRow then inserts or
 * relabels it. One TitleRow object serves every request, with only its id and title changed.
 */
package ru.valvonex.client.tv.ui.fragment.pages

import android.text.TextUtils
import androidx.leanback.widget.Row
import ru.valvonex.client.tv.presentation.presenter.pages.RowType
import ru.valvonex.client.tv.ui.components.rows.title.TitleRow
import ru.valvonex.client.tv.ui.components.rows.title.TitleRowPresenter

open class PagesFragment : BasePagesFragment() {

    private val mTitleRow = TitleRow()
    private val mTitleRowPresenter = TitleRowPresenter()

    /**
     * Returns false, so back presses are not consumed here.
     */
    override fun handleBackPressed(): Boolean = false

    override fun addPresenterSelectors() {
        super.addPresenterSelectors()

        addRowPresenterSelector(TitleRow::class.java, mTitleRowPresenter)
    }

    override fun createRow(rowType: RowType?, rowId: Int): Row? =
            super.createRow(rowType, rowId) ?:
            when (rowType) {
                RowType.TITLE -> mTitleRow.apply {
                    id = rowId.toLong()
                }
                else -> null
            }

    override fun getPaddingTopRows(): Int = 0

    override fun setTitleRow(rowId: Int, title: String) {
        val titleRow = getRowById(rowId)
        if (titleRow == null) {
            mTitleRow.apply {
                id = rowId.toLong()
                this.title = title
                addRow(rowId, -1, this)
            }
        } else {
            with(mTitleRow) {
                // TextUtils.equals accepts nulls, and the row is rebound only when its text
                // actually changes.
                if (!TextUtils.equals(this.title, title)) {
                    this.title = title
                    notifyRowById(rowId)
                }
            }
        }
    }
}

/*
 * Reacts to selection changes in the detail rows. It hides the trailer arrow, stores the selected
 * view, reports the item to the presenter and triggers a section impression. Id 0 treats the
 * fragment as a MovieDetailFragment and tells the seasons tab when its row is selected. Any other
 * id treats it as a FadingSeriesDetailFragment, reports button impressions on row 0 and sets the
 * vertical grid's alignment. If the id does not match the fragment's type, the cast throws.
 */
package ru.valvonex.client.tv.ui.fragment.moviedetail

import androidx.leanback.app.DetailsSupportFragment
import androidx.leanback.widget.BaseOnItemViewSelectedListener
import androidx.leanback.widget.Presenter
import androidx.leanback.widget.RowPresenter

import ru.valvonex.client.tv.ui.fragment.fadingseries.FadingSeriesDetailFragment
import ru.valvonex.utils.ViewUtils

class MovieDetailItemSelectedListener(fragment: DetailsSupportFragment, id: Int) : BaseOnItemViewSelectedListener<Any> {
    private val fragment: DetailsSupportFragment
    private val classId: Int
    override fun onItemSelected(itemViewHolder: Presenter.ViewHolder?, item: Any?,
                                rowViewHolder: RowPresenter.ViewHolder?, row: Any?
    ) {
        when (classId) {
            0 -> {
                val fragment = fragment as MovieDetailFragment
                ViewUtils.setViewVisible(fragment.mVideoLayout.arrowDown, false)
                fragment.mSelectedView = itemViewHolder?.view
                fragment.mPresenter.onItemSelected(item)
                // Compared by identity, so only the tab row the fragment currently holds counts.
                if (row === fragment.mSeasonsTabRow) {
                    fragment.mSeasonsTabRow?.seasonRowSelected()
                }
                fragment.mRowsRocketHelper.sectionImpression()
            }
            else -> {
                val fragment = fragment as FadingSeriesDetailFragment
                ViewUtils.setViewVisible(fragment.mVideoLayout.arrowDown, false)
                fragment.mSelectedView = itemViewHolder?.view
                fragment.mPresenter.onItemSelected(item)
                if (fragment.rowsSupportFragment.getSelectedPosition() == 0) {
                    fragment.mPresenter.buttonsImpression()
                }
                val selectedIndex = fragment.mRowsAdapter.indexOf(row)
                val gridView = fragment.rowsSupportFragment.verticalGridView
                // Row 1 aligns by the item's column within the season grid; every other row uses
                // 50% alignment.
                if (selectedIndex == 1) {
                    val position = fragment.mSeasonAdapter.indexOf(item)
                    // Example: with rowsCount of 4, item 6 is in column 2 and aligns at 50%.
                    // Item 0 aligns at 0%.
                    val column = position % fragment.mSeasonAdapter.rowsCount
                    val alignPosition = column * 100f / fragment.mSeasonAdapter.rowsCount
                    FadingSeriesDetailFragment.setGridViewAlignment(gridView, 41f, 0, alignPosition, 0)
                } else {
                    FadingSeriesDetailFragment.setGridViewAlignment(gridView, 50f, 0, 50f, 0)
                }
                fragment.mRowsRocketHelper.sectionImpression()
            }
        }
    }

    init {
        this.fragment = fragment
        classId = id
    }
}

/*
 * Lays out a horizontal row of setting choices that shrinks to its first item unless the row is
 * focused or holds a checked choice. The row's select level drives this: binding sets it from the
 * checked position, focus changes move it between the two lower levels, and each change reaches
 * applySelectLevelToChild for every child.
 */
package ru.valvonex.client.tv.ui.components.rows.player

import ru.valvonex.client.R
import android.view.View
import android.view.ViewGroup
import androidx.leanback.widget.BaseGridView
import androidx.leanback.widget.HorizontalGridView
import androidx.leanback.widget.ListRowPresenter
import androidx.leanback.widget.RowPresenter
import ru.valvonex.utils.ViewUtils

/**
 * A zoom factor of 0 and a false dimmer flag turn off focus zoom and dimming.
 */
class PlayerSettingsGroupRowPresenter : ListRowPresenter(0, false) {

    init {
        shadowEnabled = false
        enableChildRoundedCorners(false)
        headerPresenter = null
    }

    /**
     * Above level 0 the first item is activated and the rest are shown; at level 0 the items after
     * the first are hidden. A child with no adapter position (-1) keeps its visibility.
     */
    public override fun applySelectLevelToChild(rowViewHolder: ListRowPresenter.ViewHolder?, childView: View?) {
        if (childView != null && rowViewHolder != null) {
            val select = rowViewHolder.gridView.getChildAdapterPosition(childView)
            val shouldActivate: Boolean = getRowViewHolder(rowViewHolder).selectLevel > 0f
            childView.isActivated = shouldActivate && select == 0

            if (select > 0) {
                ViewUtils.setViewVisible(childView, shouldActivate)
            }
        }
    }

    public override fun createRowViewHolder(parent: ViewGroup): RowPresenter.ViewHolder {
        val result = super.createRowViewHolder(parent) as ListRowPresenter.ViewHolder
        val listGridView: HorizontalGridView = result.gridView

        listGridView.apply {
            clipChildren = false
            setPadding(0, 0, 0, 0)
            windowAlignment = BaseGridView.WINDOW_ALIGN_NO_EDGE
            // The focused item aligns at parent width minus the row dimension, for example 1920 -
            // 400 = 1520 px, read once here; each -1 percent turns percentage alignment off.
            windowAlignmentOffset = parent.width - parent.resources.getDimensionPixelSize(R.dimen.player_settings_row)
            windowAlignmentOffsetPercent = -1f
            itemAlignmentOffset = 0
            itemAlignmentOffsetPercent = -1f
        }
        return result
    }

    public override fun onBindRowViewHolder(vh: RowPresenter.ViewHolder, item: Any) {
        super.onBindRowViewHolder(vh, item)

        if (item is PlayerSettingsGroupRow) {
            val settingsGroupRow = (vh as ListRowPresenter.ViewHolder)
            val row = item
            val enabled = row.isEnabled

            settingsGroupRow.gridView.run {
                isFocusable = enabled
                selectedPosition = row.checkedPos
            }

            setSelectLevel(
                vh,
                if (item.checkedPos != -1) {
                    SELECTED_LEVEL
                } else {
                    DEFAULT_LEVEL
                }
            )
        }
    }

    public override fun onRowViewSelected(holder: RowPresenter.ViewHolder, selected: Boolean) {
        // Rows bound with a checked position sit at level 2 and ignore focus. Other rows go to
        // level 1 on focus and back to 0 on leaving, which also returns the selection to the first
        // item.
        if (holder.selectLevel < SELECTED_LEVEL) {
            setSelectLevel(
                holder,
                if (selected) {
                    CHECKED_LEVEL
                } else {
                    DEFAULT_LEVEL
                }
            )
            if (!selected) {
                (holder as ListRowPresenter.ViewHolder).gridView.setSelectedPosition(0)
            }
        }
    }

    private companion object {
        const val DEFAULT_LEVEL = 0f
        const val CHECKED_LEVEL = 1f
        const val SELECTED_LEVEL = 2f
    }

}

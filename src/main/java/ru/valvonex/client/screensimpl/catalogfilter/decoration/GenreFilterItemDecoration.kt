/*
 * Spaces items in a horizontal list and also forces each item's width so that two fit side by
 * side. The first and last items get item_offset on their outer edge, and inner edges get half of
 * item_margin, so neighbours are one full item_margin apart. On a phone-width configuration the
 * width comes from GridHelper's two-column width. Otherwise it is computed from the list's
 * measured width.
 */
package ru.valvonex.client.screensimpl.catalogfilter.decoration

import android.graphics.Rect
import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView
import ru.valvonex.screen.R
import ru.valvonex.uikit.GridHelper

@StabilityInferred(parameters = 0)
class GenreFilterItemDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val position: Int = parent.getChildAdapterPosition(view)
        val itemCount: Int = parent.adapter?.itemCount ?: 0
        val resources = view.resources

        val sideWidth: Int
        val itemWidth: Int
        val itemOffset: Int = resources.getDimensionPixelSize(R.dimen.item_offset)
        val itemMargin: Int = resources.getDimensionPixelSize(R.dimen.item_margin)

        val isFirst = position == 0
        val isLast = position == itemCount - 1

        sideWidth = if (isFirst) {
            itemOffset
        } else {
            0
        }

        itemWidth = if (isLast) {
            itemOffset
        } else {
            0
        }

        // Half the margin on each side: with a 16 px margin, adjacent items end up 16 px apart.
        val betweenWidth = itemMargin / 2

        outRect.left = if (isFirst) sideWidth else betweenWidth
        outRect.right = if (isLast) itemWidth else betweenWidth

        val itemVm = 2
        val lastWeight = resources.getBoolean(R.bool.is_phone_width)
        // Example for the non-phone branch: a 1000 px list with a 16 px margin and a 24 px offset
        // gives (1000 − 16 − 48) / 2 = 468 px per item.
        val width = if (lastWeight) {
            GridHelper.getColumnWidth(itemVm, view.context)
        } else {
            val itemOffset2 = resources.getDimensionPixelSize(R.dimen.item_offset)
            val itemMargin2 = resources.getDimensionPixelSize(R.dimen.item_margin)
            // Uses the list's width from its most recent measure, so the result depends on the
            // list having been measured already.
            val parentWidth2 = parent.measuredWidth
            (parentWidth2 - itemMargin2 - itemOffset2 * 2) / itemVm
        }

        // Mutates the child's layout params in place without requesting a layout; the new width
        // applies when the layout manager next measures this child.
        val params = view.layoutParams
        params.width = width
    }
}

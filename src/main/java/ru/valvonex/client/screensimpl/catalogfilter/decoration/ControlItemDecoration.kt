/*
 * Adds horizontal spacing to items in a single-row list: the first item gets item_offset on its
 * left and the last gets item_offset on its right. Every other edge gets a quarter of item_margin,
 * so neighbours sit half an item_margin apart. For example, with a 16 px margin each inner edge
 * gets 4 px, which leaves an 8 px gap. A lone item is both first and last, so it gets item_offset
 * on both sides.
 */
package ru.valvonex.client.screensimpl.catalogfilter.decoration

import android.graphics.Rect
import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView
import ru.valvonex.screen.R

@StabilityInferred(parameters = 0)
class ControlItemDecoration() : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val position: Int = parent.getChildAdapterPosition(view)
        val itemCount: Int = parent.adapter?.itemCount ?: 0


        val sideWidth: Int
        val itemWidth: Int
        val itemOffset: Int = view.resources.getDimensionPixelSize(R.dimen.item_offset)
        val itemMargin: Int = view.resources.getDimensionPixelSize(R.dimen.item_margin)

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

        val betweenWidth = itemMargin / 4

        outRect.left = if (isFirst) sideWidth else betweenWidth
        outRect.right = if (isLast) itemWidth else betweenWidth
    }
}

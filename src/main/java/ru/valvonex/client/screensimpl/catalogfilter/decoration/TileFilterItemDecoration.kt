/*
 * Lays out grid cells with an even gap between columns and no gap at the outer edges, adds
 * item_margin above every row after the first, and forces each cell to half-width. The gap split
 * follows the column index, so the inset sizes vary from column to column but every gap between
 * columns totals item_margin. The forced width always uses two columns, whatever mSpanCount is.
 */
package ru.valvonex.client.screensimpl.catalogfilter.decoration

import android.graphics.Rect
import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView
import ru.valvonex.screen.R
import ru.valvonex.uikit.GridHelper

@StabilityInferred(parameters = 0)
class TileFilterItemDecoration(
    val mSpanCount: Int
) : RecyclerView.ItemDecoration() {

    /**
     * mSpanCount must be positive, because the column is found with position % mSpanCount.
     */
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val position: Int = parent.getChildAdapterPosition(view)

        val itemMargin: Int = view.resources.getDimensionPixelSize(R.dimen.item_margin)
        val spanCount = mSpanCount

        val column = position % spanCount

        // Example with a span of 2 and a 16 px margin: column 0 gets left 0 and right 8, and
        // column 1 gets left 8 and right 0, so the gap between columns is 16.
        outRect.left = column * itemMargin / spanCount
        outRect.right = itemMargin - (column + 1) * itemMargin / spanCount

        // Positions below mSpanCount make up the first row, which gets no top spacing.
        if (position >= spanCount) {
            outRect.top = itemMargin
        }

        val gridSize = 2
        val lastWeight = view.resources.getBoolean(R.bool.is_phone_width)
        // The width is chosen the same way as in GenreFilterItemDecoration: GridHelper's column
        // width on phones, otherwise half of the list width after subtracting the margin and both
        // offsets.
        val width = if (lastWeight) {
            GridHelper.getColumnWidth(gridSize, view.context)
        } else {
            val itemOffset2 = view.resources.getDimensionPixelSize(R.dimen.item_offset)
            val itemMargin2 = view.resources.getDimensionPixelSize(R.dimen.item_margin)
            val parentWidth2 = parent.measuredWidth
            (parentWidth2 - itemMargin2 - itemOffset2 * 2) / gridSize
        }

        val params = view.layoutParams
        params.width = width
    }
}

/*
 * Spaces grid cells evenly: the first row gets a full margin above, the last row gets a full
 * margin below, and rows in between take half a margin on each side. Left and right insets are
 * split by column, so each gap between columns and both outer edges come to about one margin. It
 * also forces each child's layout width to the configured item width. Items flagged as having text
 * badges are widened by one margin, with negative margins and matching padding on each side.
 */
package ru.valvonex.uikit.recycler

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.valvonex.uikit.poster.UiKitBasePosterBlock
import kotlin.math.roundToInt

class UiKitGridItemDecoration(
    private val mSpanCount: Int,
    private val mItemWidth: Int,
    private val mMarginBetweenColumns: Int
) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val itemCount = parent.adapter?.itemCount ?: 0
        val position = parent.getChildAdapterPosition(view)
        val column = position % mSpanCount

        val isSingleRow = itemCount <= mSpanCount
        val isFirstRow = (position == 0 || position < mSpanCount)

        // Example with span 3: for 7 items the remainder is 1, so only position 6 is in the last
        // row; for 6 items the remainder is 0, so positions 3 to 5 are.
        val reminder = itemCount % mSpanCount
        val isLastColumn = reminder == 0
        val isLastRow = !isFirstRow && (
                position == itemCount - 1 || (isLastColumn && position >= itemCount - mSpanCount)
                        || (!isLastColumn && position >= itemCount - reminder))

        val topSpace: Int = if (isSingleRow || isFirstRow) mMarginBetweenColumns else mMarginBetweenColumns / 2
        val bottomSpace: Int = if (isSingleRow || isLastRow) mMarginBetweenColumns else mMarginBetweenColumns / 2

        val mMarginBetweenColumnsF = mMarginBetweenColumns.toFloat()
        // Example with margin 24 and span 3: the share is 8, so column 0 gets left 24 and right 8,
        // column 1 gets 16 and 16, and column 2 gets 8 and 24. Each inner gap is 8 + 16 = 24, and
        // both outer edges are 24.
        val widthBetweenViews = (mMarginBetweenColumnsF / mSpanCount).roundToInt()
        val leftSpace = (mMarginBetweenColumnsF - column * widthBetweenViews).roundToInt()
        val rightSpace = ((column + 1f) * widthBetweenViews).roundToInt()

        outRect.top = (topSpace)
        outRect.bottom = (bottomSpace)
        outRect.left = (leftSpace)
        outRect.right = (rightSpace)

        // Runs whenever the laid-out width differs from the configured width, including while
        // view.width is still 0 before the view's first layout.
        if (mItemWidth != view.width) {
            if (view.tag == "item_with_text_badges" ||((view is UiKitBasePosterBlock) && view.isHasTextBadges())){
                val dist = mMarginBetweenColumns / 2
                val layoutParams: ViewGroup.MarginLayoutParams =
                    view.layoutParams as ViewGroup.MarginLayoutParams
                layoutParams.leftMargin = -dist
                layoutParams.rightMargin = -dist
                // The view grows by one margin, and the negative margins and half-margin padding
                // keep its content at about mItemWidth while the view reaches half a margin into
                // each neighbouring gap.
                layoutParams.width = mItemWidth + mMarginBetweenColumns
                view.setPadding(dist, view.paddingTop, dist, view.paddingBottom)
            } else {
                view.layoutParams.width = mItemWidth
            }
        }
    }

}

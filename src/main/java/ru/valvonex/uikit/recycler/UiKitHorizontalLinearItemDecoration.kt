/*
 * Insets items in a single horizontal row. The first and last items get the start/end margin on
 * their outer side, and neighbouring items each take half the column margin. Every item gets the
 * same top and bottom inset in dp, chosen by grid type. Like the grid decoration, it forces the
 * child's layout width to the configured item width when that width is positive, and it widens
 * badge items with negative margins and padding.
 */
package ru.valvonex.uikit.recycler

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.valvonex.uikit.poster.UiKitBasePosterBlock
import ru.valvonex.utils.ResourceUtils

class UiKitHorizontalLinearItemDecoration(
    private val mGridType: Int,
    private val mItemWidth: Int,
    private val mStartEndMargin: Int,
    private val mMarginBetweenColumns: Int
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val position = parent.getChildAdapterPosition(view)
        val itemCount = parent.adapter?.itemCount ?: 0
        val isFirstItem = position == 0
        val isLastItem = position == itemCount - 1
        // Grid type 5 gets a 12 dp vertical inset; every other type gets 16 dp.
        val isGridPortraitNotExpanded = mGridType == 5
        val topBottomSpace : Int = if (isGridPortraitNotExpanded) {
            ResourceUtils.dipToPx(parent.context, 12f)
        } else {
            ResourceUtils.dipToPx(parent.context, 16f)
        }
        // Example with start/end margin 16 and column margin 8 in a list of three: item 0 gets
        // left 16 and right 4, item 1 gets 4 and 4, and item 2 gets 4 and 16, so each gap between
        // items is 8.
        val leftSpace: Int = if (isFirstItem) mStartEndMargin else mMarginBetweenColumns / 2
        val rightSpace: Int = if (isLastItem) mStartEndMargin else mMarginBetweenColumns / 2

        outRect.top = (topBottomSpace)
        outRect.bottom = (topBottomSpace)
        outRect.left = (leftSpace)
        outRect.right = (rightSpace)

        // A zero or negative mItemWidth leaves item widths as the adapter laid them out.
        if (mItemWidth != view.width && mItemWidth > 0) {
            if (view.tag == "item_with_text_badges" ||((view is UiKitBasePosterBlock) && view.isHasTextBadges())){
                val dist = mMarginBetweenColumns / 2
                val layoutParams: ViewGroup.MarginLayoutParams =
                    view.layoutParams as ViewGroup.MarginLayoutParams
                layoutParams.leftMargin = -dist
                layoutParams.rightMargin = -dist
                layoutParams.width = mItemWidth + mMarginBetweenColumns
                view.setPadding(dist, view.paddingTop, dist, view.paddingBottom)
            } else {
                view.layoutParams.width = mItemWidth
            }
        }
    }
}

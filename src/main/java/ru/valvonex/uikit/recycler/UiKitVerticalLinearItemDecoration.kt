/*
 * Insets items in a vertical list: the start/end margin sits above the first item, below the last
 * item and on both sides of every item. Neighbouring items each take half the column margin, so
 * each gap between rows adds up to that margin.
 */
package ru.valvonex.uikit.recycler

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class UiKitVerticalLinearItemDecoration(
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
        // Needs an attached adapter; with a null adapter this line throws.
        val itemCount: Int = parent.adapter!!.itemCount
        val isFirstItem = position == 0
        val isLastItem = position == itemCount - 1
        val topSpace: Int =  if (isFirstItem) mStartEndMargin else mMarginBetweenColumns / 2
        val bottomSpace: Int = if (isLastItem) mStartEndMargin else mMarginBetweenColumns / 2

        outRect.top = topSpace
        outRect.bottom = bottomSpace
        outRect.right = mStartEndMargin
        outRect.left = mStartEndMargin
    }
}

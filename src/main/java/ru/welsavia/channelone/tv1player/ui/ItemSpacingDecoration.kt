/*
 * Adds spacing around RecyclerView items, converted from dp to pixels once.
 */
package ru.welsavia.channelone.tv1player.ui

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class ItemSpacingDecoration(context: Context, spacingDp: Int) : RecyclerView.ItemDecoration() {

    /**
     * Truncates, e.g. 5 dp at density 2.625 gives 13 px.
     */
    private var spacing: Int = (spacingDp * context.resources.displayMetrics.density).toInt()

    /**
     * Top is never set, so vertical gaps come only from each item's bottom spacing.
     */
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.left = spacing
        outRect.right = spacing
        outRect.bottom = spacing
    }
}

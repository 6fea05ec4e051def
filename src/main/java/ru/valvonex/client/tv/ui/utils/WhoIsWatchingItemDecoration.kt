/*
 * Gives each RecyclerView item equal left and right insets taken from one dimension resource.
 */
package ru.valvonex.client.tv.ui.utils

import ru.valvonex.client.R
import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

class WhoIsWatchingItemDecoration : RecyclerView.ItemDecoration() {
    /**
     * The float dimension is truncated before halving, so 21.6px becomes 21, then 10 per side.
     */
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Half of the item spacing on each side
        outRect.left = parent.resources.getDimension(R.dimen.who_is_watching_item_decoration_left).toInt() / 2
        outRect.right = outRect.left
    }
}

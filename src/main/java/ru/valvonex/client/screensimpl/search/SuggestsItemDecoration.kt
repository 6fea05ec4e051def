/*
 * Adds a bottom offset of search_suggests_last_item_bottom_padding to the last suggestion item
 * only.
 */
package ru.valvonex.client.screensimpl.search

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import ru.valvonex.screensearch.R

class SuggestsItemDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Only the view whose adapter position is itemCount - 1 matches; with 10 items, position 9
        // gets the padding.
        if (parent.getChildAdapterPosition(view) == (parent.adapter?.itemCount ?: 0) - 1) {
            outRect.bottom = parent.resources.getDimension(R.dimen.search_suggests_last_item_bottom_padding)
                    .toInt()
        }
    }
}

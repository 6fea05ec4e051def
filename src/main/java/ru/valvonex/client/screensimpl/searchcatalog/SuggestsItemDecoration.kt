/*
 * Item decoration that adds bottom space under the last row of a RecyclerView, with the height
 * read from a dimension resource. All other rows keep zero offsets.
 */
package ru.valvonex.client.screensimpl.searchcatalog

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import ru.valvonex.screensearchcatalog.R

class SuggestsItemDecoration : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
    ) {
        val position = parent.getChildAdapterPosition(view)
        val itemCount = parent.adapter?.itemCount ?: 0
        // With five items only position 4 matches. With no adapter, itemCount falls back to 0 and
        // the target becomes -1.
        if (position == itemCount - 1) {
            with(parent.resources) {
                val bottomPadding = getDimension(R.dimen.search_suggests_last_item_bottom_padding)
                // The float dimension is truncated to whole pixels.
                outRect.bottom = bottomPadding.toInt()
            }
        }
    }
}

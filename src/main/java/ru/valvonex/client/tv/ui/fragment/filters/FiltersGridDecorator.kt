/*
 * Spaces the items of the filters grid with a top offset on every item and a left offset on items
 * after the first mSpanCount.
 */
package ru.valvonex.client.tv.ui.fragment.filters

import android.graphics.Rect
import android.view.View

import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView

import ru.valvonex.client.appivi.R

@StabilityInferred(parameters = 0)
class FiltersGridDecorator(private val mSpanCount: Int, private val mSpacing: Int) :
    RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val itemPosition = parent.getChildAdapterPosition(view)
        // With mSpanCount 3, positions 0 to 2 get no left spacing and position 3 onward get
        // mSpacing; a view with no adapter position (-1) also gets none.
        if (itemPosition > mSpanCount - 1) {
            outRect.left = mSpacing
        }
        outRect.top = parent.context.resources.getDimensionPixelSize(R.dimen.filters_item_height)
    }
}

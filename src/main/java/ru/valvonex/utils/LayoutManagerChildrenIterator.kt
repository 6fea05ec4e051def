/*
 * Walks the children currently attached to a RecyclerView layout manager by index, reading
 * childCount afresh on each check.
 */
package ru.valvonex.utils

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import java.util.NoSuchElementException

class LayoutManagerChildrenIterator(
    private val layoutManager: RecyclerView.LayoutManager
) : Iterator<View?> {
    private var curr = 0

    override fun hasNext(): Boolean = curr < layoutManager.childCount

    override fun next(): View? {
        if (!hasNext()) throw NoSuchElementException()
        // Post-increment returns the child at the current index and then advances.
        return layoutManager.getChildAt(curr++)
    }
}

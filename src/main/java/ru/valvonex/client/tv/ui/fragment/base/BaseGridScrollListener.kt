package ru.valvonex.client.tv.ui.fragment.base

import androidx.recyclerview.widget.RecyclerView

internal class BaseGridScrollListener(private val fragment: BaseGridFragment) :
    RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // isNeedMoveHeaderAutomatically is true unless the grid screen moves its header itself.
        val isNeedMoveHeaderAutomatically = fragment.isNeedMoveHeaderAutomatically
        if (isNeedMoveHeaderAutomatically) {
            // The header scrolls away with the grid's first rows; nothing moves while nothing is
            // visible.
            fragment.mScrollHelper?.computeVerticalScrollOffset()?.let { fragment.moveHeader(-it.toFloat()) }
        }
    }
}

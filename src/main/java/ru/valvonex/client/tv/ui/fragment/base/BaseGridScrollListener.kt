package ru.valvonex.client.tv.ui.fragment.base

import androidx.recyclerview.widget.RecyclerView

internal class BaseGridScrollListener(private val fragment: BaseGridFragment) :
    RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // isNeedMoveHeaderAutomatically is true unless the grid screen moves its header itself.
        val isNeedMoveHeaderAutomatically = fragment.isNeedMoveHeaderAutomatically
    }
}

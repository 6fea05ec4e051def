package ru.valvonex.client.tv.ui.fragment.base

import androidx.recyclerview.widget.RecyclerView

internal class BaseGridScrollListener(private val fragment: BaseGridFragment) :
    RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // isNeedMoveHeaderAutomatically is a constant true in BaseGridFragment.
        val isNeedMoveHeaderAutomatically = fragment.isNeedMoveHeaderAutomatically
    }
}

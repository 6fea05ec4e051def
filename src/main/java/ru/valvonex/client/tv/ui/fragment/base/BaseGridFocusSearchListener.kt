package ru.valvonex.client.tv.ui.fragment.base

import android.view.View

import androidx.leanback.widget.BrowseFrameLayout

internal class BaseGridFocusSearchListener(private val fragment: BaseGridFragment) :
    BrowseFrameLayout.OnFocusSearchListener {
    override fun onFocusSearch(focused: View?, direction: Int): View? {
        // Up goes to the header over the grid, when there is one; null leaves focus search to the
        // layout's default behaviour.
        if (direction == View.FOCUS_UP) {
            return fragment.mHeaderView
        }
        return null
    }
}

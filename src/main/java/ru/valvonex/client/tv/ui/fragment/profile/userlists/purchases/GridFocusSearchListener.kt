/*
 * Redirects a downward focus search from the purchases header into the grid, selecting its first
 * item when the grid view exists and holds items.
 */
package ru.valvonex.client.tv.ui.fragment.profile.userlists.purchases

import android.view.View

import androidx.leanback.widget.BrowseFrameLayout

class GridFocusSearchListener(private val fragment: PurchasesGridFragment) : BrowseFrameLayout.OnFocusSearchListener {
    override fun onFocusSearch(focused: View?, direction: Int): View? {
        // moving down from the header puts focus on the first grid item
        val gridView = fragment.mGridPresenter.gridView
        if (direction == View.FOCUS_DOWN && gridView != null && fragment.adapter.size() > 0) {
            gridView.selectedPosition = 0
            gridView.requestFocus()
        }
        // Null hands the search back to the frame's default behaviour, even after focus was moved
        // above.
        return null
    }
}

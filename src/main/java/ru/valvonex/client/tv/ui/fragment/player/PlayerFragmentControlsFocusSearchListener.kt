package ru.valvonex.client.tv.ui.fragment.player

import android.view.FocusFinder
import android.view.View

import androidx.leanback.widget.BrowseFrameLayout

class PlayerFragmentControlsFocusSearchListener(private val layout: BrowseFrameLayout,
                                                private val fragment: PlayerFragment) : BrowseFrameLayout.OnFocusSearchListener {
    override fun onFocusSearch(focused: View, direction: Int): View? {
        val foundView = FocusFinder.getInstance().findNextFocus(layout, focused, direction)
        // When focus would leave the layout and the controls are hidden, the controls are shown.
        // Null is still returned, so focus stays put.
        if (foundView == null && !fragment.areControlsVisible()) {
            fragment.showControls(false)
        }
        return foundView
    }
}

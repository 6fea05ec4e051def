package ru.valvonex.client.tv.ui.fragment.player

import android.view.FocusFinder
import android.view.View

import androidx.leanback.widget.BrowseFrameLayout

class PlayerFragmentMoreScreenFocusSearchListener(private val fragment: PlayerFragment) : BrowseFrameLayout.OnFocusSearchListener {
    override fun onFocusSearch(focused: View, direction: Int): View? {
        val foundView = FocusFinder.getInstance().findNextFocus(fragment.mMoreScreen, focused, direction)
        // Мы на первой кнопке, надо управление открыть обратно
        if (foundView == null && direction == View.FOCUS_UP) {
            fragment.hideMoreScreen(true)
        }

        return foundView
    }
}

package ru.valvonex.client.tv.ui.fragment.player

import android.view.FocusFinder
import android.view.View

import androidx.leanback.widget.BrowseFrameLayout

import ru.valvonex.utils.ViewUtils

class PlayerFragmentPlayerControlsFocusSearchListener(private val fragment: PlayerFragment) : BrowseFrameLayout.OnFocusSearchListener {
    override fun onFocusSearch(focused: View, direction: Int): View? {
        val foundView = FocusFinder.getInstance().findNextFocus(fragment.mPlayerControls, focused, direction)
        if (foundView == null) {
            // Ниже фокусироваться некуда, открываем меню по кнопке "еще"
            if (direction == View.FOCUS_DOWN) {
                if (ViewUtils.isVisible(fragment.mMoreBtn)) {
                    fragment.showMoreScreen()
                    // Returning the opened screen moves focus into it instead of leaving it on the
                    // last control.
                    return fragment.mMoreScreen
                }
            }
            // Если видна не только полоса перемотки, прячем контролы
            if (!fragment.isSeekBarOnlyVisible()) {
                fragment.hideControls(true)
            }
        }

        return foundView
    }
}

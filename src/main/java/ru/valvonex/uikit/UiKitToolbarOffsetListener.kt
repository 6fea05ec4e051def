/*
 * Hides a parent view and clears a toolbar's background as an app bar scrolls: on each offset
 * change both global rects are refilled into the passed buffers and their bottoms compared.
 */
package ru.valvonex.uikit

import android.graphics.Color
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import com.google.android.material.appbar.AppBarLayout
import ru.valvonex.tools.Blurer
import ru.valvonex.uikit.toolbar.UiKitToolbar
import ru.valvonex.utils.ViewUtils

class UiKitToolbarOffsetListener(
    private val toolbar: UiKitToolbar, private val visibleRect: Rect,
    private val parentView: ViewGroup, private val parentRect: Rect,
    private val backgroundColor: Int
) : AppBarLayout.OnOffsetChangedListener {
    override fun onOffsetChanged(appBarLayout: AppBarLayout?, verticalOffset: Int) {
        Blurer.isDisabled()
        toolbar.getGlobalVisibleRect(visibleRect)
        parentView.getGlobalVisibleRect(parentRect)
        // The toolbar counts as reaching the parent's bottom within 5 pixels: toolbar bottom 196
        // and parent bottom 200 give 201 > 200, so the parent hides and the toolbar turns
        // transparent.
        if (visibleRect.bottom + 5 > parentRect.bottom) {
            parentView.visibility = View.INVISIBLE
            toolbar.setBackgroundColor(Color.TRANSPARENT)
        } else {
            ViewUtils.setViewVisible(parentView, true)
            toolbar.setBackgroundColor(backgroundColor)
        }
    }
}

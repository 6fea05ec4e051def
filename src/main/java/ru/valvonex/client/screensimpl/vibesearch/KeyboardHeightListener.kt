package ru.valvonex.client.screensimpl.vibesearch

import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver
import androidx.compose.runtime.MutableIntState

/**
 * Writes the keyboard's height into keyboardHeight on every layout pass: the part of the root
 * view below the window's visible frame, 0 when nothing covers it.
 */
internal class KeyboardHeightListener(
    private val view: View,
    private val keyboardHeight: MutableIntState,
) : ViewTreeObserver.OnGlobalLayoutListener {

    private val visibleFrame = Rect()

    override fun onGlobalLayout() {
        view.getWindowVisibleDisplayFrame(visibleFrame)
        keyboardHeight.intValue = (view.rootView.height - visibleFrame.bottom).coerceAtLeast(0)
    }
}

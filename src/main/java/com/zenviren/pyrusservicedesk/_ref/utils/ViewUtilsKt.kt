/*
 * Fades views in or out, setting their visibility around the animation, and shows the soft
 * keyboard on an EditText once it is laid out, from the fragment's lifecycle coroutine.
 */
package com.zenviren.pyrusservicedesk._ref.utils

import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal fun View.animateVisibility(appear: Boolean, duration: Long = 300, startDelay: Long = 0) {
    if (appear) {
        // Setting alpha to zero first makes the fade-in always start from transparent.
        alpha = 0f
        visibility = View.VISIBLE
        animate()
            .alpha(1f)
            .setStartDelay(startDelay)
            .setDuration(duration)
    } else {
        animate()
            .alpha(0f)
            .setDuration(duration)
            .withEndAction {
                // The view becomes GONE only after the fade ends, so it stays visible while the
                // animation runs.
                visibility = View.GONE
            }
    }
}

internal fun Fragment.showKeyboardOn(text: EditText, onKeyboardShown: (() -> Unit)? = null) {
    lifecycleScope.launch {
        // Wait until the view is laid out before requesting the keyboard.
        while (!text.isLaidOut) {
            delay(100)
        }
        text.requestFocus()
        requireContext().getSystemService(InputMethodManager::class.java).showSoftInput(text, 0)
        onKeyboardShown?.let { it() }
    }
}

/*
 * Gives a plain view a state-list background built by ViewStateHelper.generateStateList from four
 * focus colors, so its color follows the view's drawable state.
 */
package ru.valvonex.uikit

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat

class UiKitFocusOverlay @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    init {
        // The color array is passed alongside ViewStateHelper.DEFAULT_STATES; its first two
        // entries are the same focus color 2.
        background = ViewStateHelper.generateStateList(
            0,
            0,
            ViewStateHelper.DEFAULT_STATES,
            intArrayOf(
                ContextCompat.getColor(context, R.color.dskt_focus_color_2),
                ContextCompat.getColor(
                    context,
                    R.color.dskt_focus_color_2
                ),
                ContextCompat.getColor(
                    context,
                    R.color.dskt_focus_color_3
                ),
                ContextCompat.getColor(context, R.color.dskt_focus_color_1)
            ),
            0
        )
    }
}

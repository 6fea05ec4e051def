/*
 * Stretches its image across the view with FIT_XY, then scales the whole view along its longer
 * side by the width-to-height ratio. The ratio is recomputed only when the layout bounds change.
 */
package ru.valvonex.client.view

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView

class FastSeekGradient @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ImageView(context, attrs, defStyleAttr) {

    init {
        scaleType = ScaleType.FIT_XY
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        if (!changed)
            return
        // A zero height would make the ratio a division by zero, so that layout is skipped.
        if (bottom - top == 0)
            return
        // For 300x100 the ratio is 3, so scaleX becomes 3; for 100x200 it is 0.5, so scaleY
        // becomes 2.
        val widthRatio = ((right - left) / (bottom - top).toFloat())
        if (widthRatio > 1f) {
            scaleX = widthRatio
            scaleY = 1f
        } else {
            scaleY = 1 / widthRatio
            scaleX = 1f
        }
    }
}

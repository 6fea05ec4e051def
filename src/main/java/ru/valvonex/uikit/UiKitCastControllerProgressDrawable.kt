/*
 * Draws progress as a gradient clipped to a rounded rectangle over the full bounds.
 * updateProgressRect sets the gradient's width to the bounds width times the progress fraction.
 * The fill's left corners follow the rounding, while its right edge below full progress is the
 * gradient's straight bound.
 */
package ru.valvonex.uikit

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Path
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.Drawable

class UiKitCastControllerProgressDrawable constructor(params: UiKitGradientDrawable2.GradientParams, rounding: Int) : Drawable() {

    val mGradient: UiKitGradientDrawable2 = UiKitGradientDrawable2(params)
    val mClipPath: Path = Path()

    /**
     * The eight values are the x and y radii of the four corners, all equal to rounding.
     */
    val mRadii = FloatArray(8).apply {
        rounding.toFloat().let {
            for (i in 0 until 8) {
                this[i] = it
            }
        }
    }

    var progress = 0f


    override fun draw(canvas: Canvas) {

        val saveCount = canvas.save()
        canvas.clipPath(mClipPath)
        mGradient.draw(canvas)
        canvas.restoreToCount(saveCount)
    }

    override fun setAlpha(alpha: Int) {}

    override fun setColorFilter(colorFilter: ColorFilter?) {}

    override fun getOpacity(): Int {
        return PixelFormat.TRANSLUCENT
    }

    public override fun onBoundsChange(bounds: Rect) {
        super.onBoundsChange(bounds)
        mClipPath.apply {
            reset()
            addRoundRect(RectF(bounds), mRadii, Path.Direction.CW)
        }
        updateProgressRect()
    }

    /**
     * Example: bounds starting at left 10 with width 200 and progress 0.25 give a right edge of
     * 60; updateProgressDrawable supplies progress in 0..1.
     */
    fun updateProgressRect() {
        val progressRight = bounds.left + (bounds.width() * progress).toInt()
        mGradient.setBounds(bounds.left, bounds.top, progressRight, bounds.bottom)
    }
}

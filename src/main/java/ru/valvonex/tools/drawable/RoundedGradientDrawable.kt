/*
 * Draws the gradient clipped to a rounded path. setBounds passes the new width and height to the
 * RoundedRectangleDrawer, and draw clips to its mClipPath only when hasRounding is true.
 */
package ru.valvonex.tools.drawable

import android.graphics.Canvas
import android.graphics.drawable.GradientDrawable
import ru.valvonex.tools.RoundedRectangleDrawer

class RoundedGradientDrawable(orientation: GradientDrawable.Orientation, colors: IntArray) : GradientDrawable(orientation, colors) {
    @JvmField
    val mRoundedRectangleDrawer = RoundedRectangleDrawer()

    override fun setBounds(left: Int, top: Int, right: Int, bottom: Int) {
        super.setBounds(left, top, right, bottom)
        mRoundedRectangleDrawer.updateRect(bounds.width().toFloat(), bounds.height().toFloat())
    }

    override fun draw(canvas: Canvas) {
        val saveCount = canvas.save()
        // Without rounding, no clip is applied and the gradient fills the full bounds as usual.
        if (mRoundedRectangleDrawer.hasRounding()) {
            canvas.clipPath(mRoundedRectangleDrawer.mClipPath)
        }
        super.draw(canvas)
        canvas.restoreToCount(saveCount)
    }
}

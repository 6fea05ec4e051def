/*
 * Paints a solid color clipped to a rounded path. Each setBounds call passes the new width and
 * height to its own RoundedRectangleDrawer, and draw then clips to that drawer's mClipPath.
 */
package ru.valvonex.tools.drawable

import android.graphics.Canvas
import android.graphics.drawable.ColorDrawable
import ru.valvonex.tools.RoundedRectangleDrawer

class RoundedColorDrawable : ColorDrawable() {
    @JvmField
    val mRoundedRectangleDrawer = RoundedRectangleDrawer()

    override fun setBounds(left: Int, top: Int, right: Int, bottom: Int) {
        super.setBounds(left, top, right, bottom)
        mRoundedRectangleDrawer.updateRect(bounds.width().toFloat(), bounds.height().toFloat())
    }

    override fun draw(canvas: Canvas) {
        // Saving first lets restoreToCount remove the clip afterwards, so later drawing on the
        // same canvas stays unclipped.
        val saveCount = canvas.save()
        if (mRoundedRectangleDrawer.hasRounding()) {
            canvas.clipPath(mRoundedRectangleDrawer.mClipPath)
        }
        super.draw(canvas)
        canvas.restoreToCount(saveCount)
    }
}

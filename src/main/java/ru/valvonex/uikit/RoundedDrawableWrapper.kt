/*
 * Wraps a drawable and clips the canvas to the RoundedRectangleDrawer path before the wrapped
 * drawable draws. setBounds keeps that path sized to the new bounds' width and height.
 */
package ru.valvonex.uikit

import android.graphics.Canvas
import android.graphics.drawable.Drawable
import ru.valvonex.tools.RoundedRectangleDrawer

/**
 * Обрезает содержимое обёрнутого drawable по скруглённому прямоугольнику.
 */
class RoundedDrawableWrapper(drawable: Drawable) : DrawableWrapper(drawable, 0, 0f) {
    /**
     * Exposed as a plain field so callers can set the rounding on it; with no rounding, draw skips
     * the clip.
     */
    @JvmField
    val mRoundedRectangleDrawer = RoundedRectangleDrawer()

    override fun draw(canvas: Canvas) {
        // The clip sits between save and restoreToCount, so it doesn't carry over to later drawing
        // on the same canvas.
        val saveCount = canvas.save()
        if (mRoundedRectangleDrawer.hasRounding()) {
            canvas.clipPath(mRoundedRectangleDrawer.mClipPath)
        }
        super.draw(canvas)
        canvas.restoreToCount(saveCount)
    }

    public override fun setBounds(left: Int, top: Int, right: Int, bottom: Int) {
        super.setBounds(left, top, right, bottom)
        // обновляем область скругления по новым границам
        mRoundedRectangleDrawer.updateRect(bounds.width().toFloat(), bounds.height().toFloat())
    }

}

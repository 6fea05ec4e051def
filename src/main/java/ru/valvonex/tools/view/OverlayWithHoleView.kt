/*
 * Draws a full-size overlay in a color resource and cuts a transparent rounded rectangle out of
 * it, on top of the image the base view draws. The overlay paint fills the canvas first, then the
 * CLEAR paint erases mRect with corner radius mRadius; the software layer set in init gives CLEAR
 * this view's own bitmap to erase.
 */
package ru.valvonex.tools.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF

import androidx.annotation.ColorRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat

/**
 * Вью поверх вью, закамуфлированная определённым цветом и прозрачным окошком в ней
 */
class OverlayWithHoleView @JvmOverloads constructor(
    context: Context,
    @ColorRes overlayColor: Int = 0,
    private val mRect: RectF? = null,
    private val mRadius: Float = 0F
) : AppCompatImageView(context, null, 0) {
    private val mPaintOverlay = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
        if (overlayColor != 0) color = ContextCompat.getColor(context, overlayColor)
    }
    private val mPaintHole = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
        xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Without mRect neither the overlay nor the hole is drawn.
        mRect ?: return
        canvas.drawPaint(mPaintOverlay)
        canvas.drawRoundRect(mRect, mRadius, mRadius, mPaintHole)
    }

    fun setOverlayColor(@ColorRes overlayColor: Int) {
        mPaintOverlay.color = ContextCompat.getColor(context, overlayColor)
        // postInvalidate queues the redraw, so this can be called off the main thread.
        postInvalidate()
    }

    init {
        setLayerType(LAYER_TYPE_SOFTWARE, null)
    }
}

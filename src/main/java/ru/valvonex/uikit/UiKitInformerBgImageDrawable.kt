package ru.valvonex.uikit

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.view.Gravity

/**
 * The informer's background with a picture: the fill [background] shape, and on it the [picture]
 * sized to [widthPercent] / [heightPercent] of the bounds (its own size where a percent is 0),
 * placed by [gravity] and moved by [offsetX], under the picture gradient of [gradientParams] if any.
 * The picture and its gradient only cover the fill shape (its rounded corners stay).
 */
class UiKitInformerBgImageDrawable(
    private val background: Drawable?,
    private val picture: Drawable,
    private val widthPercent: Int,
    private val heightPercent: Int,
    private val offsetX: Int,
    private val gravity: Int,
    gradientParams: UiKitGradientDrawable2.GradientParams?,
) : Drawable() {
    private val gradient = gradientParams?.let { UiKitGradientDrawable2(it) }
    private val pictureRect = Rect()
    private val atopPaint = Paint().apply { xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP) }

    override fun onBoundsChange(bounds: Rect) {
        background?.bounds = bounds
        val width = if (widthPercent > 0) bounds.width() * widthPercent / 100 else picture.intrinsicWidth.takeIf { it > 0 } ?: bounds.width()
        val height = if (heightPercent > 0) bounds.height() * heightPercent / 100 else picture.intrinsicHeight.takeIf { it > 0 } ?: bounds.height()
        Gravity.apply(gravity, width, height, bounds, offsetX, 0, pictureRect, layoutDirection)
        picture.bounds = pictureRect
        gradient?.bounds = pictureRect
    }

    override fun draw(canvas: Canvas) {
        val bg = background
        if (bg == null) {
            picture.draw(canvas)
            gradient?.draw(canvas)
            return
        }
        val outer = canvas.saveLayer(RectF(bounds), null)
        bg.draw(canvas)
        // Drawn onto the fill only: the layer is put down with SRC_ATOP.
        canvas.saveLayer(RectF(pictureRect), atopPaint)
        picture.draw(canvas)
        gradient?.draw(canvas)
        canvas.restoreToCount(outer)
    }

    override fun setAlpha(alpha: Int) {
        background?.alpha = alpha
        picture.alpha = alpha
        invalidateSelf()
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        picture.colorFilter = colorFilter
        invalidateSelf()
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}

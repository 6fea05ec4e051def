/*
 * Composites two drawables in an offscreen ARGB bitmap sized to the bounds, then copies that
 * bitmap onto the target canvas. onBoundsChange has to run with non-empty bounds before draw: it
 * sizes both drawables and creates the bitmap and its canvas, and until then draw renders nothing.
 * In draw, the offscreen canvas is cleared and the background is drawn. The main drawable is then
 * drawn with SRC_IN through its own paint, so only its pixels over the drawn background remain.
 */
package ru.valvonex.uikit

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.PixelFormat
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable

/**
 * Рисует фоновый drawable в offscreen bitmap, а поверх него основной drawable в режиме SRC_IN,
 * так что основной drawable виден только там, где нарисован фон.
 */
open class MaskDrawableWrapper(private val mBgDrawable: Drawable?, private val mDrawable: Drawable) : Drawable() {
    /**
     * Holds the composite; it is null before the first non-empty bounds change and after empty
     * bounds, and then draw draws nothing.
     */
    private var mOffscreenBitmap: Bitmap? = null
    private var mOffscreenCanvas: Canvas? = null

    final override fun draw(canvas: Canvas) {
        if (mOffscreenCanvas != null) {
            // Wipes the previous frame; otherwise old pixels would stay in the result and would
            // also count as mask for SRC_IN.
            mOffscreenCanvas!!.drawColor(0, PorterDuff.Mode.CLEAR)
            if (mBgDrawable != null) {
                mBgDrawable.draw(mOffscreenCanvas!!)
            }

            if (mDrawable != null) {
                // Only these two types give a paint here; for any other drawable the paint is
                // null, the xfermode is not touched and the main drawable is drawn over the
                // background in its normal mode.
                val paint = when (mDrawable) {
                    is BitmapDrawable -> {
                        mDrawable.paint
                    }
                    is UiKitGradientDrawable2 -> {
                        mDrawable.paint
                    }
                    else -> {
                        null
                    }
                }

                // The paint belongs to the wrapped drawable, so its xfermode is saved and restored
                // after this draw; otherwise it would keep SRC_IN when drawn anywhere else.
                val previousXfermode = paint?.xfermode
                paint?.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)

                mDrawable.draw(mOffscreenCanvas!!)

                paint?.xfermode = previousXfermode
            }
        }
        if (mOffscreenBitmap != null) {
            // A null paint copies the composite unchanged at the bounds' top-left corner.
            canvas.drawBitmap(mOffscreenBitmap!!, bounds.left.toFloat(), bounds.top.toFloat(), null)
        }
    }

    final override fun setAlpha(alpha: Int) {}
    final override fun setColorFilter(cf: ColorFilter?) {}

    final override fun getOpacity(): Int {
        // Transparent pixels outside the mask are possible, so the composite is reported as
        // translucent.
        return PixelFormat.TRANSLUCENT
    }

    final override fun onBoundsChange(bounds: Rect) {
        super.onBoundsChange(bounds)
        // Works on locals and writes both fields back at the end, so the bitmap and its canvas
        // always change together.
        var offscreenBitmap = mOffscreenBitmap
        var offscreenCanvas = mOffscreenCanvas
        if (mBgDrawable != null) {
            mBgDrawable.bounds = bounds
        }
        if (mDrawable != null) {
            // Both drawables get the same bounds, so the background pixels line up with the masked
            // drawable.
            mDrawable.bounds = bounds
        }
        // The bitmap is recreated, and the old one recycled, only when the size changes.
        // Bitmap.createBitmap throws for a zero width or height, so empty bounds drop the bitmap.
        if (bounds.isEmpty) {
            offscreenBitmap?.recycle()
            offscreenBitmap = null
            offscreenCanvas = null
        } else if (offscreenBitmap == null || offscreenBitmap.width != bounds.width() || offscreenBitmap.height != bounds.height()) {
            if (offscreenBitmap != null) {
                offscreenBitmap.recycle()
            }
            offscreenBitmap = Bitmap.createBitmap(bounds.width(), bounds.height(), Bitmap.Config.ARGB_8888)
            offscreenCanvas = Canvas(offscreenBitmap)
        }
        mOffscreenBitmap = offscreenBitmap
        mOffscreenCanvas = offscreenCanvas
    }
}

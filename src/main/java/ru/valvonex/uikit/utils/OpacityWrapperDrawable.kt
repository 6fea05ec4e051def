/*
 * Wraps a Drawable so alpha and color filter can be set on the wrapper without changing the
 * wrapped drawable's own settings. Setters only store values and invalidate. draw applies the
 * stored values to the wrapped drawable for one pass at the wrapper's bounds, then restores the
 * previous alpha and filter.
 */
package ru.valvonex.uikit.utils

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.PixelFormat
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.Drawable

class OpacityWrapperDrawable(private val originalDrawable: Drawable) : Drawable() {

    /**
     * Starts from the wrapped drawable's alpha, so an untouched wrapper draws like the original.
     */
    private var customAlpha: Int = originalDrawable.alpha
    private var customColorFilter: ColorFilter? = null

    override fun setAlpha(alpha: Int) {
        customAlpha = alpha
        invalidateSelf()
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        customColorFilter = colorFilter
        invalidateSelf()
    }

    override fun setColorFilter(color: Int, mode: PorterDuff.Mode?) {
        // A null mode clears the filter instead of building one.
        customColorFilter = mode?.let { PorterDuffColorFilter(color, it) }
        invalidateSelf()
    }

    override fun draw(canvas: Canvas) {
        val saveAlpha = originalDrawable.alpha
        val saveColorFilter = originalDrawable.colorFilter
        originalDrawable.alpha = customAlpha
        originalDrawable.colorFilter = customColorFilter
        // Bounds are copied on every draw and are not restored afterwards.
        originalDrawable.bounds = bounds
        originalDrawable.draw(canvas)
        originalDrawable.alpha = saveAlpha
        originalDrawable.colorFilter = saveColorFilter
    }

    override fun getIntrinsicHeight(): Int {
        return originalDrawable.intrinsicHeight
    }

    override fun getIntrinsicWidth(): Int {
        return originalDrawable.intrinsicWidth
    }

    @Suppress("Deprecation")
    override fun getOpacity(): Int {
        // Reported as translucent because customAlpha can make the result partly transparent.
        return PixelFormat.TRANSLUCENT
    }
}

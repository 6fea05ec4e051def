/*
 * Forwards alpha, color filter, state, padding, bounds and drawing to the wrapped drawable, and
 * falls back to a no-op or a default value when it is null. Every override is final, so a subclass
 * can add members but can't change this forwarding.
 */
package ru.valvonex.uikit

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.drawable.Drawable

/**
 * Предназначен для обертывания часто используемых типовых методов.
 */
open class SimpleDrawableWrapper(protected val wrappedDrawable: Drawable? = null) : Drawable() {

    final override fun setAlpha(alpha: Int) {
        wrappedDrawable?.alpha = alpha
    }

    final override fun setColorFilter(colorFilter: ColorFilter?) {
        wrappedDrawable?.colorFilter = colorFilter
    }

    final override fun getOpacity(): Int {
        @Suppress("DEPRECATION")
        return wrappedDrawable?.opacity ?: PixelFormat.TRANSPARENT
    }

    final override fun draw(canvas: Canvas) {
        wrappedDrawable?.draw(canvas)
    }

    final override fun getIntrinsicWidth(): Int {
        // -1 is the Drawable convention for having no intrinsic size.
        return wrappedDrawable?.intrinsicWidth ?: -1
    }

    final override fun getIntrinsicHeight(): Int {
        return wrappedDrawable?.intrinsicHeight ?: -1
    }

    final override fun isStateful(): Boolean {
        return wrappedDrawable?.isStateful == true
    }

    final override fun onBoundsChange(rect: Rect) {
        // Bounds are copied on each change; without this the wrapped drawable would draw with its
        // own bounds, which start out empty.
        wrappedDrawable?.bounds = rect
    }

    final override fun setState(stateSet: IntArray): Boolean {
        // false means nothing visible changed, so no redraw is requested.
        return wrappedDrawable?.setState(stateSet) ?: false
    }

    final override fun getPadding(padding: Rect): Boolean {
        if (wrappedDrawable != null) {
            return wrappedDrawable.getPadding(padding)
        }
        return false
    }
}

/*
 * Wraps another drawable and draws a two-pixel border in a solid paint colour, inset by mPadding,
 * over the wrapped drawable's bounds. Most size, state, padding and configuration queries and
 * setters pass straight to the wrapped drawable. With no wrapped drawable they return neutral
 * fallbacks: zero sizes, an empty state, transparent opacity, or this drawable itself for
 * getCurrent. Bounds changes are forwarded, so the wrapped drawable and the border share one
 * rectangle. Alpha is kept locally rather than forwarded.
 */
package ru.valvonex.uikit

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.Region
import android.graphics.drawable.Drawable

/**
 * The wrapped drawable is a protected field, so subclasses (ShadowDrawableWrapper, in Java) read it
 * directly.
 */
open class DrawableWrapper @JvmOverloads constructor(@JvmField protected val wrappedDrawable: Drawable?, color: Int = Color.RED, private val mPadding: Float = 0f) : Drawable() {
    private val mPaint = Paint().apply { this.color = color }
    /**
     * -1 means no alpha has been set. setAlpha accepts any value, and only -1 skips the layer in
     * draw.
     */
    private var mAlpha = -1

    override fun draw(canvas: Canvas) {
        wrappedDrawable?.let {
            // При заданной прозрачности отрисовка идёт в отдельный слой
            if (mAlpha != -1) {
                canvas.saveLayerAlpha(0f, 0f, canvas.width.toFloat(), canvas.height.toFloat(), mAlpha)
                it.draw(canvas)
            } else {
                it.draw(canvas)
            }
        }

        // With no wrapped drawable this is an empty Rect, so right and bottom are 0 and the border
        // lines lie at or just left of and above the origin.
        val bounds = wrappedDrawable?.bounds ?: Rect()
        val bottom = bounds.bottom
        val right = bounds.right
        // Each edge is two 1px lines. With bounds 0..100 and padding 0, the top is rows 0 and 1,
        // the right is columns 99 and 98, the left is columns 0 and 1, and the bottom is rows 99
        // and 98. Lines start at 0 plus padding, not at bounds.left or bounds.top.
        canvas.drawLine(0 + mPadding, 0 + mPadding, right - mPadding, 0 + mPadding, mPaint)
        canvas.drawLine(0 + mPadding, 0 + mPadding + 1, right - mPadding, 0 + mPadding + 1, mPaint)
        canvas.drawLine(right - 1 - mPadding, 0 + mPadding, right - 1 - mPadding, bottom - mPadding, mPaint)
        canvas.drawLine(right - 1 + -1 - mPadding, 0 + mPadding, right - 1 - mPadding + -1, bottom - mPadding, mPaint)
        canvas.drawLine(0 + mPadding, 0 + mPadding, 0 + mPadding, bottom - mPadding, mPaint)
        canvas.drawLine(0 + mPadding + 1, 0 + mPadding, 0 + mPadding + 1, bottom - mPadding, mPaint)
        canvas.drawLine(0 + mPadding, bottom - 1 - mPadding, right - mPadding, bottom - 1 - mPadding, mPaint)
        canvas.drawLine(0 + mPadding, bottom - 1 + -1 - mPadding, right - mPadding, bottom - 1 - mPadding + -1, mPaint)

        wrappedDrawable?.draw(canvas)
    }

    override fun getChangingConfigurations(): Int = wrappedDrawable?.changingConfigurations ?: 0
    override fun getCurrent(): Drawable = wrappedDrawable?.current ?: this
    override fun getIntrinsicHeight(): Int = wrappedDrawable?.intrinsicHeight ?: 0
    override fun getIntrinsicWidth(): Int = wrappedDrawable?.intrinsicWidth ?: 0
    override fun getMinimumHeight(): Int = wrappedDrawable?.minimumHeight ?: 0
    override fun getMinimumWidth(): Int = wrappedDrawable?.minimumWidth ?: 0
    override fun getOpacity(): Int = wrappedDrawable?.opacity ?: PixelFormat.TRANSPARENT
    override fun getPadding(padding: Rect): Boolean = wrappedDrawable?.getPadding(padding) ?: false
    override fun getState(): IntArray = wrappedDrawable?.state ?: intArrayOf()
    override fun getTransparentRegion(): Region? = if (wrappedDrawable == null) Region() else wrappedDrawable.transparentRegion
    override fun isStateful(): Boolean = wrappedDrawable?.isStateful ?: false

    override fun onBoundsChange(bounds: Rect) {
        super.onBoundsChange(bounds)
        // The same Rect instance is handed to the wrapped drawable.
        wrappedDrawable?.bounds = bounds
    }

    override fun setAlpha(alpha: Int) {
        mAlpha = alpha
    }

    override fun setChangingConfigurations(configs: Int) {
        wrappedDrawable?.changingConfigurations = configs
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        wrappedDrawable?.colorFilter = colorFilter
    }

    override fun setDither(dither: Boolean) {
        wrappedDrawable?.setDither(dither)
    }

    override fun setFilterBitmap(filter: Boolean) {
        wrappedDrawable?.isFilterBitmap = filter
    }

    override fun setState(stateSet: IntArray): Boolean {
        return wrappedDrawable?.setState(stateSet) ?: false
    }

    override fun setVisible(visible: Boolean, restart: Boolean): Boolean {
        // Elvis binds tighter than ||, and || short-circuits, so the wrapped drawable's setVisible
        // runs only when super returns false.
        return super.setVisible(visible, restart) || wrappedDrawable?.setVisible(visible, restart) ?: false
    }
}

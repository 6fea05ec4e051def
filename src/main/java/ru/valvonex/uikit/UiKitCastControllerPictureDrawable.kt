/*
 * Draws the cast button's background as a rounded rectangle in a base color. Once a bitmap is set,
 * it also draws that bitmap scaled to cover the rounded shape, with an overlay color on top. The
 * bitmap is drawn through mPaintShader and mBitmapShader, and updateScaleMatrix recomputes the
 * shader's matrix on every bounds change.
 */
package ru.valvonex.uikit

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.Drawable

import kotlin.math.max

class UiKitCastControllerPictureDrawable constructor(val mBgColor: Int, val mPictureOverlayColor: Int, val mRounding: Int) : Drawable() {

    val mPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    val mPaintShader = Paint(Paint.ANTI_ALIAS_FLAG)

    var mBitmapShader: BitmapShader? = null
    var mPictureBitmap: Bitmap? = null

    var mRect = RectF()

    override fun draw(canvas: Canvas) {
        val paint = mPaint
        paint.color = mBgColor
        canvas.drawRoundRect(mRect, mRounding.toFloat(), mRounding.toFloat(), paint)

        if (mPictureBitmap != null) {
            canvas.drawRoundRect(mRect, mRounding.toFloat(), mRounding.toFloat(), mPaintShader)
            paint.color = mPictureOverlayColor
            canvas.drawRoundRect(mRect, mRounding.toFloat(), mRounding.toFloat(), paint)
        }
    }

    override fun setAlpha(alpha: Int) {}

    override fun setColorFilter(colorFilter: ColorFilter?) {}

    override fun getOpacity(): Int {
        return PixelFormat.TRANSLUCENT
    }

    public override fun onBoundsChange(bounds: Rect) {
        super.onBoundsChange(bounds)
        mRect = RectF(bounds)
        updateScaleMatrix()
    }

    /**
     * Center-crop scaling: the larger ratio makes the bitmap cover the bounds, and the overflow is
     * split evenly on both sides. Example: bounds of 100x50 and a 200x200 bitmap give scale 0.5, a
     * 100x100 image moved up by 25 px. mBitmapShader must be set whenever mPictureBitmap is.
     */
    fun updateScaleMatrix() {
        val bmp = mPictureBitmap ?: return
        val bmpWidth = bmp.width
        val bmpHeight = bmp.height

        val scale = max(bounds.width() / bmpWidth.toFloat(), bounds.height() / bmpHeight.toFloat())

        val matrix = Matrix()
        matrix.setScale(scale, scale)
        matrix.postTranslate((bounds.width() - (bmpWidth * scale)) / 2f, (bounds.height() - (bmpHeight * scale)) / 2f)
        mBitmapShader!!.setLocalMatrix(matrix)
    }
}

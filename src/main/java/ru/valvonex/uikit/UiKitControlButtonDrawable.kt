/*
 * Draws a control button as a background drawable with an optional picture confined to that
 * background's shape. The constructor renders the picture, then a gradient drawable over it, into
 * a bitmap once. onBoundsChange sizes the background and places the picture horizontally by
 * gravity, and draw composites both inside an offscreen layer.
 */
package ru.valvonex.uikit

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.Gravity
import androidx.annotation.GravityInt
import ru.valvonex.uikit.UiKitGradientDrawable2.GradientParams

class UiKitControlButtonDrawable(
    val mBgDrawable: Drawable,
    picture: Drawable?,
    pictureWidth: Int,
    pictureHeight: Int,
    @param:GravityInt @field:GravityInt val mPictureGravity: Int,
    gradientParams: GradientParams
) : Drawable() {
    /**
     * Null when no picture was given, and then draw and onBoundsChange handle only the background.
     */
    val mPictureBitmap: Bitmap?
    val mPicturePaint: Paint
    /**
     * Pixel offset of the bitmap from the left bound, recomputed on each bounds change and 0 until
     * then; the picture's top always sits on the top bound.
     */
    var mPictureOffsetX: Int = 0

    init {
        if (picture != null) {
            // Width and height must be positive, because Bitmap.createBitmap rejects zero or
            // negative sizes.
            val bitmap =
                Bitmap.createBitmap(pictureWidth, pictureHeight, Bitmap.Config.ARGB_8888)
            this.mPictureBitmap = bitmap
            val canvas = Canvas(bitmap)
            picture.setBounds(
                0,
                0,
                pictureWidth,
                pictureHeight
            )
            picture.draw(canvas)
            val mask: Drawable = UiKitGradientDrawable2(gradientParams)
            mask.setBounds(0, 0, pictureWidth, pictureHeight)
            mask.draw(canvas)
        } else {
            mPictureBitmap = null
        }
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        // SRC_IN keeps bitmap pixels only where the destination already has alpha, so the picture
        // takes the background's shape.
        paint.setXfermode(PorterDuffXfermode(PorterDuff.Mode.SRC_IN))
        this.mPicturePaint = paint
    }

    override fun draw(canvas: Canvas) {
        val b = bounds
        // The layer isolates the composite, so SRC_IN tests against the background alone rather
        // than whatever lies under this drawable on the canvas.
        val saveCount = canvas.saveLayer(
            b.left.toFloat(),
            b.top.toFloat(),
            b.right.toFloat(),
            b.bottom.toFloat(),
            null
        )
        mBgDrawable.draw(canvas)
        if (mPictureBitmap != null) {
            canvas.drawBitmap(
                mPictureBitmap,
                (b.left + mPictureOffsetX).toFloat(),
                b.top.toFloat(),
                mPicturePaint
            )
        }
        canvas.restoreToCount(saveCount)
    }

    override fun setAlpha(alpha: Int) {
        //do nothing
    }

    override fun setColorFilter(cf: ColorFilter?) {
        //do nothing
    }

    override fun getOpacity(): Int {
        return PixelFormat.TRANSLUCENT
    }


    override fun onBoundsChange(bounds: Rect) {
        super.onBoundsChange(bounds)
        mBgDrawable.setBounds(bounds)
        if (mPictureBitmap != null) {
            // Only exact values match, so a combined gravity such as Gravity.CENTER falls to 0.
            // For example, a bounds width of 200 and a bitmap width of 80 give 60 when centered
            // and 120 at END.
            when (mPictureGravity) {
                Gravity.CENTER_HORIZONTAL -> mPictureOffsetX =
                    (bounds.width() - mPictureBitmap.getWidth()) / 2

                Gravity.END -> mPictureOffsetX = bounds.width() - mPictureBitmap.getWidth()
                else -> mPictureOffsetX = 0
            }
        }
    }
}

/*
 * Draws a picture clipped to a rounded background. On each draw it clears an offscreen ARGB bitmap
 * the size of the bounds and paints the background into it. It then paints the picture with
 * SRC_IN, so only pixels over the background remain, and copies the bitmap to the target canvas.
 * onBoundsChange must run before draw, because it fits the picture and allocates the bitmap.
 */
package ru.valvonex.uikit.seekbar

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.PixelFormat
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable

import androidx.core.content.ContextCompat

import ru.valvonex.tools.view.SpriteRectDrawable
import ru.valvonex.tools.view.SpriteRectDrawable2
import ru.valvonex.uikit.R
import ru.valvonex.uikit.ViewStateHelper

/**
 * Holder for bitmap that draws smaller bitmap with rounded corners in the center
 */
class UiKitSeekBarFrameDrawable(
    context: Context,
    val mDrawable: Drawable?) : Drawable() {

    private val mBgDrawable: GradientDrawable =
        ViewStateHelper.createDrawable(Color.TRANSPARENT,
                       ContextCompat.getColor(context, R.color.uikit_brown_80),
                       context.resources
                               .getDimensionPixelSize(R.dimen.uikit_seek_bar_frame_image_border_radius))
    private var mPictureCanvas: Canvas? = null
    private var mPictureBitmap: Bitmap? = null

    // ============================ Overridden Methods ============================

    override fun setAlpha(alpha: Int) {}
    override fun setColorFilter(filter: ColorFilter?) {}
    override fun getOpacity(): Int {
        return PixelFormat.TRANSLUCENT
    }

    override fun onBoundsChange(bounds: Rect) {
        mBgDrawable.bounds = bounds
        mDrawable?.also {
            // The picture fills the height, keeps its aspect ratio and is centered. Example: 160 x
            // 90 in 100 x 100 bounds gives width 177 and left -38, so its sides are cut off.
            val ratio = it.intrinsicWidth.toFloat() / it.intrinsicHeight.toFloat()
            val spriteBounds =
                Rect(0, 0, (bounds.height() * ratio).toInt(), bounds.height())
            spriteBounds.offset((bounds.width() - spriteBounds.width()) / 2, 0)
            it.bounds = spriteBounds
        }
        // The bitmap is rebuilt on every bounds change. For empty bounds none is made, and draw
        // then does nothing.
        mPictureBitmap?.recycle()
        mPictureBitmap = null
        mPictureCanvas = null
        if (bounds.isEmpty) return
        mPictureBitmap = Bitmap.createBitmap(bounds.width(), bounds.height(), Bitmap.Config.ARGB_8888)
        mPictureCanvas = Canvas(mPictureBitmap!!)
    }

    override fun draw(canvas: Canvas) {
        mPictureCanvas?.also {
            // The bitmap is reused, so without clearing, old pixels would act as background for
            // SRC_IN.
            it.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR)
            mBgDrawable.draw(it)
            mDrawable?.draw(it)
            canvas.drawBitmap(mPictureBitmap!!, 0f, 0f, null)
        }
    }

    // ============================ Init ============================

    init {
        // draw the picture only where the rounded background is
        if (mDrawable is SpriteRectDrawable) {
            mDrawable.mBitmapPaint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
        } else if (mDrawable is SpriteRectDrawable2) {
            mDrawable.mBitmapPaint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
        } else if (mDrawable is BitmapDrawable) {
            // Other drawable types keep their normal mode and are not limited to the rounded
            // shape.
            mDrawable.paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
        }
    }
}

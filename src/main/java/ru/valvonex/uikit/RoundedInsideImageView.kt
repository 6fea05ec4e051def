/*
 * Draws the image normally, then fills the whole view with the overlay color and erases a rounded
 * rectangle from it with a CLEAR paint, so the overlay color stays only outside the rounded
 * rectangle. Rounding and overlay color come from the constructor arguments or, when attrs are
 * given, from XML attributes that replace them. onMeasure sizes the rectangle to the measured
 * size. A rounding of zero or less skips the overlay.
 */
package ru.valvonex.uikit

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.util.AttributeSet
import androidx.annotation.ColorRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import ru.valvonex.tools.RoundedRectangleDrawer

/**
 * ImageView, который закрашивает углы цветом оверлея, так что изображение внутри выглядит скруглённым.
 * Атрибут rui_rounding - количество pixels закругления
 * Атрибут rui_overlayColor - цвет оверлея
 */
@SuppressLint("ViewConstructor")
open class RoundedInsideImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
    protected var mRounding: Int = 0,
    @ColorRes
    protected var mOverlayColor: Int = android.R.color.transparent,
) : AppCompatImageView(context, attrs, defStyle) {
    protected val mRoundedRectangleDrawer = RoundedRectangleDrawer(false)

    init {
        // CLEAR erases to transparent pixels, and the software layer gives the view its own
        // offscreen buffer for that.
        setLayerType(LAYER_TYPE_SOFTWARE, null)
        if (attrs != null) {
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.RoundedInsideImageView)
            // With attrs present, a missing attribute gives 0, so a rounding passed to the
            // constructor is dropped and the overlay is off.
            mRounding =
                typedArray.getDimensionPixelSize(R.styleable.RoundedInsideImageView_rui_rounding, 0)
            mOverlayColor =
                typedArray.getResourceId(
                    R.styleable.RoundedInsideImageView_rui_overlayColor,
                    android.R.color.transparent
                )
            typedArray.recycle()
        }
    }

    /**
     * Property initializers and init blocks run in order of declaration, so this runs after the
     * first init block and picks up the overlay color read from attrs.
     */
    protected val mPaintOverlay: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
        color = ContextCompat.getColor(context, mOverlayColor)
    }

    protected val mPaintHole: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
        setXfermode(PorterDuffXfermode(PorterDuff.Mode.CLEAR))
    }

    /**
     * Runs after attrs are read, so the drawer gets the final rounding.
     */
    init {
        mRoundedRectangleDrawer.setRadius(mRounding)
    }

    final override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (mRounding > 0) {
            canvas.drawPaint(mPaintOverlay)
            // The top-left radius serves as both x and y radius, so all four corners get the same
            // rounding.
            val radius = mRoundedRectangleDrawer.mTopLeftRadius
            canvas.drawRoundRect(mRoundedRectangleDrawer.mRect, radius, radius, mPaintHole)
        }
    }

    final override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // The rectangle follows the measured width and height; postInvalidate then redraws with
        // it.
        mRoundedRectangleDrawer.updateRect(
            measuredWidth.toFloat(),
            measuredHeight.toFloat()
        )
        // перерисовываем с обновлённой областью закругления
        postInvalidate()
    }
}

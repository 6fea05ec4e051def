/*
 * Rounds the corners of a LinearLayout by clipping everything its children draw to the path kept
 * in RoundedRectangleDrawer. The radius is read from the rounding styleable attribute or set
 * later. Each measure pass gives the drawer the new measured width and height, and dispatchDraw
 * uses its mClipPath.
 */
package ru.valvonex.tools.view

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.widget.LinearLayout

import androidx.annotation.DimenRes
import androidx.annotation.Px

import ru.valvonex.tools.R
import ru.valvonex.tools.RoundedRectangleDrawer

open class RoundedLinearLayout @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attributeSet, defStyleAttr) {

    private val mRoundedRectangleDrawer = RoundedRectangleDrawer()
    
    init {
        attributeSet?.let {
            context.obtainStyledAttributes(it, R.styleable.RoundedLinearLayout).run {
                // Reads pixels, with 0 as the default when the attribute is absent.
                setRadius(getDimensionPixelSize(R.styleable.RoundedLinearLayout_rounding, 0))
                recycle()
            }
        }
    }

    final override fun dispatchDraw(canvas: Canvas) {
        // Without rounding no clip is set; the clip precedes super.dispatchDraw so the children
        // are drawn inside it.
        mRoundedRectangleDrawer.takeIf {
            it.hasRounding()
        }?.let {
            canvas.clipPath(it.mClipPath)
        }
        super.dispatchDraw(canvas)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        mRoundedRectangleDrawer.updateRect(
            width = measuredWidth.toFloat(),
            height = measuredHeight.toFloat()
        )
    }

    /**
     * Устанавливаем радиус закругления для любого угла
     */
    fun setRadius(@Px radius: Int) = mRoundedRectangleDrawer.setRadius(radius)
    /**
     * getDimension returns a float that toInt truncates toward zero.
     */
    fun setRadiusResId(@DimenRes radius: Int) =
        setRadius(resources.getDimension(radius).toInt())
}

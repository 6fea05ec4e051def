/*
 * Clips a FrameLayout's children to a rounded rectangle held by RoundedRectangleDrawer. The radius
 * comes from the rounding attribute or from setRadius. onMeasure hands the drawer the measured
 * size, and dispatchDraw clips the canvas to the drawer's mClipPath before the children draw.
 */
package ru.valvonex.tools.view

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.widget.FrameLayout

import androidx.annotation.DimenRes
import androidx.annotation.Px

import ru.valvonex.tools.R
import ru.valvonex.tools.RoundedRectangleDrawer

open class RoundedFrameLayout @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attributeSet, defStyleAttr) {
    
    private val mRoundedRectangleDrawer = RoundedRectangleDrawer()
    
    init {
        attributeSet?.let {
            context.obtainStyledAttributes(it, R.styleable.RoundedFrameLayout).run {
                // A missing rounding attribute gives 0; without an attribute set, setRadius is not
                // called here.
                setRadius(getDimensionPixelSize(R.styleable.RoundedFrameLayout_rounding, 0))
                recycle()
            }
        }
    }

    final override fun dispatchDraw(canvas: Canvas) {
        // The clip is applied only when the drawer reports rounding, and before super so every
        // child is drawn inside it.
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
     * The float dimension is truncated, e.g. 4.7 px becomes 4.
     */
    fun setRadiusResId(@DimenRes radius: Int) =
        setRadius(resources.getDimension(radius).toInt())
}

/*
 * Clips a RelativeLayout to a rounded rectangle from RoundedRectangleDrawer, applying the clip in
 * onDraw rather than in dispatchDraw. The radius is set only through setRadius, since no XML
 * attribute is read.
 */
package ru.valvonex.tools.view

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.widget.RelativeLayout

import androidx.annotation.Px

import ru.valvonex.tools.RoundedRectangleDrawer

open class RoundedRelativeLayout @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attributeSet, defStyleAttr) {

    private val mRoundedRectangleDrawer = RoundedRectangleDrawer()

    final override fun onDraw(canvas: Canvas) {
        mRoundedRectangleDrawer.takeIf {
            it.hasRounding()
        }?.let {
            canvas.clipPath(it.mClipPath)
        }
        super.onDraw(canvas)
    }

    final override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Passes the measured size to the drawer whose mClipPath onDraw clips to.
        mRoundedRectangleDrawer.updateRect(
            width = measuredWidth.toFloat(),
            height = measuredHeight.toFloat()
        )
    }

    /**
     * Устанавливаем радиус закругления для любого угла
     */
    final fun setRadius(@Px radius: Int) {
        mRoundedRectangleDrawer.setRadius(radius)
        // ViewGroups skip onDraw by default, so without this the clip in onDraw would never run.
        setWillNotDraw(false)
    }
}

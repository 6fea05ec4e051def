/*
 * Draws one filled, anti-aliased rounded rectangle. Its width, height, corner radius and fill
 * colour are read once, at construction, from a generated style reader. onMeasure reports exactly
 * that size and the drawing rectangle is built from the same numbers, so the badge keeps its
 * styled size for its whole life.
 */
package ru.valvonex.uikit

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import ru.valvonex.uikit.generated.stylereaders.UiKitColorBadgeStyleReader

@OptIn(UnstableDsAPI::class)
@StabilityInferred(parameters = 0)
public class UiKitColorBadge @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val mPaint: Paint
    /**
     * Built once, from 0,0 to the styled width and height in pixels. It is never updated
     * afterwards.
     */
    private val mDrawingRect: RectF
    private val mWidth: Int
    private val mHeight: Int
    private val mCornerRadius: Int

    init {
        val reader = UiKitColorBadgeStyleReader(context).apply {
            initialize(attrs, defStyleAttr, defStyleRes)
        }

        mWidth = reader.width
        mHeight = reader.height
        mDrawingRect = RectF(
            0f,
            0f,
            mWidth.toFloat(),
            mHeight.toFloat()
        )
        // The same radius is used on both axes; for example, a 24 by 24 badge with rounding 12
        // draws a circle.
        mCornerRadius = reader.rounding

        mPaint = Paint().apply {
            isAntiAlias = true
            color = reader.fillColor
            style = Paint.Style.FILL
        }
    }

    @SuppressLint("MissingSuperCall")
    override fun onDraw(canvas: Canvas) {
        canvas.drawRoundRect(
            mDrawingRect,
            mCornerRadius.toFloat(),
            mCornerRadius.toFloat(),
            mPaint
        )
    }

    /**
     * Ignores both specs, so even an EXACTLY or AT_MOST constraint from the parent does not change
     * the reported size.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setMeasuredDimension(mWidth, mHeight)
    }
}

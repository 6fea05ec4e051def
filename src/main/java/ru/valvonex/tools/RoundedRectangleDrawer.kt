/*
 * Stores four corner radii plus an eight-value radii array for one rectangle. setRadius fills all
 * of them with one value. updateRect sizes a rect from the origin and, when path use is on,
 * rebuilds a clockwise rounded clip path from the array. updateRect does nothing while every
 * corner radius is zero.
 */
package ru.valvonex.tools

import android.graphics.Path
import android.graphics.RectF

/**
 * Хранит радиусы скругления углов и путь обрезки для прямоугольника
 */
public open class RoundedRectangleDrawer public constructor(private val mUsePath: Boolean = true) {
    @JvmField
    var mTopLeftRadius: Float = 0f

    @JvmField
    protected var mTopRightRadius: Float = 0f

    @JvmField
    protected var mBottomLeftRadius: Float = 0f

    @JvmField
    protected var mBottomRightRadius: Float = 0f
    val mClipPath: Path = Path()
    /**
     * Holds x,y radius pairs for top-left, top-right, bottom-right and bottom-left, the order
     * Path.addRoundRect reads.
     */
    protected val mRadii: FloatArray = FloatArray(8)

    val mRect : RectF = RectF()

    public fun hasRounding(): Boolean {
        // This reads the four fields, not mRadii, so changing a field directly does not change the
        // radii used for the path.
        return 0 < mTopLeftRadius || 0 < mTopRightRadius || 0 < mBottomLeftRadius || 0 < mBottomRightRadius
    }

    public fun setRadius(radius: Int) {
        mTopLeftRadius = radius.toFloat()
        mTopRightRadius = radius.toFloat()
        mBottomLeftRadius = radius.toFloat()
        mBottomRightRadius = radius.toFloat()
        mRadii[0] = radius.toFloat()
        mRadii[1] = radius.toFloat()
        mRadii[2] = radius.toFloat()
        mRadii[3] = radius.toFloat()
        mRadii[4] = radius.toFloat()
        mRadii[5] = radius.toFloat()
        mRadii[6] = radius.toFloat()
        mRadii[7] = radius.toFloat()
    }

    public fun updateRect(width: Float, height: Float) {
        if (hasRounding()) {
            // The indexed assignment is RectF.set(0, 0, width, height).
            mRect[0f, 0f, width] = height
            if (mUsePath) {
                // rewind clears the previous outline but keeps the path's storage for reuse.
                mClipPath.rewind()
                mClipPath.addRoundRect(mRect, mRadii, Path.Direction.CW)
            }
        }
    }
}

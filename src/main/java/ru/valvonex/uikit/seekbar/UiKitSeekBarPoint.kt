/*
 * Draws a seek bar point with two UiKitSeekBarPointDrawable instances built from arrow counts. The
 * active one is drawn while the drawable state has focused or pressed, and the inactive one
 * otherwise. Drawable callbacks go through updateSizesAndInvalidate, which uses the larger
 * intrinsic width and height of the pair when the parent gives no exact size. Both drawables share
 * the view's bounds and offset.
 */
package ru.valvonex.uikit.seekbar

import android.content.Context
import android.graphics.Canvas
import android.util.StateSet
import android.view.View

/**
 * Точка полосы прокрутки с активным и неактивным drawable'ом; активный рисуется
 * в состоянии фокуса или нажатия.
 */
class UiKitSeekBarPoint(context: Context) : View(context) {

    companion object {
        /**
         * Each mode is (left arrow count, right arrow count); only NONE is public.
         */
        val NONE = ArrowMode(0, 0)
        private val ONE = ArrowMode(1, 0)
        private val TWO = ArrowMode(2, 0)
        private val THREE = ArrowMode(3, 0)
        private val RTL_ONE = ArrowMode(0, 1)
        private val RTL_TWO = ArrowMode(0, 2)
        private val RTL_THREE = ArrowMode(0, 3)
        private val RTL_ONE_LTR_ONE = ArrowMode(1, 1)
    }

    @JvmField
    val mActiveDrawable: UiKitSeekBarPointDrawable
    @JvmField
    val mInactiveDrawable: UiKitSeekBarPointDrawable
    private val mIsDrawableCreated: Boolean
    private var mWidth = 0
    private var mHeight = 0
    private var mCurrentOffset = 0

    data class ArrowMode(
        @JvmField
        val leftCount: Int,
        @JvmField
        val rightCount: Int
    )

    /**
     * The setter is private, so only this class changes the inactive arrows; it then calls
     * updateDrawables(true).
     */
    var inactiveMode: ArrowMode = NONE
        private set(value) {
            field = value
            mInactiveDrawable.mLeftArrowsCount = value.leftCount
            mInactiveDrawable.mRightArrowsCount = value.rightCount
            mInactiveDrawable.updateDrawables(true)
        }

    /**
     * Starts as NONE. Initializers store the value directly without running either setter, so the
     * drawables, built later in init, are not touched.
     */
    var activeMode: ArrowMode = inactiveMode
        set(value) {
            field = value
            mActiveDrawable.mLeftArrowsCount = value.leftCount
            mActiveDrawable.mRightArrowsCount = value.rightCount
            mActiveDrawable.updateDrawables(true)
        }

    // ============================ Overridden Methods ============================

    override fun drawableStateChanged() {
        super.drawableStateChanged()
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Each one-state pattern matches whenever drawableState contains that state.
        // drawableStateChanged invalidates, so the choice is redone on every state change.
        if (StateSet.stateSetMatches(intArrayOf(android.R.attr.state_focused),
                        drawableState) ||
                StateSet.stateSetMatches(intArrayOf(android.R.attr.state_pressed),
                        drawableState)) {
          mActiveDrawable.draw(canvas)
        } else {
          mInactiveDrawable.draw(canvas)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val newWidthMeasureSpec =
            if (MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.EXACTLY) {
                MeasureSpec.makeMeasureSpec(mWidth, MeasureSpec.EXACTLY)
            } else {
                widthMeasureSpec
            }

        val newHeightMeasureSpec =
            if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
                MeasureSpec.makeMeasureSpec(mHeight, MeasureSpec.EXACTLY)
            } else {
                heightMeasureSpec
            }
        super.onMeasure(newWidthMeasureSpec, newHeightMeasureSpec)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        mActiveDrawable.setBounds(0, 0, w, h)
        mInactiveDrawable.setBounds(0, 0, w, h)
    }

    var currentOffset: Int
        get() = mCurrentOffset
        set(offset) {
                // Both drawables get the offset, so whichever is drawn next reflects it.
                mCurrentOffset = offset
                mActiveDrawable.setCurrentOffset(offset)
                mInactiveDrawable.setCurrentOffset(offset)
                invalidate()
            }

    private fun updateSizesAndInvalidate() {
        // Returns until init has built both drawables and set the flag, so an earlier callback
        // reads no unassigned drawable.
        if (!mIsDrawableCreated) {
            return
        }

        val width = Math.max(
            mActiveDrawable.mIntrinsicWidth,
            mInactiveDrawable.mIntrinsicWidth)
        val height = Math.max(
            mActiveDrawable.mIntrinsicHeight,
            mInactiveDrawable.mIntrinsicHeight)
        if (mWidth != width || mHeight != height) {
            mWidth = width
            mHeight = height
        }
        // Layout is requested even when the size is unchanged.
        requestLayout()
        invalidate()
    }

    // ============================ Ctor ============================

    init {
        // active drawable
        mActiveDrawable = UiKitSeekBarPointDrawable(this.context, true, activeMode.leftCount,
            activeMode.rightCount
        ) { updateSizesAndInvalidate() }
        // measuredWidth and measuredHeight are still 0 here, so the real bounds arrive in
        // onSizeChanged.
        mActiveDrawable.setBounds(0, 0, measuredWidth, measuredHeight)
        mActiveDrawable.setCurrentOffset(mCurrentOffset)
        // inactive drawable
        mInactiveDrawable = UiKitSeekBarPointDrawable(this.context, false, inactiveMode.leftCount,
            inactiveMode.rightCount
        ) { updateSizesAndInvalidate() }
        mInactiveDrawable.setBounds(0, 0, measuredWidth, measuredHeight)
        mInactiveDrawable.setCurrentOffset(mCurrentOffset)
        mIsDrawableCreated = true
        // Computes the first size, since callbacks made before the flag was set returned early.
        updateSizesAndInvalidate()
    }
}

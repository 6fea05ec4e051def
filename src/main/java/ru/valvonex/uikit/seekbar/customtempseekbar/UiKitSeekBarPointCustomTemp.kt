/*
 * Draws a seek-bar thumb with optional arrows on either side, picking one of two drawables
 * according to the view state. The view owns an active and an inactive
 * UiKitSeekBarPointDrawableCustomTemp, and both get the same bounds and horizontal offset. Either
 * drawable reports layout changes back through updateSizesAndInvalidate, which sizes the view to
 * the larger intrinsic size of the two. onDraw paints the active drawable while the view is
 * focused or pressed, and the inactive one otherwise.
 */
package ru.valvonex.uikit.seekbar.customtempseekbar

import android.content.Context
import android.graphics.Canvas
import android.util.StateSet
import android.view.View
import kotlin.math.max

class UiKitSeekBarPointCustomTemp(context: Context) : View(context) {

    private val mInactiveDrawable: UiKitSeekBarPointDrawableCustomTemp
    private val mActiveDrawable: UiKitSeekBarPointDrawableCustomTemp

    private var mHeight: Int = 0
    private var mWidth: Int = 0
    /**
     * Horizontal position passed to both drawables, which shift their contents so the thumb center
     * lands on this x.
     */
    private var mCurrentOffset: Int = 0
    /**
     * Stays false until both drawables are assigned, so updateSizesAndInvalidate does nothing
     * before then.
     */
    private var mIsDrawableCreated: Boolean = false

    /**
     * Setting a mode copies its arrow counts into the inactive drawable and rebuilds its layout;
     * the drawable's callback then calls updateSizesAndInvalidate.
     */
    var inactiveMode: ArrowMode = NONE
        private set(value) {
            field = value

            mInactiveDrawable.mLeftArrowsCount = value.leftCount
            mInactiveDrawable.mRightArrowsCount = value.rightCount
            mInactiveDrawable.updateDrawables(true)
        }

    /**
     * Works like inactiveMode but has a public setter and drives the drawable shown while focused
     * or pressed.
     */
    var activeMode: ArrowMode = NONE
        set(value) {
            field = value

            mActiveDrawable.mLeftArrowsCount = value.leftCount
            mActiveDrawable.mRightArrowsCount = value.rightCount
            mActiveDrawable.updateDrawables(true)
        }

    /**
     * measuredWidth and measuredHeight are still 0 here, so these bounds stay empty until
     * onSizeChanged supplies the real size.
     */
    init {
        mActiveDrawable = UiKitSeekBarPointDrawableCustomTemp(
            getContext(),
            true, activeMode.leftCount,
            activeMode.rightCount
        ) {
            updateSizesAndInvalidate()
        }
        mActiveDrawable.setBounds(0, 0, measuredWidth, measuredHeight)
        mActiveDrawable.setCurrentOffset(mCurrentOffset)

        mInactiveDrawable = UiKitSeekBarPointDrawableCustomTemp(
            getContext(),
            false, inactiveMode.leftCount,
            inactiveMode.rightCount
        ) {
            updateSizesAndInvalidate()
        }
        mInactiveDrawable.setBounds(0, 0, measuredWidth, measuredHeight)
        mInactiveDrawable.setCurrentOffset(mCurrentOffset)

        // The flag is set only after both drawables exist, then sizes are pulled once so mWidth
        // and mHeight are filled before the first measure.
        mIsDrawableCreated = true
        updateSizesAndInvalidate()
    }

    /**
     * Redraws on every state change so onDraw can switch between the two drawables.
     */
    override fun drawableStateChanged() {
        super.drawableStateChanged()

        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // Either state alone selects the active drawable; stateSetMatches checks that every listed
        // state is present in drawableState.
        if (StateSet.stateSetMatches(intArrayOf(android.R.attr.state_focused), drawableState) ||
            StateSet.stateSetMatches(intArrayOf(android.R.attr.state_pressed), drawableState)
        ) {
            mActiveDrawable.draw(canvas)
        } else {
            mInactiveDrawable.draw(canvas)
        }
    }

    /**
     * Any spec that is not EXACTLY becomes an exact spec of the cached size, so both AT_MOST and
     * UNSPECIFIED yield mWidth by mHeight, even above an AT_MOST limit.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(
            if (MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.EXACTLY) {
                MeasureSpec.makeMeasureSpec(mWidth, MeasureSpec.EXACTLY)
            } else {
                widthMeasureSpec
            },
            if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
                MeasureSpec.makeMeasureSpec(mHeight, MeasureSpec.EXACTLY)
            } else {
                heightMeasureSpec
            }
        )
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        // Both drawables cover the whole view area.
        mActiveDrawable.setBounds(0, 0, w, h)
        mInactiveDrawable.setBounds(0, 0, w, h)
    }

    fun getCurrentOffset(): Int = mCurrentOffset

    /**
     * The drawables only translate their existing pieces by the change in offset, so no size
     * change or relayout follows, only a redraw.
     */
    fun setCurrentOffset(offset: Int) {
        mCurrentOffset = offset
        mActiveDrawable.setCurrentOffset(offset)
        mInactiveDrawable.setCurrentOffset(offset)

        invalidate()
    }

    fun updateSizesAndInvalidate() {
        if (!mIsDrawableCreated) {
            return
        }

        // Each size is the larger of the two drawables' values; for example, intrinsic widths 40
        // and 0 give mWidth 40.
        val width = max(
            mActiveDrawable.intrinsicWidth, mInactiveDrawable.intrinsicWidth
        )
        val height = max(
            mActiveDrawable.intrinsicHeight, mInactiveDrawable.intrinsicHeight
        )

        if (mWidth != width || mHeight != height) {
            mWidth = width
            mHeight = height
        }

        // A layout pass is requested every time, even when the size did not change.
        requestLayout()
        invalidate()
    }

    /**
     * Numbers of arrows drawn left and right of the thumb; the companion constants are preset
     * combinations.
     */
    data class ArrowMode(val leftCount: Int, val rightCount: Int)

    companion object {
        val NONE = ArrowMode(0, 0)
        val LEFT1 = ArrowMode(1, 0)
        val BOTH1 = ArrowMode(1, 1)
        val RIGHT1 = ArrowMode(0, 1)
        val LEFT2 = ArrowMode(2, 0)
        val RIGHT2 = ArrowMode(0, 2)
        val LEFT3 = ArrowMode(3, 0)
        val RIGHT3 = ArrowMode(0, 3)
    }
}

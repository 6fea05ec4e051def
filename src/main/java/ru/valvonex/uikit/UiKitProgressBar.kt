/*
 * Draws a horizontal or vertical progress bar as three layers: a background track, optional marker
 * points and a fill whose length follows the progress. Style resources for size, direction and
 * per-state colors are read into fields, and updateDrawables rebuilds the state-list drawables
 * from them. updateBgDrawable, updateProgressDrawable and updatePointsDrawables then place those
 * drawables from the padding, the measured size and the progress percentage. The property setters
 * and onSizeChanged call these so that bounds stay in step, and onDraw paints the track, then the
 * points, then the fill on top. In init, states must exist before style attributes are read, and
 * min is assigned before max, which is assigned before progress.
 */
package ru.valvonex.uikit

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.util.AttributeSet
import android.view.View
import androidx.annotation.StyleRes
import androidx.core.content.ContextCompat
import kotlin.jvm.JvmOverloads
import kotlin.math.round
import ru.valvonex.utils.Assert

class UiKitProgressBar @JvmOverloads constructor(
        context: Context,
        val attrs: AttributeSet? = null,
        val defStyleAttr: Int = 0,
        val defStyleRes: Int = 0) : View(context, attrs, defStyleAttr) {

    /**
     * Each entry maps to a style resource whose thickness and rounding attributes are read in
     * setSizeRes.
     */
    enum class Size(@StyleRes val styleRes: Int) {
        AKAG(R.style.UiKitProgressBarSize_Akag),
        KUZIG(R.style.UiKitProgressBarSize_Kuzig),
        WISARG(R.style.UiKitProgressBarSize_Wisarg),
    }

    /**
     * Each entry maps to a style resource read in updateDirection for the vertical flag and the
     * along-axis gravity of the fill.
     */
    enum class Direction(@StyleRes val styleRes: Int) {
        LEFT_TO_RIGHT(R.style.UiKitProgressBarDirection_LeftToRight),
        BOTTOM_TO_TOP(R.style.UiKitProgressBarDirection_BottomToTop),
    }

    companion object {
        val DEFAULT_SIZE = Size.KUZIG
        val DEFAULT_DIRECTION = Direction.LEFT_TO_RIGHT
    }

    /**
     * Assigned directly in init so that no drawables are rebuilt before all the fields they need
     * are set.
     */
    private var mHasRounding = true

    var hasRounding: Boolean
        get() = mHasRounding
        set(value) {
            mHasRounding = value
            updateDrawables()
        }

    private lateinit var mBgDrawable: StateListDrawable
    private lateinit var mProgressDrawable: StateListDrawable
    private val mAdPointFillColor: Int
    private val mAdPointWidth: Int
    private val mAdPointRounding: Int
    private val mTitrePointFillColor: Int
    private val mTitrePointWidth: Int
    private val mTitrePointRounding: Int
    /**
     * Rebuilt as a whole by updatePointsDrawables; it is empty for vertical bars or before the
     * view has a positive inner width.
     */
    private var mPointsDrawables = arrayOf<Drawable>()
    private val mBgGravityAcross: String
    private var mBgFillColors: IntArray = intArrayOf()
    private var mBgRounding: Int = 0
    private val mProgressGravityAcross: String
    private var mProgressFillColors: IntArray = intArrayOf()
    private var mProgressFillGradients = arrayOf<UiKitGradientDrawable2.GradientParams?>()
    private var mProgressShadows = arrayOf<ShadowDrawableWrapper.Parameters?>()
    private var mProgressRounding: Int = 0
    private var mIsVertical = false
    private var mProgressGravityAlong = ""
    private var mSize: Int = 0
    private var mThickness: Int = 0
    private var mBgThickness: Int = 0
    private var mProgressThickness: Int = 0
    private var mDirection: Int = 0

    private var mProgress = 0
    var max = 100
        set(value) {
            Assert.assertFalse("don't pass min == max, min= $min, max= $value", min == value)
            Assert.assertFalse("don't pass min > max, min= $min, max= $value", min > value)
            field = value
            setProgressInner(progress)
            updatePointsDrawables()
            invalidate()
        }
    var min = 0
        set(value) {
            Assert.assertFalse("don't pass min == max, min= $value, max= $max", value == max)
            field = value
            setProgressInner(progress)
            updatePointsDrawables()
            invalidate()
        }
    /**
     * One state-spec array per style, in the same order as the per-state color, gradient and
     * shadow arrays that setStates sizes to match.
     */
    private var mStates: Array<IntArray> = emptyArray()
    private val innerWidth: Int
        get() = measuredWidth - paddingLeft - paddingRight
    private val innerHeight: Int
        get() = measuredHeight - paddingTop - paddingBottom
    /**
     * Zero means no cap; a positive value limits the width in onMeasure for horizontal bars only.
     */
    private var maxWidth: Int = 0

    private fun setProgressInner(value: Int) {
        // Clamps into [min, max], so with min 0 and max 100 a value of 150 becomes 100 and -5
        // becomes 0; bounds are recomputed only when the clamped value differs.
        val newProgress = kotlin.math.min(max, kotlin.math.max(min, value))
        if (mProgress != newProgress) {
            mProgress = newProgress
            updateProgressDrawable()
            invalidate()
        }
    }

    /**
     * Replaces every per-state array with fresh, empty ones, so any earlier colors, gradients and
     * shadows are dropped; readStyleAttributes must run afterwards to fill them.
     */
    private fun setStates(states: Array<IntArray>) {
        mStates = states
        mBgFillColors = IntArray(states.size)
        mProgressFillColors = IntArray(states.size)
        mProgressFillGradients = arrayOfNulls(states.size)
        mProgressShadows = arrayOfNulls(states.size)
    }

    var titrePoints = intArrayOf()
        set(value) {
            field = value
            updatePointsDrawables()
            invalidate()
        }
    var adPoints = intArrayOf()
        set(value) {
            field = value
            updatePointsDrawables()
            invalidate()
        }

    var size: Size = DEFAULT_SIZE
        set(value) {
            setSizeRes(value.styleRes)
        }

    var direction: Direction = DEFAULT_DIRECTION
        set(value) {
            setDirectionRes(value.styleRes)
        }

    fun updateBgDrawable() {
        // Offsets the track across the bar's thickness; for example, with thickness 12 and track
        // thickness 4, "center" shifts it by 4 px and "end" by 8 px.
        val gravity = when (mBgGravityAcross) {
            "center" -> (mThickness - mBgThickness) / 2
            "end" -> (mThickness - mBgThickness)
            else -> 0
        }
        val rect = if (mIsVertical)
            Rect(paddingLeft + gravity, paddingTop, paddingLeft + gravity + mBgThickness, measuredHeight - paddingBottom)
        else Rect(paddingLeft, paddingTop + gravity, measuredWidth - paddingRight, paddingTop + gravity + mBgThickness)
        mBgDrawable.bounds = rect
    }

    fun createPointDrawable(value: Int, color: Int, width: Int, rounding: Int): GradientDrawable {
        // Integer percent of the range; min 0, max 200, value 50 gives 25. A zero range yields 0
        // instead of dividing by zero.
        val progress = if (max - min == 0) 0 else (value - min) * 100 / (max - min)
        // Centers the marker on its position: an inner width of 400, 25 percent and a marker width
        // of 8 give x = 96, so the marker spans 96 to 104 past the left padding.
        val x = (innerWidth * progress / 100) - width / 2
        val drawable = ViewStateHelper.createDrawable(0, color, rounding)
        // adjust the bounds of the drawable to where we want it
        drawable.setBounds(paddingLeft + x, paddingTop, paddingLeft + x + width, paddingTop + innerHeight)
        return drawable
    }

    /**
     * Passes the current view state to both state lists so they switch to the drawable for the
     * matching state; marker points are not state lists and are unaffected.
     */
    override fun drawableStateChanged() {
        super.drawableStateChanged()
        mBgDrawable.setState(drawableState)
        mProgressDrawable.setState(drawableState)
        invalidate()
    }


    /**
     * Fills slot index of the per-state arrays from one style. A missing color falls back to
     * transparent, and a missing gradient or shadow leaves that slot null.
     */
    fun readStyleAttributes(array: TypedArray, index: Int) {
        mBgFillColors[index] = array.getColor(0, Color.TRANSPARENT)
        mProgressFillColors[index] = array.getColor(8, Color.TRANSPARENT)
        if (array.hasValue(9)) {
            val resId = array.getResourceId(9, 0)
            mProgressFillGradients[index] = UiKitGradientDrawable2.createGradientParams(resId, context)
        }
        if (array.hasValue(10)) {
            val resId = array.getResourceId(10, 0)
            mProgressShadows[index] = ShadowDrawableWrapper.createShadowParams(resId, getContext())
        }
    }

    fun setDirectionRes(@StyleRes directionRes: Int) {
        mDirection = directionRes
        updateDirection()
    }

    var progress: Int
        get() = mProgress
        set(value) = setProgressInner(value)

    init {
        // The attribute array is kept open through the whole block and recycled only at the end,
        // after every value has been read.
        val array = context.obtainStyledAttributes(attrs, R.styleable.UiKitProgressBar, defStyleAttr, defStyleRes)
        setStates(arrayOf(intArrayOf()))

        mAdPointFillColor = ContextCompat.getColor(getContext(), R.color.ad_fill_color)
        mAdPointWidth = resources.getDimensionPixelSize(R.dimen.ad_point_width)
        resources.getDimensionPixelSize(R.dimen.ad_point_height)
        mAdPointRounding = resources.getDimensionPixelSize(R.dimen.rounding_ad_point)
        mTitrePointFillColor = ContextCompat.getColor(getContext(), R.color.titre_point_fill_color)
        mTitrePointWidth = resources.getDimensionPixelSize(R.dimen.titre_point_width)
        resources.getDimensionPixelSize(R.dimen.titre_point_height)
        mTitrePointRounding = resources.getDimensionPixelSize(R.dimen.rounding_title_point)
        readStyleAttributes(array, 0)

        // Both gravity strings must be read before updateDirection, because it triggers
        // updateBgDrawable and updateProgressDrawable, which read them.
        mBgGravityAcross = resources.getString(R.string.progress_bg_gravity_across)
        mProgressGravityAcross = resources.getString(R.string.progress_progress_gravity_across)

        // The stored integer is used as an enum ordinal; an index outside the enum throws.
        val directionIndex = array.getInteger(5, direction.ordinal)
        mDirection = Direction.values()[directionIndex].styleRes
        mHasRounding = array.getBoolean(1, true)
        updateDirection()

        val sizeIndex = array.getInteger(6, size.ordinal)
        // Assigning size runs setSizeRes, which loads the thicknesses and rebuilds the drawables.
        size = Size.values()[sizeIndex]

        min = array.getInteger(4, 0)
        max = array.getInteger(3, 100)
        progress = array.getInteger(7, 0)

        array.recycle()
    }

    /**
     * Loads the thickness and rounding sizes for the bar, its track and its fill, then rebuilds
     * everything, since both the layout and the drawable shapes depend on them.
     */
    fun setSizeRes(@StyleRes res: Int) {
        mSize = res
        val array = context.obtainStyledAttributes(res, R.styleable.UiKitProgressBarSize)

        mThickness = array.getDimensionPixelSize(4, 0)
        mBgThickness = array.getDimensionPixelSize(1, 0)
        mProgressThickness = array.getDimensionPixelSize(6, 0)

        mBgRounding = array.getDimensionPixelSize(0, 0)
        mProgressRounding = array.getDimensionPixelSize(5, 0)

        array.recycle()
        updateDrawables()
    }

    fun setStyleRes(@StyleRes styleRes: Int) {
        setStylesRes(intArrayOf(styleRes), arrayOf(intArrayOf()))
    }

    /**
     * The two arrays must have equal length; entry i of stylesRes supplies the colors for
     * states[i], and a zero entry leaves that state transparent with no gradient or shadow.
     */
    fun setStylesRes(stylesRes: IntArray, states: Array<IntArray>) {
        Assert.assertEquals(states.size, stylesRes.size)
        setStates(states)
        for (i in states.indices) {
            if (stylesRes[i] != 0) {
                val array = context.obtainStyledAttributes(stylesRes[i], R.styleable.UiKitProgressBar)
                readStyleAttributes(array, i)
                array.recycle()
            }
        }
        updateDrawables()
    }

    /**
     * Reads whether the bar is vertical and where the fill is anchored along it, then rebuilds,
     * because bounds and point markers depend on orientation.
     */
    fun updateDirection() {
        val array = context.obtainStyledAttributes(mDirection, R.styleable.UiKitProgressBarDirection)
        mIsVertical = array.getBoolean(1, false)
        mProgressGravityAlong = array.getString(2) ?: ""
        array.recycle()
        updateDrawables()
    }

    fun updateDrawables() {
        // With rounding turned off, the corner radius passed is 0 for both the track and the fill.
        mBgDrawable = ViewStateHelper.generateStateList(0, 0, mStates, mBgFillColors,
                if (hasRounding) mBgRounding else 0)

        val progress = mStates.mapIndexedTo(ArrayList<Drawable>(mStates.size)) { index, _ ->
            val rounding = if (hasRounding) mProgressRounding else 0
            // For each state, a gradient takes priority over a flat color, and the result is
            // wrapped with a shadow only when that state has shadow parameters.
            val drawable: Drawable = mProgressFillGradients[index]?.let { UiKitGradientDrawable2(it, rounding) } ?:
            ViewStateHelper.createDrawable(0, mProgressFillColors[index], rounding)
            mProgressShadows[index]?.let {
                val wrapper = ShadowDrawableWrapper(drawable)
                wrapper.setShadow(it)
                wrapper
            } ?: drawable
        }

        mProgressDrawable = ViewStateHelper.generateStateList(0, 0, mStates, progress.toTypedArray())

        // The new drawables have no bounds yet, so all three layers are placed again before
        // redrawing.
        updateBgDrawable()
        updateProgressDrawable()
        updatePointsDrawables()
        invalidate()
    }

    fun updatePointsDrawables() {
        val points = arrayListOf<Drawable>()
        // Markers are placed only along the horizontal axis, and only once the view has an inner
        // width; onSizeChanged calls this again after layout.
        if (!mIsVertical && innerWidth > 0) {
            for (point in adPoints) {
                points.add(createPointDrawable(point, mAdPointFillColor, mAdPointWidth, mAdPointRounding))
            }
            for (point in titrePoints) {
                points.add(createPointDrawable(point, mTitrePointFillColor, mTitrePointWidth, mTitrePointRounding))
            }
        }
        mPointsDrawables = points.toTypedArray()
    }

    fun updateProgressDrawable() {
        // Percent of the range as a float: min 0, max 100 and progress 50 give 50.0; an empty or
        // inverted range gives 0.
        val progress = if (max > min) ((mProgress - min) * 100.0f) / (max - min) else 0f
        var bounds: Rect
        val gravity = when (mProgressGravityAcross) {
            "center" -> (mThickness - mProgressThickness) / 2
            "end" -> (mThickness - mProgressThickness)
            else -> 0
        }
        if (mIsVertical) {
            bounds = Rect(paddingLeft, paddingTop, paddingLeft + mProgressThickness,
                    ((innerHeight - 1) * progress).toInt() / 100 + paddingTop)
        } else {
            // The span uses innerWidth - 1, so with an inner width of 201 and 50 percent the fill
            // ends 100 px past the left padding.
            bounds = Rect(paddingLeft, paddingTop, ((innerWidth - 1) * progress).toInt() / 100 + paddingLeft,
                    paddingTop + mProgressThickness)
        }

        if (mIsVertical) {
            // With "end" the fill is shifted so that it ends at the far edge of the inner area,
            // growing from the bottom or right instead of the top or left.
            if (mProgressGravityAlong == "end") {
                bounds.offset(gravity, innerHeight - bounds.height())
            } else {
                bounds.offset(gravity, 0)
            }
        } else {
            if (mProgressGravityAlong == "end") {
                bounds.offset(innerWidth - bounds.width(), gravity)
            } else {
                bounds.offset(0, gravity)
            }
        }
        mProgressDrawable.bounds = bounds
    }

    /**
     * The fill is drawn last, so it covers the markers wherever they overlap.
     */
    override fun onDraw(canvas: Canvas) {
        mBgDrawable.draw(canvas)
        for (t in mPointsDrawables) {
            t.draw(canvas)
        }
        mProgressDrawable.draw(canvas)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The thickness sets the cross-axis size exactly (padding plus thickness), so the parent's
        // spec for that axis is ignored.
        if (mIsVertical) {
            val resWidth = MeasureSpec.makeMeasureSpec(paddingLeft + mThickness + paddingRight, MeasureSpec.EXACTLY)
            super.onMeasure(resWidth, heightMeasureSpec)
        } else {
            val resHeight = MeasureSpec.makeMeasureSpec(paddingTop + mThickness + paddingBottom, MeasureSpec.EXACTLY)
            // A positive maxWidth replaces the parent's width spec with an AT_MOST limit;
            // otherwise the parent's spec is used unchanged.
            val resWidth = if (maxWidth > 0) MeasureSpec.makeMeasureSpec(maxWidth, MeasureSpec.AT_MOST) else widthMeasureSpec
            super.onMeasure(resWidth, resHeight)
        }
    }

    /**
     * The measured size is known only now, so every layer's bounds are recomputed from it.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        updateBgDrawable()
        updateProgressDrawable()
        updatePointsDrawables()
        invalidate()
    }

    /**
     * Inverse of progressToPixel: with left padding 10, inner width 201, min 0 and max 100, xPos
     * 110 gives 50 percent and returns 50.
     */
    fun pixelToProgress(xPos: Int): Int {
        val progress = (xPos - paddingLeft) * 100.0f / (innerWidth - 1)
        return round(min + (max - min) * progress / 100.0f).toInt()
    }

    /**
     * Uses the same innerWidth - 1 span as the fill, so progress 50 in a 0 to 100 range maps back
     * to pixel 110 in the example above.
     */
    fun progressToPixel(progress: Int): Int {
        val pos: Float = (progress - min) * 100f / (max - min)
        return round(paddingLeft + (innerWidth - 1) * pos / 100f).toInt()
    }

    fun getMaxWidth(): Int = maxWidth

    /**
     * Stores the cap without requesting a layout; it is applied on the next measure pass.
     */
    fun setMaxWidth(maxWidth: Int) {
        this.maxWidth = maxWidth
    }

}

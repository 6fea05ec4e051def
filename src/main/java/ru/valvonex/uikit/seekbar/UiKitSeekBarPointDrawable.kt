/*
 * Draws a seek bar point as one composite: an oval thumb with copies of a left arrow before it and
 * of a right arrow after it, all kept in mDrawables with absolute bounds. updateDrawables lays the
 * row out from x = 0 and computes an intrinsic width that keeps the thumb center in the middle. It
 * then shifts every piece so the thumb center lands on mCurrentOffset.x, and setCurrentOffset
 * later moves the pieces by the difference only. The arrows start as plain resources and may be
 * replaced by themed icons from SoleaLoader. Each replacement rebuilds the row, invalidates and
 * calls mUpdateCallback.
 */
package ru.valvonex.uikit.seekbar

import android.content.Context
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.PixelFormat
import android.graphics.Point
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.util.TypedValue
import androidx.core.content.ContextCompat
import java.util.Locale
import kotlin.math.max
import ru.valvonex.dskt.generated.organism.DsSeekbar
import ru.valvonex.dskt.getPx
import ru.valvonex.uikit.R
import ru.valvonex.uikit.ViewStateHelper
import ru.valvonex.uikit.utils.SoleaItem
import ru.valvonex.uikit.utils.SoleaLoader
import ru.valvonex.utils.ResourceUtils

/**
 * mLeftArrowsCount and mRightArrowsCount are read only by updateDrawables, so changing them shows
 * nothing until it runs again.
 */
class UiKitSeekBarPointDrawable(
    context: Context,
    isActive: Boolean,
    var mLeftArrowsCount: Int,
    var mRightArrowsCount: Int,
    private val mUpdateCallback: () -> Unit
) : Drawable() {

    /**
     * Pieces in drawing order (left arrows, thumb, right arrows). The list is replaced as a whole
     * on each rebuild, so draw and setCurrentOffset always see a complete layout.
     */
    private var mDrawables = ArrayList<Drawable>()
    /**
     * Its y starts at 0 and no code here changes it, so the vertical shift in updateDrawables is
     * 0.
     */
    private val mCurrentOffset = Point()
    private val mArrowsGap = context.resources.getDimensionPixelSize(R.dimen.uikit_seek_bar_arrows_gap)
    private val mArrowsOffset = context.resources.getDimensionPixelSize(R.dimen.uikit_seek_bar_arrows_offset)

    private var mLeftArrowDrawable: Drawable
    private var mRightArrowDrawable: Drawable
    private val mThumbDrawable: GradientDrawable
    private val mThumbOffsetTop: Int
    var mIntrinsicWidth = 0
    val mIntrinsicHeight: Int

    init {
        // isActive only chooses the fill color; size and rounding are the same in both branches.
        if (isActive) {
            val tintColor = ContextCompat.getColor(context, R.color.uikit_seek_bar_really_active_point_background)
            val size = getPx(DsSeekbar.pointHeight)
            val rounding = getPx(DsSeekbar.pointRounding)
            mThumbDrawable = ViewStateHelper.createDrawable(GradientDrawable.OVAL, tintColor, rounding)
            mThumbDrawable.setBounds(0, 0, size, size)
        } else {
            val normalColor = ContextCompat.getColor(context, R.color.uikit_seek_bar_inactive_point_background)
            val pointSize = getPx(DsSeekbar.pointHeight)
            val rounding = getPx(DsSeekbar.pointRounding)
            mThumbDrawable = ViewStateHelper.createDrawable(GradientDrawable.OVAL, normalColor, rounding)
            mThumbDrawable.setBounds(0, 0, pointSize, pointSize)
        }
        mThumbOffsetTop = getPx(DsSeekbar.pointOffsetTop)
        mIntrinsicHeight = mThumbDrawable.bounds.height()

        val typedValue = TypedValue()
        // Resolving references gives the final resource id, which serves both as the fallback
        // drawable and as the key for the themed icon.
        context.resources.getValue(R.drawable.frwk_ic_prev_small_vector, typedValue, true)
        val leftArrowSolea = typedValue.resourceId

        context.resources.getValue(R.drawable.frwk_ic_next_small_vector, typedValue, true)
        val rightArrowSolea = typedValue.resourceId

        // The !! throws during construction if either arrow resource cannot be loaded.
        mLeftArrowDrawable = ResourceUtils.getDrawable(context, leftArrowSolea)!!
        mRightArrowDrawable = ResourceUtils.getDrawable(context, rightArrowSolea)!!

        // The first layout uses the resource arrows and skips invalidation and the callback.
        updateDrawables(false)

        val lowercaseThemeName = context.resources.getString(R.string.uikit_theme_name).lowercase(Locale.ROOT)

        SoleaLoader.load(context, SoleaItem.iconOf(leftArrowSolea, lowercaseThemeName), true) { icon ->
            icon?.let {
                mLeftArrowDrawable = it

                updateDrawables(true)
            }
        }

        SoleaLoader.load(context, SoleaItem.iconOf(rightArrowSolea, lowercaseThemeName), true) { icon ->
            icon?.let {
                mRightArrowDrawable = it

                updateDrawables(true)
            }
        }
    }

    override fun draw(canvas: Canvas) {
        for (drawable in mDrawables) {
            drawable.draw(canvas)
        }
    }

    /**
     * Alpha and color filter requests are ignored; the pieces draw with their own settings.
     */
    override fun setAlpha(alpha: Int) {
        // No need.
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        // No need.
    }

    override fun getOpacity(): Int {
        return PixelFormat.TRANSLUCENT
    }

    override fun getIntrinsicWidth(): Int {
        return mIntrinsicWidth
    }

    override fun getIntrinsicHeight(): Int {
        return mIntrinsicHeight
    }

    fun setCurrentOffset(x: Int) {
        // Only x moves. For example, going from offset 100 to 130 gives dx 30 for every piece.
        // Storing x lets the next updateDrawables shift a fresh layout straight to it.
        val y = mCurrentOffset.y
        val dx = x - mCurrentOffset.x
        for (drawable in mDrawables) {
            val bounds = drawable.copyBounds()
            bounds.offset(dx, 0)
            drawable.bounds = bounds
        }
        mCurrentOffset.set(x, y)
    }

    fun updateDrawables(invalidate: Boolean) {
        val drawables = ArrayList<Drawable>()
        var leftSize = 0
        var offsetLeft: Int
        var offsetRight: Int
        // Arrows are centered vertically on the thumb: a 24 px thumb and a 12 px arrow give top =
        // mThumbOffsetTop + 6. The left arrow's height is used for both sides.
        val top = mThumbOffsetTop + (mIntrinsicHeight - mLeftArrowDrawable.intrinsicHeight) / 2

        // We need left arrows.
        for (i in 0 until mLeftArrowsCount) {
            // Each arrow needs its own instance because bounds belong to the instance. If
            // constantState is null, that arrow and its spacing are skipped.
            val drawable = mLeftArrowDrawable.constantState?.newDrawable()
            if (drawable != null) {
                drawable.setBounds(leftSize, top, leftSize + drawable.intrinsicWidth, top + drawable.intrinsicHeight)
                drawables.add(drawable)
                leftSize += drawable.intrinsicWidth
                if (i == mLeftArrowsCount - 1) {
                    // Offset between last arrow and thumb.
                    leftSize += mArrowsOffset
                } else {
                    leftSize += mArrowsGap
                }
            }
        }

        // We need thumb. It goes right after the left arrows.
        offsetLeft = leftSize
        offsetRight = offsetLeft + mThumbDrawable.bounds.width()
        // The thumb is reused across rebuilds and its bounds are set again. setBounds sets
        // an absolute position, so the shift below does not build up across calls.
        mThumbDrawable.setBounds(leftSize, mThumbOffsetTop, leftSize + mThumbDrawable.bounds.width(), mThumbOffsetTop + mThumbDrawable.bounds.height())
        drawables.add(mThumbDrawable)

        // We need right arrows.
        for (i in 0 until mRightArrowsCount) {
            if (i == 0) {
                // Offset before first arrow.
                offsetRight += mArrowsOffset
            } else {
                offsetRight += mArrowsGap
            }
            val drawable = mRightArrowDrawable.constantState?.newDrawable()
            if (drawable != null) {
                drawable.setBounds(offsetRight, top, offsetRight + drawable.intrinsicWidth, top + drawable.intrinsicHeight)
                drawables.add(drawable)
                offsetRight += drawable.intrinsicWidth
            }
        }

        // LeftWidth — thumb center.
        val newLeftWidth = mThumbDrawable.bounds.centerX()
        val newRightWidth = offsetRight - newLeftWidth
        // Doubling the larger half centers the thumb in the intrinsic width. For example, take two
        // 8 px left arrows, gap 2, offset 4, a 24 px thumb and one right arrow. The thumb spans
        // 22..46 with center 34 and the right edge is 58, so the width is 2 * max(34, 24) = 68.
        mIntrinsicWidth = 2 * max(newLeftWidth, newRightWidth)

        // Shift everything so the thumb center sits at the current offset.
        val containOffset = mCurrentOffset.x - newLeftWidth
        val shiftY = mCurrentOffset.y
        for (drawable in drawables) {
            val bounds = drawable.copyBounds()
            bounds.offset(containOffset, shiftY)
            drawable.bounds = bounds
        }
        mDrawables = drawables
        if (invalidate) {
            invalidateSelf()
            mUpdateCallback()
        }
    }
}

/*
 * Lays out and draws one seek-bar thumb, with a row of left arrows before it and right arrows
 * after it, as child drawables shifted so the thumb center sits at a given x. The constructor
 * reads the gap and offset dimensions, builds the thumb (a sized rounded shape when active, an
 * empty one otherwise), loads the bundled arrows and runs updateDrawables. Later, SoleaLoader
 * callbacks swap in the loaded arrows and run updateDrawables again. updateDrawables rebuilds the
 * child list and the intrinsic width, and when asked it calls the owner's callback so the owner
 * can remeasure. setCurrentOffset only translates the existing children.
 */
package ru.valvonex.uikit.seekbar.customtempseekbar

import android.content.Context
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.PixelFormat
import android.graphics.Point
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.util.TypedValue
import androidx.core.content.ContextCompat
import kotlin.math.max
import ru.valvonex.dskt.getPx
import ru.valvonex.dskt.generated.organism.DsSeekbar
import ru.valvonex.uikit.R
import ru.valvonex.uikit.ViewStateHelper
import ru.valvonex.uikit.utils.SoleaItem
import ru.valvonex.uikit.utils.SoleaLoader
import ru.valvonex.utils.ResourceUtils

internal class UiKitSeekBarPointDrawableCustomTemp(
    context: Context,
    isActive: Boolean,
    var mLeftArrowsCount: Int,
    var mRightArrowsCount: Int,
    private val mUpdateCallback: () -> Unit,
) : Drawable() {

    /**
     * Children painted in list order by draw; updateDrawables rebuilds this list and
     * setCurrentOffset moves it.
     */
    private var mDrawables: List<Drawable>
    private val mArrowsGap: Int
    private val mArrowsOffset: Int
    /**
     * x is the thumb center's horizontal position; y is added to every child's top and stays 0
     * here, since no code changes it.
     */
    private val mCurrentOffset = Point()
    private var mIntrinsicWidth = 0

    private val mThumbDrawable: GradientDrawable
    private var mLeftArrowDrawable: Drawable
    private var mRightArrowDrawable: Drawable
    private val mThumbOffsetTop: Int
    /**
     * Equals the thumb height and is used to center the arrows vertically.
     */
    private val mIntrinsicHeight: Int

    override fun getIntrinsicHeight(): Int {
        return mIntrinsicHeight
    }

    override fun getIntrinsicWidth(): Int {
        return mIntrinsicWidth
    }

    override fun draw(canvas: Canvas) {
        for (drawable in mDrawables) {
            drawable.draw(canvas)
        }
    }

    /**
     * Alpha and color filter are ignored; the children draw with their own settings.
     */
    override fun setAlpha(alpha: Int) {}

    override fun setColorFilter(colorFilter: ColorFilter?) {}

    override fun getOpacity(): Int {
        return PixelFormat.TRANSLUCENT
    }

    fun updateDrawables(update: Boolean) {
        val drawables = mutableListOf<Drawable>()

        val arrowHeight = mLeftArrowDrawable.intrinsicHeight
        // Arrows are centered on the thumb height and then moved down by the thumb's top offset;
        // with a thumb of 24, arrows of 12 and an offset of 4, arrowTop is 6 + 4 = 10.
        val arrowTop = (mIntrinsicHeight - arrowHeight) / 2 + mThumbOffsetTop

        var currentWidth = 0
        for (i in 0 until mLeftArrowsCount) {
            // Each arrow is a fresh copy so it can hold its own bounds; when there is no constant
            // state, that arrow is skipped and the row does not advance.
            val drawable =
                mLeftArrowDrawable.constantState?.newDrawable() ?: continue

            drawable.setBounds(
                currentWidth, arrowTop, currentWidth + drawable.intrinsicWidth,
                arrowTop + drawable.intrinsicHeight
            )
            drawables.add(drawable)

            currentWidth += drawable.intrinsicWidth
            // The gap follows every arrow but the last, and the offset precedes the thumb. With
            // three arrows of width w: 0, w+g, 2w+2g, and the thumb at 3w+2g+o.
            when {
                i == mLeftArrowsCount - 1 -> {
                    currentWidth += mArrowsOffset
                }
                else -> {
                    currentWidth += mArrowsGap
                }
            }
        }

        val thumbDrawable = mThumbDrawable
        // The thumb keeps its size and moves to the end of the left row, with its top at
        // mThumbOffsetTop.
        thumbDrawable.bounds = thumbDrawable.copyBounds().apply { offsetTo(currentWidth, mThumbOffsetTop) }
        currentWidth += thumbDrawable.bounds.width()
        drawables.add(thumbDrawable)

        var rightWidth = currentWidth
        for (i in 0 until mRightArrowsCount) {
            // The first right arrow sits mArrowsOffset after the thumb and the rest sit mArrowsGap
            // apart; with the thumb ending at 60, arrow width 8, offset 6 and gap 2, arrows start
            // at 66 and 76.
            when (i) {
                0 -> {
                    rightWidth += mArrowsOffset
                }
                else -> {
                    rightWidth += mArrowsGap
                }
            }

            val drawable =
                mRightArrowDrawable.constantState?.newDrawable() ?: continue

            drawable.setBounds(
                rightWidth, arrowTop, rightWidth + drawable.intrinsicWidth,
                arrowTop + drawable.intrinsicHeight
            )
            drawables.add(drawable)

            rightWidth += drawable.intrinsicWidth
        }

        // The width is symmetric around the thumb center, so the thumb stays centered on the offset
        val centerX = thumbDrawable.bounds.centerX()
        // Example: a thumb center at 40 and a right edge at 60 give 2 * max(40, 20) = 80.
        mIntrinsicWidth = 2 * max(centerX, rightWidth - centerX)

        val point = mCurrentOffset
        // Children were laid out from x = 0, so shifting by point.x - centerX puts the thumb
        // center at point.x, and point.y moves everything down.
        val offsetCurrent = point.x - centerX
        val offsetHeight = point.y

        for (drawable in drawables) {
            drawable.bounds = drawable.copyBounds().apply { offset(offsetCurrent, offsetHeight) }
        }

        mDrawables = drawables

        // The constructor passes false, so the owner's callback never runs during the first
        // layout.
        if (update) {
            invalidateSelf()
            mUpdateCallback()
        }
    }

    init {
        mDrawables = listOf()

        mArrowsGap = context.resources.getDimensionPixelSize(R.dimen.ui_kit_seek_bar_point_arrows_gap)
        mArrowsOffset = context.resources.getDimensionPixelSize(R.dimen.ui_kit_seek_bar_point_arrows_offset)

        // The inactive thumb has empty bounds, which makes mIntrinsicHeight 0 and centers its
        // arrows against a height of 0.
        mThumbDrawable = if (isActive) {
            val colorPoint = ContextCompat.getColor(context, R.color.ui_kit_seek_bar_point_color)
            val size = getPx(DsSeekbar.pointHeight)
            ViewStateHelper.createDrawable(
                1,
                colorPoint,
                getPx(DsSeekbar.pointRounding)
            ).apply {
                setBounds(0, 0, size, size)
            }
        } else {
            ViewStateHelper.createDrawable(
                1,
                ContextCompat.getColor(context, 2131108671),
                0
            ).apply {
                setBounds(0, 0, 0, 0)
            }
        }

        mThumbOffsetTop = getPx(DsSeekbar.pointOffsetTop)
        mIntrinsicHeight = mThumbDrawable.bounds.height()

        val soleaArrowLeft = TypedValue()
        // With resolveRefs true, getValue follows references, so resourceId names the drawable the
        // resource finally resolves to.
        context.resources.getValue(R.drawable.ui_kit_seek_bar_point_arrow_left, soleaArrowLeft, true)
        val arrowLeftResId = soleaArrowLeft.resourceId

        val soleaArrowRight = TypedValue()
        context.resources.getValue(R.drawable.ui_kit_seek_bar_point_arrow_right, soleaArrowRight, true)
        val arrowRightResId = soleaArrowRight.resourceId

        // The !! throws if either arrow drawable cannot be loaded.
        mLeftArrowDrawable = ResourceUtils.getDrawable(context, arrowLeftResId)!!
        mRightArrowDrawable = ResourceUtils.getDrawable(context, arrowRightResId)!!

        // Lays out the bundled arrows without notifying the owner.
        updateDrawables(false)

        // Replace the bundled arrows with the loaded icons once they are ready
        context.resources.getString(2131954392).lowercase()
            .let { label ->
                SoleaLoader.load(
                    context,
                    SoleaItem.iconOf(arrowLeftResId, label),
                    true
                ) { drawable ->
                    if (drawable != null) {
                        // updateDrawables copies the new arrow and notifies the owner, since the
                        // arrow's size can change the total width.
                        mLeftArrowDrawable = drawable

                        updateDrawables(true)
                    }
                }

                SoleaLoader.load(
                    context,
                    SoleaItem.iconOf(arrowRightResId, label),
                    true
                ) { drawable ->
                    if (drawable != null) {
                        mRightArrowDrawable = drawable

                        updateDrawables(true)
                    }
                }
            }
    }

    /**
     * Moves every child by the change in x since the last call instead of relaying out; y is kept,
     * so deltaY is 0. For example, an offset of 100 after 40 shifts all children 60 px right.
     */
    fun setCurrentOffset(offset: Int) {
        val currentX = offset
        val currentY = mCurrentOffset.y

        val deltaX = currentX - mCurrentOffset.x
        val deltaY = currentY - currentY

        for (drawable in mDrawables) {
            drawable.copyBounds()
                .apply { offset(deltaX, deltaY) }
                .let { drawable.bounds = it }
        }

        // Stored so a later updateDrawables rebuilds the layout around the same x.
        mCurrentOffset.x = currentX
        mCurrentOffset.y = currentY
    }
}

/*
 * Draws a rounded, filled container that holds a horizontal row of UiKitSubscriptionBadge views at
 * a fixed height. The constructor reads the corner radius, gap and height from resources and, from
 * an optional nested multiple style, the fill color, inner margins and the size style given to
 * each badge. addBadge sizes and styles each new badge and sets the gap on the badge before it.
 * setStyle chooses a badge style and reapplies it to every badge already added. cleanBadges
 * empties the row and resets the flag, so the next badge gets no gap before it.
 */
package ru.valvonex.uikit

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RoundRectShape
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.annotation.StyleRes
import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
class UiKitSubscriptionBundleBadge @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Set as the background first and configured later in init; its paint color is set only when
     * the multiple style exists.
     */
    private val mBackgroundShapeDrawable: ShapeDrawable = ShapeDrawable()
    /**
     * Row of badges and the only child of this frame; setStyle casts every child in it to
     * UiKitSubscriptionBadge.
     */
    val mBadgesLayout: LinearLayout

    /**
     * Size style given to every badge in addBadge; stays 0 unless the multiple style is present.
     */
    private var mItemSizeStyleResId = 0
    private var mItemMargin = 0
    private var mHeight = 0
    /**
     * Tells addBadge that the row already has a badge, so it must match whether the row has
     * children, because addBadge reads the last child when it is true.
     */
    var isNotFirstBadge = false

    /**
     * Item style from the last setStyle call, also applied to badges added later; 0 until setStyle
     * runs.
     */
    @StyleRes
    private var mForcedBadgeStyleRes = 0

    init {
        setBackground(mBackgroundShapeDrawable)

        mBadgesLayout = LinearLayout(context)
        mBadgesLayout.setOrientation(LinearLayout.HORIZONTAL)
        addView(mBadgesLayout)

        val styledAttributes = context.obtainStyledAttributes(
            attrs,
            R.styleable.UiKitSubscriptionBundleBadge,
            defStyleAttr,
            defStyleRes
        )

        val resources = context.resources

        mItemMargin =
            resources.getDimensionPixelSize(R.dimen.subscriptionBundleBadgeItemGapX)
        mHeight = resources.getDimensionPixelSize(R.dimen.subscriptionBundleBadgeHeight)

        val rounding =
            resources.getDimensionPixelSize(R.dimen.subscriptionBundleBadgeRounding).toFloat()
        // The eight values are the x and y radii of the four corners; with a null inset no inner
        // hole is cut, so the third argument has no visible effect.
        val roundArr =
            floatArrayOf(rounding, rounding, rounding, rounding, rounding, rounding, rounding, rounding)
        mBackgroundShapeDrawable.shape = RoundRectShape(roundArr, null, roundArr)

        val multipleId = styledAttributes.getResourceId(
            R.styleable.UiKitSubscriptionBundleBadge_multiple,
            0
        )
        val multipleStyledAttributes = context.obtainStyledAttributes(
            multipleId,
            R.styleable.UiKitSubscriptionBundleBadgeMultiple
        )

        // Without a multiple style no paint color is set, the row keeps default params and every
        // badge gets size style 0.
        if (multipleId != 0) {
            mItemSizeStyleResId = multipleStyledAttributes.getResourceId(
                R.styleable.UiKitSubscriptionBundleBadgeMultiple_itemSize,
                0
            )

            val paint = mBackgroundShapeDrawable.paint

            if (paint != null) {
                paint.setColor(
                    multipleStyledAttributes.getColor(
                        R.styleable.UiKitSubscriptionBundleBadgeMultiple_fillColor,
                        Color.TRANSPARENT
                    )
                )
            }

            val padLeft = multipleStyledAttributes.getDimensionPixelSize(
                R.styleable.UiKitSubscriptionBundleBadgeMultiple_padLeft,
                0
            )
            val padRight = multipleStyledAttributes.getDimensionPixelSize(
                R.styleable.UiKitSubscriptionBundleBadgeMultiple_padRight,
                0
            )
            val padTop = multipleStyledAttributes.getDimensionPixelSize(
                R.styleable.UiKitSubscriptionBundleBadgeMultiple_padTop,
                0
            )
            val padBottom = multipleStyledAttributes.getDimensionPixelSize(
                R.styleable.UiKitSubscriptionBundleBadgeMultiple_padBottom,
                0
            )

            // The paddings become margins of the row inside the frame, so the filled background
            // shows around the badges.
            val layoutParams = LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT
            )
            layoutParams.setMargins(padLeft, padTop, padRight, padBottom)

            mBadgesLayout.layoutParams = layoutParams
        }

        multipleStyledAttributes.recycle()
        styledAttributes.recycle()
    }

    fun addBadge(uiKitSubscriptionBadge: UiKitSubscriptionBadge) {
        val layout: LinearLayout = mBadgesLayout
        uiKitSubscriptionBadge.setSize(mItemSizeStyleResId)
        uiKitSubscriptionBadge.setStyle(mForcedBadgeStyleRes)

        // The gap goes on the right margin of the current last child, so the newest badge never
        // has a trailing gap; e.g. three badges get gaps after the first and second only.
        if (isNotFirstBadge) {
            val child = layout.getChildAt(layout.childCount - 1)
            val layoutParams = child.layoutParams as LinearLayout.LayoutParams
            layoutParams.rightMargin = mItemMargin
        }

        isNotFirstBadge = true

        layout.addView(uiKitSubscriptionBadge)
    }

    /**
     * Stores the item style first so badges added later match, then restyles every badge already
     * in the row.
     */
    fun setStyle(@StyleRes styleRes: Int) {
        val styledAttributes = context.obtainStyledAttributes(
            styleRes,
            R.styleable.UiKitSubscriptionBundleBadgeStyle
        )
        mForcedBadgeStyleRes = styledAttributes.getResourceId(
            R.styleable.UiKitSubscriptionBundleBadgeStyle_subscriptionBundleBadgeItemStyle,
            0
        )

        if (mBadgesLayout.childCount > 0) {
            for (i in 0 until mBadgesLayout.childCount) {
                val child = mBadgesLayout.getChildAt(i)
                val badge = child as UiKitSubscriptionBadge

                badge.setStyle(mForcedBadgeStyleRes)
            }
        }

        styledAttributes.recycle()
    }

    fun cleanBadges() {
        mBadgesLayout.removeAllViews()
        isNotFirstBadge = false
    }

    /**
     * Height is forced to exactly the resource height whatever the parent allows; width is
     * measured as given.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var heightMeasureSpec = heightMeasureSpec
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(mHeight, MeasureSpec.EXACTLY)
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }
}

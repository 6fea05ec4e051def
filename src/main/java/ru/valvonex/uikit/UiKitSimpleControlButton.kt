/*
 * Builds a clickable, focusable button from an inflated layout that holds an icon and a caption,
 * then sizes, colors and fades them from two style resources. The constructor reads per-state
 * animation durations and icon scale ratios from resources, binds the child views, then applies
 * the XML attributes through the icon, caption, size and style setters in that order. The size and
 * style setters each rebuild the icon through updateIcon, which shows it only once both a style
 * and an icon are set. On each drawable-state change, the matched state chooses an alpha for the
 * content row and a target scale that the icon animates toward.
 */
package ru.valvonex.uikit

import android.animation.ValueAnimator
import android.content.Context
import android.content.res.TypedArray
import android.graphics.PointF
import android.util.AttributeSet
import android.util.StateSet
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.annotation.DrawableRes
import androidx.annotation.StyleRes

import ru.valvonex.dskt.generated.solea.soleaColorOf
import ru.valvonex.uikit.utils.SoleaItem
import ru.valvonex.uikit.utils.loadStateListDrawable
import ru.valvonex.utils.ResourceUtils
import ru.valvonex.utils.ViewUtils

/** Simple button with icon and caption. */
class UiKitSimpleControlButton : FrameLayout {
    /**
     * Hides the caption view for null, empty or whitespace-only text; a non-blank value shows it
     * again.
     */
    var caption: String? = null
        set(value) {
            field = value
            mCaptionView.text = value
            ViewUtils.setViewVisible(mCaptionView, !value.isNullOrBlank())
        }

    /**
     * Drawable resource id, or null for no icon; each assignment rebuilds the icon so it uses the
     * current style.
     */
    var icon: Int? = null
        set(value) {
            field = value
            updateIcon(uiKitStyle, value)
        }

    /**
     * Style resource holding dimensions; null leaves the current layout params untouched,
     * otherwise heights, margins and caption typography of the inflated views are changed in place
     * and the icon is rebuilt.
     */
    var uiKitSize: Int? = null
        set(value) {
            field = value
            value?.let {
                // Indices below are positions within the UiKitSimpleControlButtonSize styleable;
                // each missing dimension falls back to 0 pixels.
                val sizeTypedArray: TypedArray = context.obtainStyledAttributes(
                    it,
                    R.styleable.UiKitSimpleControlButtonSize
                )
                val containerLp =
                    mContainerView.layoutParams as LayoutParams
                containerLp.height = sizeTypedArray.getDimensionPixelSize(
                    4,
                    0
                )
                val contentLp = mContentView.layoutParams as RelativeLayout.LayoutParams
                contentLp.height = sizeTypedArray.getDimensionPixelSize(
                    3,
                    0
                )
                // setMargins takes left, top, right, bottom, so indices 7, 9, 8 and 6 fill those
                // sides in that order.
                contentLp.setMargins(
                    sizeTypedArray.getDimensionPixelSize(
                        7,
                        0
                    ),
                    sizeTypedArray.getDimensionPixelSize(
                        9,
                        0
                    ),
                    sizeTypedArray.getDimensionPixelSize(
                        8,
                        0
                    ),
                    sizeTypedArray.getDimensionPixelSize(
                        6,
                        0
                    )
                )
                val iconLp = mIconView.layoutParams as LinearLayout.LayoutParams
                iconLp.height = sizeTypedArray.getDimensionPixelSize(
                    5,
                    0
                )
                val captionLp =
                    mCaptionView.layoutParams as LinearLayout.LayoutParams
                captionLp.height = sizeTypedArray.getDimensionPixelSize(
                    0,
                    0
                )
                // Only the caption's left margin comes from the style; the other three sides are
                // forced to 0.
                captionLp.setMargins(
                    sizeTypedArray.getDimensionPixelSize(
                        1,
                        0
                    ), 0, 0, 0
                )
                val typoRes = sizeTypedArray.getResourceId(
                    2,
                    0
                )
                mCaptionView.setStyle(typoRes)
                // Recycled before updateIcon, which opens its own typed array on the style
                // resource.
                sizeTypedArray.recycle()
                updateIcon(
                    uiKitStyle,
                    icon
                )
            }
        }

    /**
     * Style resource for caption color and per-state opacity; null keeps the previous alpha table
     * and caption color.
     */
    var uiKitStyle: Int? = null
        set(value) {
            field = value
            value?.let {
                val styleTypedArray: TypedArray = context.obtainStyledAttributes(
                    it,
                    R.styleable.UiKitSimpleControlButtonStyle
                )
                // The order must line up with DEFAULT_STATES, because drawableStateChanged reads
                // entry i when state set i matches; a missing float defaults to fully opaque 1.0.
                val alphaIndices: IntArray = intArrayOf(3, 1, 10, 5)
                mAlphaStates = FloatArray(alphaIndices.size)
                for (i in mAlphaStates!!.indices) {
                    mAlphaStates!![i] = styleTypedArray.getFloat(alphaIndices[i], 1.0f)
                }
                // One caption color serves every state; a missing attribute yields 0, which as an
                // ARGB int is fully transparent.
                val textColorFilter = styleTypedArray.getColor(
                    0,
                    0
                )
                mCaptionView.setTextColor(textColorFilter)
                styleTypedArray.recycle()
                updateIcon(
                    uiKitStyle,
                    icon
                )
            }
        }

    /**
     * Null until a style is applied; drawableStateChanged leaves the content alpha unchanged while
     * it is null.
     */
    private var mAlphaStates: FloatArray? = null

    /**
     * Kept so a new state change can cancel the scale animation still running from the previous
     * one.
     */
    private var mIconValueAnimator: ValueAnimator? = null
    /**
     * Millisecond durations indexed like DEFAULT_STATES, parallel to mIconScaleRatios.
     */
    private val mIconAnimationDurations: IntArray = IntArray(4)
    private val mIconScaleRatios: FloatArray
    private val mContainerView: RelativeLayout
    private val mContentView: LinearLayout
    private val mIconView: ImageView
    private val mCaptionView: UiKitTextView

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        // The parsed point is multiplied by 50 to get pixel pivots, so a parsed (1, 1) puts the
        // pivot at (50, 50).
        val pivot: PointF =
            UiKitUtils.parsePoint(getResources().getString(2131954590))!!
        mIconAnimationDurations[0] =
            getResources().getInteger(2131428139)
        mIconAnimationDurations[1] =
            getResources().getInteger(2131428136)
        mIconAnimationDurations[2] =
            getResources().getInteger(2131428148)
        mIconAnimationDurations[3] =
            getResources().getInteger(2131428142)
        val scaleRatioIds = intArrayOf(2131428137, 2131428134, 2131428146, 2131428140)
        mIconScaleRatios = FloatArray(scaleRatioIds.size) {
            ResourceUtils.readFloatFromResource(getResources(), scaleRatioIds[it])
        }
        // Inflation must come before the findViewById calls below, which look up children of this
        // layout.
        View.inflate(context, R.layout.ui_kit_simple_control_button, this)
        setFocusable(true)
        setFocusableInTouchMode(false)
        setClickable(true)
        mContainerView = findViewById<RelativeLayout>(R.id.container)
        mContentView = findViewById<LinearLayout>(R.id.container_content)
        mIconView = findViewById<ImageView>(R.id.icon)
        mIconView.setPivotX(pivot.x * 50)
        mIconView.setPivotY(pivot.y * 50)
        mIconView.setScaleType(ImageView.ScaleType.FIT_CENTER)
        mIconView.setAdjustViewBounds(true)
        mCaptionView = findViewById<UiKitTextView>(R.id.caption)
        UiKitUtils.setTextMaxLines(
            mCaptionView,
            getResources().getInteger(2131428133)
        )
        // The setters below run only after every child view is bound, since each touches them;
        // icon is set before style, so its first updateIcon call hides the icon, and the drawable
        // is built once uiKitStyle is assigned last.
        val typedArray: TypedArray = context.obtainStyledAttributes(
            attrs,
            R.styleable.UiKitSimpleControlButton
        )
        val iconRes: Int =
            typedArray.getResourceId(1, 0)
        // A resource id of 0 means the attribute is absent and is mapped to null.
        icon = if (iconRes != 0) iconRes else null
        caption = typedArray.getString(0)
        val sizeRes: Int =
            typedArray.getResourceId(2, 0)
        uiKitSize = if (sizeRes != 0) sizeRes else null
        val styleRes: Int =
            typedArray.getResourceId(3, 0)
        uiKitStyle = if (styleRes != 0) styleRes else null
        typedArray.recycle()
    }

    /**
     * Takes the first DEFAULT_STATES entry that matches the current drawable state, so earlier
     * entries win when several match.
     */
    override fun drawableStateChanged() {
        super.drawableStateChanged()

        var stateType: Int = -1
        for (state in DEFAULT_STATES.indices) {
            if (StateSet.stateSetMatches(
                    DEFAULT_STATES[state],
                    getDrawableState()
                )
            ) {
                stateType = state
                break
            }
        }
        // Alpha is applied only when a style supplied the table and some state matched.
        val hasAlpha: Boolean =
            (mAlphaStates != null && stateType >= 0 && stateType < mAlphaStates!!.size)
        if (hasAlpha) {
            mContentView.setAlpha(mAlphaStates!![stateType])
        }
        // Cancelling first keeps the old animator from writing scale values that would fight the
        // new one.
        if (mIconValueAnimator != null && mIconValueAnimator!!.isStarted()) {
            mIconValueAnimator!!.cancel()
            mIconValueAnimator!!.removeAllUpdateListeners()
        }
        // Starting from the icon's current scale lets a change in mid-animation continue from
        // wherever the previous one stopped.
        mIconValueAnimator = ValueAnimator.ofFloat(mIconView.getScaleX(), mIconScaleRatios[stateType])
        if (mIconValueAnimator != null) {
            mIconValueAnimator!!.setDuration(mIconAnimationDurations[stateType].toLong())
            mIconValueAnimator!!.addUpdateListener { animation ->
                val scale = animation.animatedValue as Float
                mIconView.scaleX = scale
                mIconView.scaleY = scale
            }
            mIconValueAnimator!!.setInterpolator(LinearInterpolator())
            mIconValueAnimator!!.start()
        }
    }

    /**
     * Removing listeners on detach stops a running animator from touching the icon view after it
     * leaves the window.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        if (mIconValueAnimator != null) {
            mIconValueAnimator!!.removeAllUpdateListeners()
        }
    }

    /**
     * Builds per-state colored icons from the style's color names and passes them to
     * loadStateListDrawable; its callback sets the resulting drawable and makes the icon visible.
     */
    private fun updateIcon(@StyleRes style: Int?, @DrawableRes icon: Int?) {
        if (style == null || icon == null) {
            ViewUtils.setViewVisible(mIconView, false)
        } else {
            val opacityTypedArray =
                getContext().obtainStyledAttributes(style, R.styleable.UiKitSimpleControlButtonStyle)
            // Per-state icon color names; a missing value falls back to "bypass"
            val colors = listOf(
                opacityTypedArray.getString(2),
                opacityTypedArray.getString(2),
                opacityTypedArray.getString(8),
                opacityTypedArray.getString(6)
            ).map { soleaColorOf(it ?: "bypass") }
            val soleaicon = SoleaItem.iconsOf(icon, colors)
            loadStateListDrawable(
                context,
                0,
                DEFAULT_STATES,
                soleaicon,
                null
            ) { drawable ->
                mIconView.setImageDrawable(drawable)
                ViewUtils.setViewVisible(
                    mIconView,
                    true
                )
            }
            // The color names were already turned into colors before this point, so recycling does
            // not affect the icons passed above.
            opacityTypedArray.recycle()
        }
    }

    companion object {
        /**
         * Shared state sets whose order defines the indices used by mAlphaStates,
         * mIconAnimationDurations and mIconScaleRatios.
         */
        private val DEFAULT_STATES = ViewStateHelper.DEFAULT_STATES
    }
}

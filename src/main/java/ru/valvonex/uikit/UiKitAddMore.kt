/*
 * Shows one icon on a card whose fill and stroke colours follow the view state. Its look comes
 * from two style resources: a variation (aspect ratio, corner rounding, icon and icon size,
 * shadows and an optional fixed size) and a style (six background, stroke and icon colours each).
 * Setting variation or style rereads that resource at once and then calls updateComponents.
 * updateComponents rebuilds the card background, reloads the icon and, through updateAlpha,
 * applies opacity and shadow for the current enabled state. init reads the variation before the
 * style, so the first rebuild runs with transparent colours and no icon colours, and the style's
 * rebuild then completes the look.
 */
package ru.valvonex.uikit

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.StateListDrawable
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.annotation.StyleRes
import androidx.compose.runtime.internal.StabilityInferred

import ru.valvonex.dskt.DsGravity
import ru.valvonex.dskt.generated.solea.SoleaColors
import ru.valvonex.dskt.generated.solea.soleaColorOf
import ru.valvonex.uikit.utils.SoleaItem
import ru.valvonex.uikit.utils.loadStateListDrawable
import ru.valvonex.utils.ResourceUtils

@StabilityInferred(parameters = 0)
class UiKitAddMore @JvmOverloads constructor(
     context: Context,
     attrs: AttributeSet? = null,
     defStyle: Int = 0
) : UiKitAspectRatioLayout(context, attrs, defStyle) {

    /**
     * Icon child, added last in init; its size and gravity are set on each variation read.
     */
    private val mIconView: ImageView = ImageView(context)

    private var mIconRes = 0
    private var mRounding = 0
    private var mHeight = 0
    private var mWidth = 0
    private var mIsFullyRounded = false
    private var mIsPressedEnabled = true
    /**
     * Six colours in the same order as STATES: focused, pressed or touched, and idle, first
     * enabled and then disabled. All are 0 (Color.TRANSPARENT) until a style is read.
     */
    private var mColors: List<Int> = listOf(0, 0, 0, 0, 0, 0)
    private var mStrokeColors: List<Int> = listOf(0, 0, 0, 0, 0, 0)
    /**
     * Null until the first style read; applyIcon does nothing while it is null.
     */
    private var mIconColors: ArrayList<SoleaColors>? = null
    /**
     * Shadow settings from the variation; updateAlpha gives one of the two to the wrapper
     * depending on isEnabled.
     */
    private var mEnabledShadowParameters: ShadowDrawableWrapper.Parameters? = null
    private var mDisabledShadowParameters: ShadowDrawableWrapper.Parameters? = null

    private var mCardDrawable: StateListDrawable? = null
    private var mDrawableWrapper: ShadowDrawableWrapper? = null

    /**
     * Style resource id of the variation; every assignment, even of the same id, rereads it and
     * rebuilds the card. The initial value does not go through the setter.
     */
    var variation: Int = DEFAULT_VARIATION
        set(value) {
            field = value
            setVariationInner(value)
        }

    /**
     * Style resource id for the colours; every assignment rereads it and rebuilds the card.
     */
    var style: Int = DEFAULT_STYLE
        set(value) {
            field = value
            setStyleInner(value)
        }

    init {
        // Keeps the defaults as fallbacks, because the assignments below go through the setters
        // and replace the fields.
        val variation = variation
        val style = style

        isClickable = true
        isFocusable = true

        context.obtainStyledAttributes(attrs, R.styleable.UiKitAddMore, defStyle, 0).apply {
            // Variation first: its rebuild runs before any style colours exist, and the style's
            // rebuild right after fills them in.
            this@UiKitAddMore.variation = getResourceId(R.styleable.UiKitAddMore_addMoreVariation, variation)
            this@UiKitAddMore.style = getResourceId(R.styleable.UiKitAddMore_addMoreStyle, style)
            // Runs the override below, so alpha and shadow match the attribute from the start;
            // defaults to enabled.
            setEnabled(getBoolean(R.styleable.UiKitAddMore_addMoreEnabled, true))
            recycle()
        }

        addView(mIconView)
    }

    /**
     * Reloads the icon only when the id changes; setting the same id again only stores it.
     */
    private fun setMIconRes(id: Int) {
        val oldId = mIconRes

        mIconRes = id

        if (oldId != id) {
            applyIcon(id)
        }
    }

    @SuppressLint("CustomViewStyleable")
    private fun setStyleInner(@StyleRes style: Int) {
        context.obtainStyledAttributes(style, R.styleable.UiKitAddMoreStyle).apply {
            // The pressed slot takes the touched attribute instead when UiKitUtils.isTouchUi is
            // true, and any missing colour attribute becomes transparent.
            mColors = intArrayOf(
                    R.styleable.UiKitAddMoreStyle_addMoreBackgroundColorFocusedEnabled,
                    if (UiKitUtils.isTouchUi(context)) {
                        R.styleable.UiKitAddMoreStyle_addMoreBackgroundColorTouchedEnabled
                    } else {
                        R.styleable.UiKitAddMoreStyle_addMoreBackgroundColorPressedEnabled
                    },
                    R.styleable.UiKitAddMoreStyle_addMoreBackgroundColorIdleEnabled,
                    R.styleable.UiKitAddMoreStyle_addMoreBackgroundColorFocusedDisabled,
                    if (UiKitUtils.isTouchUi(context)) {
                        R.styleable.UiKitAddMoreStyle_addMoreBackgroundColorTouchedDisabled
                    } else {
                        R.styleable.UiKitAddMoreStyle_addMoreBackgroundColorPressedDisabled
                    },
                    R.styleable.UiKitAddMoreStyle_addMoreBackgroundColorIdleDisabled
            ).map {
                getColor(it, Color.TRANSPARENT)
            }

            mStrokeColors = intArrayOf(
                    R.styleable.UiKitAddMoreStyle_addMoreStrokeColorFocusedEnabled,
                    if (UiKitUtils.isTouchUi(context)) {
                        R.styleable.UiKitAddMoreStyle_addMoreStrokeColorTouchedEnabled
                    } else {
                        R.styleable.UiKitAddMoreStyle_addMoreStrokeColorPressedEnabled
                    },
                    R.styleable.UiKitAddMoreStyle_addMoreStrokeColorIdleEnabled,
                    R.styleable.UiKitAddMoreStyle_addMoreStrokeColorFocusedDisabled,
                    if (UiKitUtils.isTouchUi(context)) {
                        R.styleable.UiKitAddMoreStyle_addMoreStrokeColorTouchedDisabled
                    } else {
                        R.styleable.UiKitAddMoreStyle_addMoreStrokeColorPressedDisabled
                    },
                    R.styleable.UiKitAddMoreStyle_addMoreStrokeColorIdleDisabled
            ).map {
                getColor(it, Color.TRANSPARENT)
            }

            mIconColors = intArrayOf(
                    R.styleable.UiKitAddMoreStyle_addMoreIconBackgroundColorFocusedEnabled,
                    if (UiKitUtils.isTouchUi(context)) {
                        R.styleable.UiKitAddMoreStyle_addMoreIconBackgroundColorTouchedEnabled
                    } else {
                        R.styleable.UiKitAddMoreStyle_addMoreIconBackgroundColorPressedEnabled
                    },
                    R.styleable.UiKitAddMoreStyle_addMoreIconBackgroundColorIdleEnabled,
                    R.styleable.UiKitAddMoreStyle_addMoreIconBackgroundColorFocusedDisabled,
                    if (UiKitUtils.isTouchUi(context)) {
                        R.styleable.UiKitAddMoreStyle_addMoreIconBackgroundColorTouchedDisabled
                    } else {
                        R.styleable.UiKitAddMoreStyle_addMoreIconBackgroundColorPressedDisabled
                    },
                    R.styleable.UiKitAddMoreStyle_addMoreIconBackgroundColorIdleDisabled
            ).map {
                // A missing icon colour attribute falls back to the key "bypass" before each
                // string goes through soleaColorOf.
                getString(it) ?: "bypass"
            }.mapTo(ArrayList()) { soleaColorOf(it) }
            recycle()

            // Rebuilds with the new colours. The icon, if set, is reloaded there with the new icon
            // colours, since setMIconRes only reloads on an id change.
            updateComponents()
        }
    }

    @SuppressLint("CustomViewStyleable")
    private fun setVariationInner(@StyleRes variation: Int) {
        context.obtainStyledAttributes(variation, R.styleable.UiKitAddMoreVariation).apply {
            val aspectRatio = getFloat(R.styleable.UiKitAddMoreVariation_addMoreAspectRatio, 1f)
            mIsFullyRounded = getBoolean(R.styleable.UiKitAddMoreVariation_addMoreFullRounding, false)
            mRounding = getDimensionPixelSize(R.styleable.UiKitAddMoreVariation_addMoreRounding, 0)

            // During init mIconColors is still null, so only the id is stored here; the icon
            // itself is loaded by a later updateComponents.
            setMIconRes(getResourceId(R.styleable.UiKitAddMoreVariation_addMoreIconRes, 0))

            val iconSize = getDimensionPixelSize(R.styleable.UiKitAddMoreVariation_addMoreIconSize, 0)

            mEnabledShadowParameters = ShadowDrawableWrapper.Parameters(
                    getColor(R.styleable.UiKitAddMoreVariation_addMoreEnabledShadowColor, Color.TRANSPARENT),
                    getDimensionPixelSize(R.styleable.UiKitAddMoreVariation_addMoreEnabledShadowRadius, 0),
                    getDimensionPixelSize(R.styleable.UiKitAddMoreVariation_addMoreEnabledShadowXOffset, 0),
                    getDimensionPixelSize(R.styleable.UiKitAddMoreVariation_addMoreEnabledShadowYOffset, 0)
            )

            mDisabledShadowParameters = ShadowDrawableWrapper.Parameters(
                    getColor(R.styleable.UiKitAddMoreVariation_addMoreDisabledShadowColor, Color.TRANSPARENT),
                    getDimensionPixelSize(R.styleable.UiKitAddMoreVariation_addMoreDisabledShadowRadius, 0),
                    getDimensionPixelSize(R.styleable.UiKitAddMoreVariation_addMoreDisabledShadowXOffset, 0),
                    getDimensionPixelSize(R.styleable.UiKitAddMoreVariation_addMoreDisabledShadowYOffset, 0)
            )

            mHeight = getDimensionPixelSize(R.styleable.UiKitAddMoreVariation_addMoreHeight, 0)
            mWidth = getDimensionPixelSize(R.styleable.UiKitAddMoreVariation_addMoreWidth, 0)

            recycle()

            // Icon gravity comes from string resources rather than from the variation, so it is
            // the same for every variation.
            val rawGravity = DsGravity.parseGravity(
                    this@UiKitAddMore.resources.getString(R.string.uikit_add_more_icon_gravity_horizontal),
                    this@UiKitAddMore.resources.getString(R.string.uikit_add_more_icon_gravity_vertical)
            )

            // Square icon: the single addMoreIconSize value is used for both width and height, 0
            // if absent.
            mIconView.layoutParams = FrameLayout.LayoutParams(iconSize, iconSize, rawGravity)

            // A ratio of 0 or less keeps the previous height ratio; otherwise it is inverted, e.g.
            // an aspect ratio of 2 gives setAspectHeightRatio(0.5).
            if (aspectRatio > 0f) {
                setAspectHeightRatio(1f / aspectRatio)
            }

            updateComponents()
        }
    }

    /**
     * Does nothing until a style has set mIconColors, or when SoleaItem.iconsOf gives null;
     * otherwise the drawable is delivered to the callback.
     */
    fun applyIcon(id: Int) {
        mIconColors?.run {
            SoleaItem.iconsOf(id, this)?.run {
                loadStateListDrawable(context, 300, STATES, this) {
                    // the icon may have been replaced while this one was loading
                    if (id == mIconRes) {
                        mIconView.setImageDrawable(it)
                    }
                }
            }
        }
    }

    /**
     * A fixed pixel size wins only when the variation gives both height and width. For example, 0
     * by 96 falls back to the parent's measuring, while 96 by 64 forces EXACTLY specs of 96 wide
     * and 64 high whatever the layout asked for.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (mHeight == 0 || mWidth == 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        } else {
            super.onMeasure(
                    View.MeasureSpec.makeMeasureSpec(mWidth, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(mHeight, View.MeasureSpec.EXACTLY)
            )
        }
    }

    /**
     * Opacity and shadow depend on isEnabled, so they are refreshed after every change.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)

        updateAlpha()
    }

    /**
     * While pressing is turned off every call is ignored, including setPressed(false), so a
     * pressed state set earlier stays until pressing is turned on again.
     */
    override fun setPressed(pressed: Boolean) {
        if (mIsPressedEnabled) {
            super.setPressed(pressed)
        }
    }

    fun setPressedEnabled(pressed: Boolean) {
        mIsPressedEnabled = pressed
    }

    /**
     * Opacity is a float stored in a dimen resource, scaled to 0 to 255 and truncated, e.g. 0.5
     * gives 127. Before the first updateComponents both drawables are null and this does nothing.
     */
    fun updateAlpha() {
        val opacityId = if (isEnabled) {
            R.dimen.uikit_add_more_enabled_opacity
        } else {
            R.dimen.uikit_add_more_disabled_opacity
        }

        val value = (ResourceUtils.readFloatFromResource(resources, opacityId) * 255).toInt()

        mCardDrawable?.alpha = value
        mDrawableWrapper?.setShadow(if (isEnabled) {
            mEnabledShadowParameters
        } else {
            mDisabledShadowParameters
        })
    }

    fun updateComponents() {
        // For full rounding, Integer.MAX_VALUE is passed as the radius, far above any view size;
        // otherwise the variation's radius in pixels is used.
        val rounding = if (mIsFullyRounded) Integer.MAX_VALUE else mRounding

        // Each call builds a new drawable and wrapper. Alpha and shadow therefore have to be
        // applied again, which the updateAlpha call at the end does.
        // The card switches between its state colours without a fade.
        mCardDrawable = ViewStateHelper.generateStateList(
                enterFadeDuration = 0,
                exitFadeDuration = 0,
                drawableStates = STATES,
                fillColors = mColors,
                cornerRadius = rounding,
                strokeColors = mStrokeColors,
                strokeWidth = resources.getDimensionPixelSize(R.dimen.uikit_add_more_stroke_width)
        ).also { d ->
            background = d

            mDrawableWrapper = ShadowDrawableWrapper(d)
        }

        // Reloads the icon even if its id did not change, so new icon colours from a style take
        // effect.
        if (mIconRes != 0) {
            applyIcon(mIconRes)
        }

        updateAlpha()
    }

    companion object {
        @StyleRes
        val DEFAULT_VARIATION = R.style.UiKitAddMoreVariation_Smile

        @StyleRes
        private val DEFAULT_STYLE = R.style.UiKitAddMoreStyle_Primary

        /**
         * Enabled entries come first, then the entries without state_enabled, and last the empty
         * set, which matches any state. The fill, stroke and icon colour lists are written in this
         * order.
         */
        private val STATES: List<IntArray> = listOf(
            intArrayOf(android.R.attr.state_enabled, android.R.attr.state_focused),
            intArrayOf(android.R.attr.state_enabled, android.R.attr.state_pressed),
            intArrayOf(android.R.attr.state_enabled),
            intArrayOf(android.R.attr.state_focused),
            intArrayOf(android.R.attr.state_pressed),
            intArrayOf()
        )
    }
}

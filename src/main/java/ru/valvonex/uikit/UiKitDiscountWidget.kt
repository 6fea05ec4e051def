/*
 * Builds a clickable, focusable promo card from a vertical container holding a badge, title and
 * description, with an icon view layered above it. Public properties store a value and push it
 * into the child views. size and style name style resources whose attributes set padding,
 * rounding, icon geometry, text styles and per-state fills. Each size or style change rebuilds the
 * container background as a state list of four shadowed drawables ordered like STATES. The
 * container duplicates the widget's state, so hover, focus and press on the widget select its
 * background.
 */
package ru.valvonex.uikit

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RoundRectShape
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.annotation.StyleRes
import androidx.core.content.ContextCompat
import ru.valvonex.uikit.UiKitGradientDrawable2.GradientParams
import ru.valvonex.uikit.poster.UiKitTextBadge
import ru.valvonex.utils.ResourceUtils
import ru.valvonex.utils.StringUtils
import ru.valvonex.utils.ViewUtils

class UiKitDiscountWidget @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {

    val mIcon = ImageView(context)
    val mContainer = LinearLayout(context)
    val mBadge = UiKitTextBadge(context)
    val mTitle = UiKitTextView(context)
    val mDescription = UiKitTextView(context)
    /**
     * Corner radius in pixels from the current size style, shared by every background drawable; it
     * stays 0 until setSizeInner runs.
     */
    var mRounding : Int = 0

    /**
     * Drawable resource id, where -1 means no icon; each assignment updates mIcon at once.
     */
    var icon: Int = -1
        set(value) {
            field = value
            setIconInner(value)
        }

    /**
     * Per-state fill color and gradient from the current style. updateBackground reads them, so
     * changing one shows only after it runs again.
     */
    var mIdleFillColor : Int = 0
    var mIdleFillGradient : GradientParams? = null
    var mHoveredFillColor : Int = 0
    var mHoveredFillGradient : GradientParams? = null
    var mFocusedFillColor : Int = 0
    var mFocusedFillGradient : GradientParams? = null
    var mPressedFillColor : Int = 0
    var mPressedFillGradient : GradientParams? = null

    var badge: CharSequence? = null
        set(value) {
            field = value
            setBadgeInner(value)
        }

    var title: CharSequence? = null
        set(value) {
            field = value
            setTitleInner(value)
        }

    /**
     * Has no backing field: it reads and writes mDescription's text directly.
     */
    var description: CharSequence?
        get() = mDescription.text
        set(value) {
            setDescriptionInner(value)
        }

    /**
     * Each assignment re-reads the given style resource and rebuilds the background.
     */
    var size = DEFAULT_SIZE
        set(value) {
            field = value
            setSizeInner(value)
        }

    var style = DEFAULT_STYLE
        set(value) {
            field = value
            setStyleInner(value)
        }

    val iconView: ImageView = mIcon

    init {
        isClickable = true
        isFocusable = true
        isFocusableInTouchMode = false
        // Neither the widget nor the container clips children or padding, so content may draw
        // outside their bounds.
        clipChildren = false
        clipToPadding = false
        mContainer.orientation = LinearLayout.VERTICAL
        // Lets the container's state-list background follow the widget's hovered, focused and
        // pressed states, since only the widget itself is made clickable and focusable.
        mContainer.isDuplicateParentStateEnabled = true
        mContainer.clipChildren = false
        mContainer.clipToPadding = false
        addView(mContainer, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        // Added after the container, so the icon draws on top of it. setSizeInner later sets its
        // size and margins through these FrameLayout params, which must already exist when it
        // runs.
        addView(mIcon, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        mBadge.setBadgeStyle(R.style.UiKitBadgeHint)
        mContainer.addView(mBadge, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        (mBadge.layoutParams as LinearLayout.LayoutParams).setMargins(0, 0, 0, resources.getDimensionPixelSize(R.dimen.indent_24dp))
        // Colors are listed in STATES order, so hovered, focused, pressed and default match by
        // position. Touch UIs use a different color for the third entry.
        val colors = ResourceUtils.readColorArrayFromResources(context, intArrayOf(R.color.uikit_textcolor_promo_title_hovered, R.color.uikit_textcolor_promo_title_focused, if (UiKitUtils.isTouchUi(context)) R.color.uikit_textcolor_promo_title_selected_touch else R.color.uikit_textcolor_promo_title_selected, R.color.uikit_textcolor_promo_title_idle))
        mTitle.setTextColor(ColorStateList(STATES, colors))
        mContainer.addView(mTitle, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        mDescription.setTextColor(ContextCompat.getColor(context, R.color.uikit_textcolor_promo_description))
        mContainer.addView(mDescription, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        (mDescription.layoutParams as LinearLayout.LayoutParams).setMargins(0, resources.getDimensionPixelSize(R.dimen.indent_4dp), 0, 0)
        // Attributes resolve from XML first, then defStyleAttr, then defStyleRes.
        val a = context.obtainStyledAttributes(attrs, R.styleable.UiKitDiscountWidget, defStyleAttr, defStyleRes)
        // A missing attribute gives -1, which setIconInner treats as no icon.
        icon = a.getResourceId(R.styleable.UiKitDiscountWidget_discountIcon, -1)
        badge = a.getString(R.styleable.UiKitDiscountWidget_discountBadge)
        title = a.getString(R.styleable.UiKitDiscountWidget_discountTitle)
        // A missing string gives null, which clears the text; a null badge also hides the badge.
        description = a.getString(R.styleable.UiKitDiscountWidget_discountDescription)
        // Size is applied before style. The first rebuild from setSizeInner therefore sees zero
        // colors and whatever gradients the style fields hold before any style is read, and
        // setStyleInner's rebuild then replaces it.
        size = a.getResourceId(R.styleable.UiKitDiscountWidget_discountSize, DEFAULT_SIZE)
        style = a.getResourceId(R.styleable.UiKitDiscountWidget_discountStyle, DEFAULT_STYLE)
        a.recycle()
    }

    /**
     * -1 clears the value; any other id must name a string resource, or Resources.getString
     * throws.
     */
    fun setBadge(@StringRes id: Int) {
        badge = if (id != -1) resources.getString(id) else null
    }

    fun setDescription(@StringRes id: Int) {
        description = if (id != -1) resources.getString(id) else null
    }

    fun setTitle(@StringRes id: Int) {
        title = if (id != -1) resources.getString(id) else null
    }

    /**
     * The icon's params are cast to FrameLayout.LayoutParams, which holds because init adds mIcon
     * to this FrameLayout.
     */
    private fun setSizeInner(@StyleRes size: Int) {
        val a = context.obtainStyledAttributes(size, R.styleable.UiKitDiscountWidgetSize)
        mRounding = a.getDimensionPixelSize(R.styleable.UiKitDiscountWidgetSize_discountSizeRounding, 0)
        val paddingStart = a.getDimensionPixelSize(R.styleable.UiKitDiscountWidgetSize_discountSizePaddingStart, 0)
        val paddingEnd = a.getDimensionPixelSize(R.styleable.UiKitDiscountWidgetSize_discountSizePaddingEnd, 0)
        val paddingTop = a.getDimensionPixelSize(R.styleable.UiKitDiscountWidgetSize_discountSizePaddingTop, 0)
        val paddingBottom = a.getDimensionPixelSize(R.styleable.UiKitDiscountWidgetSize_discountSizePaddingBottom, 0)
        mContainer.setPadding(paddingStart, paddingTop, paddingEnd, paddingBottom)
        val iconLayoutParams = mIcon.layoutParams as LayoutParams
        iconLayoutParams.width = a.getDimensionPixelSize(R.styleable.UiKitDiscountWidgetSize_discountSizeIconWidth, 0)
        iconLayoutParams.height = a.getDimensionPixelSize(R.styleable.UiKitDiscountWidgetSize_discountSizeIconHeight, 0)
        val iconMargin = a.getDimensionPixelSize(R.styleable.UiKitDiscountWidgetSize_discountSizeIconMarginStart, 0)
        val iconMarginBottom = a.getDimensionPixelSize(R.styleable.UiKitDiscountWidgetSize_discountSizeIconMarginTop, 0)
        // The icon gets left and top margins only; its right and bottom margins are always 0.
        iconLayoutParams.setMargins(iconMargin, iconMarginBottom, 0, 0)
        val badgeSize = a.getResourceId(R.styleable.UiKitDiscountWidgetSize_discountSizeBadgeAppearance, 0)
        mBadge.setBadgeSize(badgeSize)
        mTitle.setStyle(a.getResourceId(R.styleable.UiKitDiscountWidgetSize_discountSizeTitleStyle, 0))
        mDescription.setStyle(a.getResourceId(R.styleable.UiKitDiscountWidgetSize_discountSizeDescriptionStyle, 0))
        // Rounding may have changed, so the background is rebuilt before the TypedArray is
        // recycled.
        updateBackground()
        a.recycle()
    }

    private fun setStyleInner(@StyleRes style: Int) {
        val a = context.obtainStyledAttributes(style, R.styleable.UiKitDiscountWidgetStyle)
        // Any color the style omits defaults to 0, which is fully transparent.
        mIdleFillColor = a.getColor(R.styleable.UiKitDiscountWidgetStyle_discountStyleIdleFillColor, 0)
        mIdleFillGradient = UiKitGradientDrawable2.getGradientParams(context, a, R.styleable.UiKitDiscountWidgetStyle_discountStyleIdleFillGradient)
        mHoveredFillColor = a.getColor(R.styleable.UiKitDiscountWidgetStyle_discountStyleHoveredFillColor, 0)
        mHoveredFillGradient = UiKitGradientDrawable2.getGradientParams(context, a, R.styleable.UiKitDiscountWidgetStyle_discountStyleHoveredFillGradient)
        mFocusedFillColor = a.getColor(R.styleable.UiKitDiscountWidgetStyle_discountStyleFocusedFillColor, 0)
        mFocusedFillGradient = UiKitGradientDrawable2.getGradientParams(context, a, R.styleable.UiKitDiscountWidgetStyle_discountStyleFocusedFillGradient)
        mPressedFillColor = a.getColor(R.styleable.UiKitDiscountWidgetStyle_discountStylePressedFillColor, 0)
        mPressedFillGradient = UiKitGradientDrawable2.getGradientParams(context, a, R.styleable.UiKitDiscountWidgetStyle_discountStylePressedFillGradient)
        updateBackground()
        a.recycle()
    }

    private fun setBadgeInner(text: CharSequence?) {
        // Null or blank text hides the badge, and mBadge keeps whatever text it showed before.
        if (StringUtils.nonBlank(text)) {
            mBadge.text = text
            ViewUtils.setViewVisible(mBadge, true)
        } else {
            ViewUtils.setViewVisible(mBadge, false)
        }
    }

    private fun setTitleInner(text: CharSequence?) {
        mTitle.text = text
    }

    private fun setDescriptionInner(text: CharSequence?) {
        mDescription.text = text
    }

    private fun setIconInner(@DrawableRes resId: Int) {
        // -1 is the no-icon value used by the icon property and by the XML default.
        if (resId == -1) {
            mIcon.setImageDrawable(null)
        } else {
            mIcon.setImageResource(resId)
        }
    }

    fun updateBackground() {
        // Solid fills are used unless every state has a gradient
        if (mIdleFillGradient == null || mHoveredFillGradient == null || mFocusedFillGradient == null || mPressedFillGradient == null) {
            // RoundRectShape takes eight radii, an x and a y for each corner. For example,
            // mRounding 12 gives a 12px radius on all four corners. With a null inset the inner
            // radii have no effect.
            val rounding = floatArrayOf(mRounding.toFloat(), mRounding.toFloat(), mRounding.toFloat(), mRounding.toFloat(), mRounding.toFloat(), mRounding.toFloat(), mRounding.toFloat(), mRounding.toFloat())
            val idleBg = ShadowDrawableWrapper(ShapeDrawable(RoundRectShape(rounding, null, rounding)).apply {
                paint.color = mIdleFillColor
            })
            // Shadow styles pair with states: static for idle, hovered for hovered, focused for
            // focused, and regular for pressed.
            idleBg.setShadow(ShadowDrawableWrapper.createShadowParams(R.style.UiKitDropShadowStatic, context))
            val hoveredBg = ShadowDrawableWrapper(ShapeDrawable(RoundRectShape(rounding, null, rounding)).apply {
                paint.color = mHoveredFillColor
            })
            hoveredBg.setShadow(ShadowDrawableWrapper.createShadowParams(R.style.UiKitDropShadowHovered, context))
            val focusedBg = ShadowDrawableWrapper(ShapeDrawable(RoundRectShape(rounding, null, rounding)).apply {
                paint.color = mFocusedFillColor
            })
            focusedBg.setShadow(ShadowDrawableWrapper.createShadowParams(R.style.UiKitDropShadowFocused, context))
            val pressedBg = ShadowDrawableWrapper(ShapeDrawable(RoundRectShape(rounding, null, rounding)).apply {
                paint.color = mPressedFillColor
            })
            pressedBg.setShadow(ShadowDrawableWrapper.createShadowParams(R.style.UiKitDropShadowRegular, context))
            // The drawable array must match STATES by position, so hovered, focused and pressed
            // come first and idle comes last for the empty default set. Enter and exit durations
            // come from integer resources.
            mContainer.background = ViewStateHelper.generateStateList(resources.getInteger(R.integer.uikit_promo_enter_duration), resources.getInteger(R.integer.uikit_promo_exit_duration), STATES, arrayOf<Drawable>(hoveredBg, focusedBg, pressedBg, idleBg))
        } else {
            // The !! asserts hold because this branch runs only when all four gradients are
            // non-null.
            val idleBg = ShadowDrawableWrapper(UiKitGradientDrawable2(mIdleFillGradient!!, mRounding.toFloat()))
            idleBg.setShadow(ShadowDrawableWrapper.createShadowParams(R.style.UiKitDropShadowStatic, context))
            val hoveredBg = ShadowDrawableWrapper(UiKitGradientDrawable2(mHoveredFillGradient!!, mRounding.toFloat()))
            hoveredBg.setShadow(ShadowDrawableWrapper.createShadowParams(R.style.UiKitDropShadowHovered, context))
            val focusedBg = ShadowDrawableWrapper(UiKitGradientDrawable2(mFocusedFillGradient!!, mRounding.toFloat()))
            focusedBg.setShadow(ShadowDrawableWrapper.createShadowParams(R.style.UiKitDropShadowFocused, context))
            val pressedBg = ShadowDrawableWrapper(UiKitGradientDrawable2(mPressedFillGradient!!, mRounding.toFloat()))
            pressedBg.setShadow(ShadowDrawableWrapper.createShadowParams(R.style.UiKitDropShadowRegular, context))
            mContainer.background = ViewStateHelper.generateStateList(resources.getInteger(R.integer.uikit_promo_enter_duration), resources.getInteger(R.integer.uikit_promo_exit_duration), STATES, arrayOf<Drawable>(hoveredBg, focusedBg, pressedBg, idleBg))
        }
    }

    companion object {
        /**
         * Entries match first to last, so a widget both hovered and focused takes the hovered
         * color. The empty set comes last and matches any state, making it the default.
         */
        val STATES = arrayOf(
            intArrayOf(android.R.attr.state_hovered),
            intArrayOf(android.R.attr.state_focused),
            intArrayOf(android.R.attr.state_pressed),
            intArrayOf()
        )
        /**
         * Used when XML gives no size or style attribute.
         */
        val DEFAULT_SIZE: Int = R.style.UiKitDiscountWidgetSizeSmall
        val DEFAULT_STYLE: Int = R.style.UiKitDiscountWidgetStyleDark
    }
}

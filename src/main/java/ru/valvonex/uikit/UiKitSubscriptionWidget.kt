/*
 * Builds a subscription card view whose background, gradient, text colors, CTA icon opacity, badge
 * style and background-image alpha all follow the view's drawable state. The constructor inflates
 * the layout, reads the corner radius, then applies a background style, a text style, texts and
 * availability from XML attributes. Each per-state table is a four-slot array in the order of
 * STATES, so focused and selected share values, slot 2 holds touched or pressed values depending
 * on touch UI, and slot 3 is idle. drawableStateChanged picks a slot and applies the matching
 * entries; setIsAvailable reapplies both styles plus per-element opacities.
 */
package ru.valvonex.uikit

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RectShape
import android.util.AttributeSet
import android.util.StateSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.Space

import androidx.annotation.StyleRes
import androidx.core.content.ContextCompat

import kotlin.jvm.JvmOverloads

import ru.valvonex.ext.getAlphaArray
import ru.valvonex.tools.view.RoundedFrameLayout
import ru.valvonex.utils.ResourceUtils
import ru.valvonex.utils.ViewUtils

class UiKitSubscriptionWidget @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr) {
    /**
     * Both durations are passed to ViewStateHelper.generateStateList for the background and
     * gradient state lists.
     */
    private val mIdleTransitionDuration: Int = context.resources.getInteger(R.integer.subscriptionWidgetIdleTransitionDuration)
    private val mTouchedTransitionDuration: Int = context.resources.getInteger(R.integer.subscriptionWidgetTouchedTransitionDuration)
    /**
     * Filled in init from integer resources in STATES order and indexed by the slot chosen in
     * drawableStateChanged.
     */
    private val mCtaIconOpacities: FloatArray
    /**
     * Badge style resources in STATES order, applied to both badge views on every state change.
     */
    private val mBadgeStyles: IntArray

    /**
     * Kept so that setIsAvailable can rebuild text colors after a status change without the caller
     * passing the style again.
     */
    @Volatile
    private var mTextStyle = R.style.subscriptionWidgetTextStyleKhed

    /**
     * Kept so that setIsAvailable can rebuild the background drawables with the current style.
     */
    @Volatile
    private var mBgStyle = R.style.subscriptionWidgetBgStylePan
    private var mWidgetContainer: RoundedFrameLayout? = null
    lateinit var backgroundImage: ImageView
        private set
    private var mBackground: ImageView? = null
    private var mTitle: UiKitTextView? = null
    var mBadge: UiKitSubscriptionBundleBadge? = null
    var mBundleBadge: UiKitSubscriptionBundleBadge? = null
    private var mDescription: UiKitTextView? = null
    private var mCtaContainer: RelativeLayout? = null
    private var mCtaCaption: UiKitTextView? = null
    private var mCtaIcon: ImageView? = null
    private var mBottomSpace: Space? = null
    /**
     * Corner radius in pixels; it must be set before any background or gradient is built, since
     * getBackground and getGradient read it.
     */
    private var mRounding = 0
    /**
     * Status opacities start at 0 and get real values only from the status style read in
     * setIsAvailable.
     */
    private var mBgOpacity = 0f
    private var mTitleOpacity = 0f
    private var mBadgeOpacity = 0f
    private var mDescriptionOpacity = 0f
    private var mCtaOpacity = 0f
    /**
     * Per-state image alphas produced by initBgStyle and read by drawableStateChanged, so
     * initBgStyle has to run before the first state change that uses it.
     */
    private var mBackgroundImageAlphas: IntArray? = null

    fun setTextStyle(@StyleRes style: Int) {
        mTextStyle = style
        initTextStyle(mTextStyle)
    }

    fun setBgStyle(@StyleRes style: Int) {
        mBgStyle = style
        initBgStyle(mBgStyle)
    }

    fun setTitle(title: CharSequence?) {
        ViewUtils.applyText(mTitle!!, title)
    }

    fun setDescription(description: CharSequence?) {
        ViewUtils.applyText(mDescription!!, description)
    }

    fun setCtaCaption(caption: CharSequence?) {
        ViewUtils.applyText(mCtaCaption!!, caption)
    }

    /**
     * Shows a single badge; the bundle badge is hidden so only one of the two badge views is ever
     * visible after this call.
     */
    fun setBadge(badgeView: UiKitSubscriptionBadge) {
        mBadge!!.cleanBadges()
        mBadge!!.addBadge(badgeView)
        ViewUtils.setViewVisible(mBundleBadge!!, false)
        ViewUtils.setViewVisible(mBadge!!, true)
    }

    /**
     * Shows two badges in the bundle view and hides the single-badge view, the reverse of
     * setBadge.
     */
    fun setBundleBadge(badgeView1: UiKitSubscriptionBadge, badgeView2: UiKitSubscriptionBadge) {
        mBundleBadge!!.cleanBadges()
        mBundleBadge!!.addBadge(badgeView1)
        mBundleBadge!!.addBadge(badgeView2)
        ViewUtils.setViewVisible(mBadge!!, false)
        ViewUtils.setViewVisible(mBundleBadge!!, true)
    }

    /**
     * Hides both badge views without clearing their contents, so a later visibility change would
     * show the old badges.
     */
    fun cleanBadges() {
        ViewUtils.setViewVisible(mBundleBadge!!, false)
        ViewUtils.setViewVisible(mBadge!!, false)
    }

    /**
     * true selects subscriptionWidgetBgStylePan, false selects subscriptionWidgetBgStyleAsin.
     */
    fun setIsDefaultSubscription(isDefaultSubscription: Boolean) {
        setBgStyle(if (isDefaultSubscription) R.style.subscriptionWidgetBgStylePan else R.style.subscriptionWidgetBgStyleAsin)
    }

    /**
     * Toggles the CTA row against a bottom spacer, then reads per-element opacities from the
     * available or unavailable status style.
     */
    fun setIsAvailable(isAvailable: Boolean) {
        if (isAvailable) {
            ViewUtils.setViewVisible(mCtaContainer!!, true)
            ViewUtils.setViewVisible(mBottomSpace!!, false)
        } else {
            // On touch UI the CTA collapses (GONE); otherwise it stays INVISIBLE and keeps its
            // layout space while the bottom spacer is also shown.
            ViewUtils.setViewVisible(mCtaContainer!!, false, if (UiKitUtils.isTouchUi(context)) View.GONE else View.INVISIBLE)
            ViewUtils.setViewVisible(mBottomSpace!!, true)
        }
        val ta =
            if (isAvailable) context.obtainStyledAttributes(R.style.subscriptionWidgetStatusAvailable, R.styleable.UiKitSubscriptionWidgetStatus)
            else context.obtainStyledAttributes(R.style.subscriptionWidgetStatusUnavailable, R.styleable.UiKitSubscriptionWidgetStatus)
        mBgOpacity = ta.getFloat(R.styleable.UiKitSubscriptionWidgetStatus_bgOpacity, 0f)
        mTitleOpacity = ta.getFloat(R.styleable.UiKitSubscriptionWidgetStatus_titleOpacity, 0f)
        mBadgeOpacity = ta.getFloat(R.styleable.UiKitSubscriptionWidgetStatus_badgeOpacity, 0f)
        mDescriptionOpacity = ta.getFloat(R.styleable.UiKitSubscriptionWidgetStatus_descriptionOpacity, 0f)
        mCtaOpacity = ta.getFloat(R.styleable.UiKitSubscriptionWidgetStatus_ctaOpacity, 0f)
        ta.recycle()
        // Both styles are rebuilt here, after the opacities are loaded, so colors and backgrounds
        // stay in step with the current style fields.
        initTextStyle(mTextStyle)
        initBgStyle(mBgStyle)
        mBackground!!.alpha = mBgOpacity
        backgroundImage.alpha = mBgOpacity
        mTitle!!.alpha = mTitleOpacity
        mBadge!!.alpha = mBadgeOpacity
        mBundleBadge!!.alpha = mBadgeOpacity
        mDescription!!.alpha = mDescriptionOpacity
        mCtaCaption!!.alpha = mCtaOpacity
        mCtaIcon!!.alpha = mCtaOpacity
    }

    /**
     * true switches text colors to subscriptionWidgetTextStyleBolok, false back to
     * subscriptionWidgetTextStyleKhed.
     */
    fun setHasProblem(hasProblem: Boolean) {
        setTextStyle(if (hasProblem) R.style.subscriptionWidgetTextStyleBolok else R.style.subscriptionWidgetTextStyleKhed)
    }

    /**
     * Reads one background style and builds the state-driven container background and gradient
     * overlay, plus the image-alpha table.
     */
    fun initBgStyle(@StyleRes bgStyle: Int) {
        val ta = context.obtainStyledAttributes(bgStyle, R.styleable.UiKitSubscriptionWidgetBgStyle)
        // The attribute list mirrors STATES: focused twice, then touched or pressed, then idle.
        mBackgroundImageAlphas = ta.getAlphaArray(
            1f,
            intArrayOf(
                R.styleable.UiKitSubscriptionWidgetBgStyle_focusedBgImageOpacity, R.styleable.UiKitSubscriptionWidgetBgStyle_focusedBgImageOpacity,
                if (UiKitUtils.isTouchUi(context)) R.styleable.UiKitSubscriptionWidgetBgStyle_touchedBgImageOpacity else R.styleable.UiKitSubscriptionWidgetBgStyle_pressedBgImageOpacity,
                R.styleable.UiKitSubscriptionWidgetBgStyle_idleBgImageOpacity
            )
        )
        // A missing fill color falls back to 0, a fully transparent color.
        val idleBg = getBackground(context, ta.resources, ta.getColor(R.styleable.UiKitSubscriptionWidgetBgStyle_idleBgFillColor, 0))
        val focusedBg = getBackground(context, ta.resources, ta.getColor(R.styleable.UiKitSubscriptionWidgetBgStyle_focusedBgFillColor, 0))
        val touchedBg = getBackground(context, ta.resources, ta.getColor(R.styleable.UiKitSubscriptionWidgetBgStyle_touchedBgFillColor, 0))
        val pressedBg = getBackground(context, ta.resources, ta.getColor(R.styleable.UiKitSubscriptionWidgetBgStyle_pressedBgFillColor, 0))
        // Each gradient attribute defaults to resource id 0; when getGradient yields null a
        // transparent rectangle takes its place, so every slot of the state list holds a drawable.
        @Suppress("IfThenToElvis")
        val idleGradient = getGradient(context, ta.getResourceId(R.styleable.UiKitSubscriptionWidgetBgStyle_idleBgFillGradient, 0))
            ?: createTransparentDrawable()
        @Suppress("IfThenToElvis")
        val touchedGradient = getGradient(context, ta.getResourceId(R.styleable.UiKitSubscriptionWidgetBgStyle_touchedBgFillGradient, 0))
            ?: createTransparentDrawable()
        @Suppress("IfThenToElvis")
        val focusedGradient = getGradient(context, ta.getResourceId(R.styleable.UiKitSubscriptionWidgetBgStyle_focusedBgFillGradient, 0))
            ?: createTransparentDrawable()
        @Suppress("IfThenToElvis")
        val pressedGradient = getGradient(context, ta.getResourceId(R.styleable.UiKitSubscriptionWidgetBgStyle_pressedBgFillGradient, 0))
            ?: createTransparentDrawable()
        ta.recycle()
        // The state list is built from one array per slot; with STATES ordering, a view that is
        // both focused and pressed shows the focused drawable.
        mWidgetContainer!!.background = ViewStateHelper.generateStateList(
            mTouchedTransitionDuration, mIdleTransitionDuration, STATES,
            arrayOf(
                focusedBg, focusedBg,
                if (UiKitUtils.isTouchUi(context)) touchedBg else pressedBg, idleBg
            )
        )
        mBackground!!.background = ViewStateHelper.generateStateList(
            mTouchedTransitionDuration, mIdleTransitionDuration, STATES,
            arrayOf(
                focusedGradient, focusedGradient,
                if (UiKitUtils.isTouchUi(context)) touchedGradient else pressedGradient, idleGradient
            )
        )
    }

    /**
     * Returns null when UiKitGradientDrawable2.createGradientParams returns null for the given
     * style, otherwise a gradient rounded to mRounding.
     */
    fun getGradient(context: Context, @StyleRes gradientStyle: Int): UiKitGradientDrawable2? {
        val gradientParams = UiKitGradientDrawable2.createGradientParams(gradientStyle, context)
        return if (gradientParams != null) UiKitGradientDrawable2(gradientParams, mRounding) else null
    }

    /**
     * Stacks a transparent ShapeDrawable under a fill rounded to mRounding, then wraps the stack
     * with the shadow from subscriptionWidgetShadow.
     */
    fun getBackground(context: Context, res: Resources, color: Int): ShadowDrawableWrapper {
        val ds = ShapeDrawable()
        ds.paint.color = res.getColor(android.R.color.transparent)
        val rw = RoundedDrawableWrapper(ColorDrawable(color))
        rw.mRoundedRectangleDrawer.setRadius(mRounding)
        val background = LayerDrawable(arrayOf<Drawable>(ds, rw))
        val bg = ShadowDrawableWrapper(background)
        bg.setShadow(ShadowDrawableWrapper.createShadowParams(R.style.subscriptionWidgetShadow, context))
        return bg
    }

    /**
     * Title and CTA caption get one fixed color each; only the description color changes with
     * state.
     */
    fun initTextStyle(@StyleRes style: Int) {
        val ta = context.obtainStyledAttributes(style, R.styleable.UiKitSubscriptionWidgetTextStyle)
        val idleTextColor: Int = ta.getColor(R.styleable.UiKitSubscriptionWidgetTextStyle_idleDescriptionItemTextColor, 0)
        val touchedTextColor: Int = ta.getColor(R.styleable.UiKitSubscriptionWidgetTextStyle_touchedDescriptionItemTextColor, 0)
        val focusedTextColor: Int = ta.getColor(R.styleable.UiKitSubscriptionWidgetTextStyle_focusedDescriptionItemTextColor, 0)
        val pressedTextColor: Int = ta.getColor(R.styleable.UiKitSubscriptionWidgetTextStyle_pressedDescriptionItemTextColor, 0)
        val titleTextColor: Int = ta.getColor(R.styleable.UiKitSubscriptionWidgetTextStyle_titleTextColor, 0)
        val ctaCaptionTextColor: Int = ta.getColor(R.styleable.UiKitSubscriptionWidgetTextStyle_ctaCaptionTextColor, 0)
        ta.recycle()
        mTitle!!.setTextColor(titleTextColor)
        // ColorStateList takes the first matching state, so the order of STATES decides
        // precedence, and the empty last entry acts as the idle fallback.
        mDescription!!.setTextColor(
            ColorStateList(
                STATES,
                intArrayOf(
                    focusedTextColor, focusedTextColor,
                    if (UiKitUtils.isTouchUi(context)) touchedTextColor else pressedTextColor, idleTextColor
                )
            )
        )
        mCtaCaption!!.setTextColor(ctaCaptionTextColor)
    }

    /**
     * Uses a RectShape so the drawable has a shape to draw with its transparent paint.
     */
    fun createTransparentDrawable(): ShapeDrawable {
        val s: ShapeDrawable = ShapeDrawable(RectShape())
        s.paint.color = ContextCompat.getColor(context, android.R.color.transparent)
        return s
    }

    /**
     * Maps the current drawable state to one STATES slot and applies that slot's icon opacity,
     * badge style and background-image alpha.
     */
    public override fun drawableStateChanged() {
        super.drawableStateChanged()
        var stateRes = -1
        // The first match wins; the empty set in the last slot matches any state. For example,
        // state {pressed, enabled} fails focused and selected and matches pressed, giving slot 2.
        for (i in STATES.indices) {
            if (StateSet.stateSetMatches(STATES[i], drawableState)) {
                stateRes = i
                break
            }
        }
        // Each table is bounds-checked on its own, so a shorter table simply leaves its element
        // unchanged.
        if (stateRes >= 0 && stateRes < mCtaIconOpacities.size) {
            mCtaIcon!!.alpha = mCtaIconOpacities[stateRes]
        }
        if (stateRes >= 0 && stateRes < mBadgeStyles.size) {
            val style = mBadgeStyles[stateRes]
            mBadge!!.setStyle(style)
            mBundleBadge!!.setStyle(style)
        }
        // ImageView.imageAlpha takes an integer alpha, hence the int table rather than the float
        // opacities.
        if (stateRes >= 0 && stateRes < mBackgroundImageAlphas!!.size) {
            backgroundImage.imageAlpha = mBackgroundImageAlphas!![stateRes]
        }
    }

    companion object {
        /**
         * Order sets precedence: focused, selected, pressed, then the empty set that matches
         * anything.
         */
        private val STATES = arrayOf(
            intArrayOf(android.R.attr.state_focused),
            intArrayOf(android.R.attr.state_selected),
            intArrayOf(android.R.attr.state_pressed),
            intArrayOf()
        )
    }

    init {
        // Slot 2 takes the touched value on touch UI and the pressed value otherwise, the same
        // rule used by every other per-state table.
        mCtaIconOpacities = intArrayOf(
            R.integer.subscriptionWidgetFocusedCtaIconOpacity,
            R.integer.subscriptionWidgetFocusedCtaIconOpacity,
            if (UiKitUtils.isTouchUi(context)) R.integer.subscriptionWidgetTouchedCtaIconOpacity else R.integer.subscriptionWidgetPressedCtaIconOpacity,
            R.integer.subscriptionWidgetIdleCtaIconOpacity
        ).map { ResourceUtils.readFloatFromResource(context.resources, it) }.toFloatArray()
        mBadgeStyles = intArrayOf(
            R.style.subscriptionWidgetFocusedBadgeStyle,
            R.style.subscriptionWidgetFocusedBadgeStyle,
            if (UiKitUtils.isTouchUi(context)) R.style.subscriptionWidgetTouchedBadgeStyle else R.style.subscriptionWidgetPressedBadgeStyle,
            R.style.subscriptionWidgetIdleBadgeStyle
        )
        // Views are looked up only after inflation, and all later setters dereference them with
        // !!, so nothing below may move above this line.
        inflate(context, R.layout.ui_kit_subscription_widget, this)
        mWidgetContainer = findViewById(R.id.widget_container)
        backgroundImage = findViewById(R.id.background_image)
        mBackground = findViewById(R.id.background)
        mTitle = findViewById(R.id.title)
        mBadge = findViewById(R.id.badge)
        mBundleBadge = findViewById(R.id.bundle_badge)
        mDescription = findViewById(R.id.description)
        mCtaContainer = findViewById(R.id.cta_container)
        mCtaCaption = findViewById(R.id.cta_caption)
        mCtaIcon = findViewById(R.id.cta_icon)
        mBottomSpace = findViewById(R.id.bottom_space)
        // Read before setBgStyle below, since the background drawables use this radius.
        mRounding = context.resources.getDimensionPixelSize(R.dimen.subscriptionWidgetRounding)
        mWidgetContainer!!.setRadius(mRounding)
        // Missing style attributes fall back to the current style fields; missing strings come
        // back as null and go through ViewUtils.applyText.
        val ta = context.obtainStyledAttributes(attrs, R.styleable.UiKitSubscriptionWidget)
        setBgStyle(ta.getResourceId(R.styleable.UiKitSubscriptionWidget_bgStyle, mBgStyle))
        setTextStyle(ta.getResourceId(R.styleable.UiKitSubscriptionWidget_textStyle, mTextStyle))
        setTitle(ta.getString(R.styleable.UiKitSubscriptionWidget_title))
        setDescription(ta.getString(R.styleable.UiKitSubscriptionWidget_description))
        setCtaCaption(ta.getString(R.styleable.UiKitSubscriptionWidget_ctaCaption))
        val isAvailable: Boolean = ta.getBoolean(R.styleable.UiKitSubscriptionWidget_isAvailable, true)
        ta.recycle()
        // Called after both styles are applied; it reapplies them and sets the status opacities,
        // with availability defaulting to true.
        setIsAvailable(isAvailable)
        // Outside touch UI the widget itself does not take focus.
        if (!UiKitUtils.isTouchUi(context)) {
            isFocusable = false
        }
    }
}

/*
 * Renders a clickable tile with a caption, a state-dependent outline ring around an inner content
 * container, and a fill background inside it. The variant setter expands the variant into
 * four-entry arrays of caption colors, fill colors and durations, all in STATES order, and
 * rebuilds both backgrounds. When the drawable state changes, drawableStateChanged finds the
 * matching STATES index and animates the caption color toward that entry. The init block inflates
 * the layout, looks up the views, and assigns type, variant and caption from XML attributes
 * through their setters. It then uses negative margins and padding so the outline ring extends
 * past the content area.
 */
package ru.valvonex.uikit.poster

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.util.StateSet
import android.view.Gravity
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.unit.dp
import ru.valvonex.dskt.DsGravity
import ru.valvonex.dskt.generated.organism.DsMoreTile
import ru.valvonex.tools.view.RoundedFrameLayout
import ru.valvonex.tools.view.RoundedLinearLayout
import ru.valvonex.uikit.R
import ru.valvonex.uikit.UiKitAspectRatioLayout
import ru.valvonex.uikit.UiKitTextView
import ru.valvonex.uikit.UiKitUtils
import ru.valvonex.uikit.getScreenWidth
import ru.valvonex.uikit.ViewStateHelper
import ru.valvonex.utils.ViewUtils

class UiKitMoreTileNew @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : RoundedLinearLayout(context, attrs, defStyleAttr) {

    private val mContainer: RoundedFrameLayout
    private val mAspectRatio: UiKitAspectRatioLayout
    private val mContentContainer: LinearLayout
    private val mCaption: UiKitTextView

    /**
     * Each array holds four entries in STATES order; mCaptionColors stays null until the variant
     * setter runs for the first time.
     */
    private var mCaptionColors: IntArray? = null
    private var mTransitionDurations = IntArray(4)
    private var mFillColors = IntArray(4)
    private var mAnimatorSet: AnimatorSet? = null

    /**
     * The initializer sets the backing field directly, so the aspect ratio is only applied when
     * init assigns type through this setter. The height ratio is the inverse, so an aspectRatio of
     * 2 gives 0.5.
     */
    var type: DsMoreTile.Type.BaseType = DsMoreTile.Type.Poster
        set(value) {
            field = value
            mAspectRatio.setAspectHeightRatio(1f / value.aspectRatio)
        }

    /**
     * The initial value is picked by screen width, but only the field is set, so the arrays keep
     * their defaults until init calls this setter.
     */
    var variant: DsMoreTile.Variant.BaseVariant = DsMoreTile.Variant.Natrus.byWidth(getScreenWidth(resources))
        set(value) {
            field = value
            // Entries 0 and 1 hold the focused color, entry 2 holds the touched color on touch UI
            // and the pressed color otherwise, and entry 3 holds the idle color; the fill colors
            // and durations below follow the same layout.
            mCaptionColors = intArrayOf(
                value.focusedCaptionTextColor.toArgb(),
                value.focusedCaptionTextColor.toArgb(),
                if (UiKitUtils.isTouchUi(context)) {
                    value.touchedCaptionTextColor.toArgb()
                } else {
                    value.pressedCaptionTextColor.toArgb()
                },
                value.idleCaptionTextColor.toArgb(),
            )
            // Outline colors are evaluated here but not kept
            value.focusedOutlineColor.toArgb()
            value.focusedOutlineColor.toArgb()
            if (UiKitUtils.isTouchUi(context)) {
                value.touchedOutlineColor.toArgb()
            } else {
                value.pressedOutlineColor.toArgb()
            }
            value.idleOutlineColor.toArgb()
            mFillColors = intArrayOf(
                value.focusedFillColor.toArgb(),
                value.focusedFillColor.toArgb(),
                if (UiKitUtils.isTouchUi(context)) {
                    value.touchedFillColor.toArgb()
                } else {
                    value.pressedFillColor.toArgb()
                },
                value.idleFillColor.toArgb(),
            )
            mTransitionDurations = intArrayOf(
                value.focusedTransitionDuration,
                value.focusedTransitionDuration,
                if (UiKitUtils.isTouchUi(context)) {
                    value.touchedTransitionDuration
                } else {
                    value.pressedTransitionDuration
                },
                value.idleTransitionDuration,
            )

            // Both backgrounds read the variant, so they are rebuilt on every change.
            updateImageContainerBackground()
            updateContainerBackground()
        }

    var caption: CharSequence? = null
        set(value) {
            field = value
            mCaption.text = value
        }

    private fun getIdleState(): GradientDrawable {
        return getBackgroundFocusState(variant.idleOutlineColor)
    }

    private fun getPressedState(): GradientDrawable {
        return getBackgroundFocusState(variant.pressedOutlineColor)
    }

    private fun getFocusedState(): GradientDrawable {
        return getBackgroundFocusState(variant.focusedOutlineColor)
    }

    override fun drawableStateChanged() {
        super.drawableStateChanged()
        // Picks the first STATES entry that matches the current drawable state; its index selects
        // the caption color and the duration.
        val indexOfCurrentState = STATES.indexOfFirst { StateSet.stateSetMatches(it, drawableState) }

        val animators = mutableListOf<Animator?>()

        // A running animation is cancelled so that two animators never write the caption color at
        // the same time. The new one starts from the color currently shown, so the change
        // continues without a jump.
        if (mAnimatorSet?.isRunning == true) {
            mAnimatorSet?.cancel()
        }
        mAnimatorSet = AnimatorSet()

        // Before a variant has been set there are no caption colors, so the set starts with no
        // animators.
        mCaptionColors?.let {
            val targetColor = it[indexOfCurrentState]
            animators.add(ValueAnimator.ofArgb(mCaption.currentTextColor, targetColor).apply {
                duration = mTransitionDurations[indexOfCurrentState].toLong()
                addUpdateListener { last ->
                    mCaption.setTextColor(last.animatedValue as Int)
                }
                interpolator = LinearInterpolator()
            })
        }
        mAnimatorSet?.playTogether(animators)
        mAnimatorSet?.start()
    }

    /**
     * Builds outline ring drawables for the outer container in STATES order: focused twice, then
     * pressed, then idle. Unlike the caption and fill arrays, the pressed slot always uses the
     * pressed outline color, even on touch UI.
     */
    fun updateContainerBackground() {
        mContainer.clipChildren = false
        // The focused and idle durations are passed as the two transition durations of the state
        // list.
        val transitionDurationDefault = variant.focusedTransitionDuration
        val transitionDurationDisabled = variant.idleTransitionDuration
        val colors = arrayOf<Drawable>(
            getFocusedState(),
            getFocusedState(),
            getPressedState(),
            getIdleState(),
        )
        mContainer.background = ViewStateHelper.generateStateList(
            transitionDurationDefault,
            transitionDurationDisabled,
            STATES,
            colors,
        )
    }

    /**
     * Builds the fill background of the inner content container from mFillColors, with a corner
     * radius taken from variant.rounding converted to pixels.
     */
    fun updateImageContainerBackground() {
        mContentContainer.clipChildren = false
        val transitionDurationDefault = variant.focusedTransitionDuration
        val transitionDurationDisabled = variant.idleTransitionDuration
        val colors = mFillColors
        val cornerRadius = ViewUtils.pxFromDp(resources, variant.rounding.value)
        mContentContainer.background = ViewStateHelper.generateStateList(
            transitionDurationDefault,
            transitionDurationDisabled,
            STATES,
            colors,
            cornerRadius,
        )
    }

    /**
     * Sum of outline offset and outline thickness, each converted from dp on its own; if they
     * convert to 4px and 4px, the result is 8px.
     */
    private val imageContainerPadding: Int
        get() = ViewUtils.pxFromDp(resources, variant.outlineOffset.value) +
                ViewUtils.pxFromDp(resources, variant.outlineThickness.value)

    /**
     * A transparent rectangle with only a stroke, so it draws just an outline ring; its radius
     * comes from outlineRounding and its stroke width from outlineThickness.
     */
    fun getBackgroundFocusState(color: Color): GradientDrawable {
        val gradientDrawable = GradientDrawable()
        gradientDrawable.shape = GradientDrawable.RECTANGLE
        gradientDrawable.cornerRadius = ViewUtils.pxFromDp(resources, variant.outlineRounding.value).toFloat()
        gradientDrawable.setColor(android.graphics.Color.TRANSPARENT)
        gradientDrawable.setStroke(
            ViewUtils.pxFromDp(resources, variant.outlineThickness.value),
            color.toArgb())
        return gradientDrawable
    }

    companion object {

        val STATES = ViewStateHelper.DEFAULT_STATES
    }

    /**
     * Runs after the property initializers, so the views are looked up before the type and variant
     * setters below use them.
     */
    init {
        inflate(context, R.layout.kit_more_tile_new, this)

        mContainer = findViewById(R.id.selector_container)
        mAspectRatio = findViewById(R.id.more_tile_aspect_ratio)
        mContentContainer = findViewById(R.id.image_container)
        mCaption = findViewById(R.id.caption)
        val screenWidth = getScreenWidth(resources)
        val imageView = findViewById<ImageView>(R.id.more_tile_image)
        val poster = DsMoreTile.Type.Poster
        // This local variant, chosen by screen width, shadows the property; the caption typography
        // and content gravity set below read from it, not from the variant assigned from
        // attributes.
        val variant = if (screenWidth >= 600.dp) DsMoreTile.wide else DsMoreTile.narrow

        val a = context.obtainStyledAttributes(attrs, R.styleable.UiKitMoreTile, defStyleAttr, 0)
        // Missing or unknown attribute strings fall back to Poster and the width-based Natrus
        // variant; these assignments go through the setters, which build the arrays and
        // backgrounds.
        type = DsMoreTile.Type.all.getOrDefault(a.getString(R.styleable.UiKitMoreTile_umt_type), poster)
        this.variant = DsMoreTile.Variant.all.getOrDefault(a.getString(R.styleable.UiKitMoreTile_umt_variant), DsMoreTile.Variant.Natrus.byWidth(getScreenWidth(a.resources)))
        caption = a.getString(R.styleable.UiKitMoreTile_umt_caption)
        a.recycle()

        isClickable = true
        clipToPadding = false
        mContainer.clipChildren = false
        (mContainer.layoutParams as LayoutParams).apply {
            val paddingContainer = -imageContainerPadding
            setMargins(paddingContainer, paddingContainer, paddingContainer, paddingContainer)
        }
        val paddingImage = imageContainerPadding
        mContainer.setPadding(paddingImage, paddingImage, paddingImage, paddingImage)
        mCaption.setTypo(variant.captionTypo)
        mContentContainer.gravity = DsGravity.parseGravity(variant.captionGravityX, variant.captionGravityY)
        // The image view is hidden, so the tile shows only its centered caption.
        ViewUtils.setViewVisible(imageView, false)
        mCaption.gravity = Gravity.CENTER

        // Both backgrounds are rebuilt here after padding and margins are set, even though the
        // variant setter already built them once.
        updateImageContainerBackground()
        updateContainerBackground()
    }
}

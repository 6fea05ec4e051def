/*
 * Builds a selectable overlay tile: a FrameLayout that holds an icon inside its own sized block
 * plus an optional caption, and tracks a checked flag through the Checkable interface. Style
 * values come from a generated style reader. applyStyle turns them into state lists for the icon
 * drawable, the icon tint, the background and the caption text, all indexed in step with STATES.
 * setChecked flips the flag, runs a scale-in or fade-out animation on the icon, and refreshes
 * drawable state so that onCreateDrawableState adds state_checked and the lists switch group.
 * setEnabled takes over the icon's size and the children's checked flags while the overlay is
 * disabled.
 */
package ru.valvonex.uikit.poster

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.Checkable
import android.widget.FrameLayout
import kotlin.jvm.JvmOverloads
import ru.valvonex.uikit.CheckableImageView
import ru.valvonex.uikit.UiKitTextView
import ru.valvonex.uikit.UiKitUtils
import ru.valvonex.uikit.ViewStateHelper
import ru.valvonex.uikit.generated.stylereaders.UiKitSelectOverlayStyleReader
import ru.valvonex.utils.ViewUtils

/**
 * defStyleRes goes only to the style reader, since FrameLayout here receives just the first three
 * arguments.
 */
class UiKitSelectOverlay @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
        defStyleRes: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr), Checkable {

    /**
     * Extra layer so the icon can take its own gravity and margins inside a block that is itself
     * positioned within the overlay.
     */
    private val mIconBlockViewGroup: FrameLayout = FrameLayout(context)
    private val mIconView: CheckableImageView = CheckableImageView(context)

    /**
     * Both animators are built once during construction and reused on every check change; they
     * target mIconView, so they must stay declared after it.
     */
    private val mCheckAnimator: Animator = getCheckAnimator()
    private val mUncheckAnimator: Animator = getUncheckAnimator()

    /**
     * Property initializers run in declaration order, so mAttrs must come before mCaptionView,
     * which reads captionTypo from it.
     */
    private val mAttrs = UiKitSelectOverlayStyleReader(context).apply { initialize(attrs, defStyleAttr, defStyleRes) }
    private val mCaptionView: UiKitTextView = UiKitTextView(context, mAttrs.captionTypo)

    /**
     * mIsChecked is the source of truth; the icon's and caption's own checked flags are made to
     * follow it by setChecked, setEnabled and the animator listeners.
     */
    private var mIsChecked = false
    /**
     * Corner radius for the background; it is taken from the style in init and later changed only
     * by setRounding.
     */
    private var mRounding: Int = 0

    init {
        // The icon starts collapsed, matching the unchecked starting value of mIsChecked.
        mIconView.scaleX = 0f
        mIconView.scaleY = 0f
        mIconBlockViewGroup.addView(mIconView)
        addView(mIconBlockViewGroup)
        UiKitUtils.setTextMaxLines(mCaptionView, mAttrs.captionLineCount)
        // The caption copies the overlay's drawable state, so its pressed and focused colours
        // follow touches on the whole overlay.
        mCaptionView.isDuplicateParentStateEnabled = true
        // The caption spans the full width at the styled height; its vertical gravity and margins
        // are set later in applyStyle.
        addView(mCaptionView, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, mAttrs.captionHeight))

        mRounding = mAttrs.rounding

        // Must run after both addView calls, because applyStyle casts the children's layoutParams,
        // which only exist once the children are added.
        applyStyle()
    }

    /**
     * Zero is treated as no resource: it clears the caption rather than passing 0 on to setText as
     * a resource id.
     */
    fun setCaptionText(stringResId: Int) {
        if (stringResId != 0) {
            mCaptionView.setText(stringResId)
        } else {
            setCaptionText(null as String?)
        }
    }

    fun setCaptionText(text: String?) {
        mCaptionView.text = text
    }

    /**
     * Scales the icon from 0 to 1 on both axes over 200 ms after a 100 ms delay. The start
     * listener restores full alpha, so an earlier fade-out cannot leave the icon invisible while
     * it grows, and it marks the icon checked so the checked artwork is the one that grows.
     */
    private fun getCheckAnimator(): Animator {
        val scaleXHolder = PropertyValuesHolder.ofFloat(SCALE_X, 0f, 1f)
        val scaleYHolder = PropertyValuesHolder.ofFloat(SCALE_Y, 0f, 1f)
        val animator = ObjectAnimator.ofPropertyValuesHolder(mIconView, scaleXHolder, scaleYHolder)
        animator.startDelay = 100
        animator.interpolator = AccelerateDecelerateInterpolator()
        animator.duration = 200L
        animator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animator: Animator) {
                mIconView.alpha = 1f
                mIconView.scaleX = 0f
                mIconView.scaleY = 0f
                mIconView.isChecked = true
            }
        })
        return animator
    }

    /**
     * Fades the icon from opaque to transparent over 200 ms. Only at the end does it collapse the
     * scale and uncheck the icon, so the checked artwork stays in view while it fades. Cancelling
     * a running fade also reaches this end listener.
     */
    private fun getUncheckAnimator(): Animator {
        val animator = ObjectAnimator.ofFloat(mIconView, ALPHA, 1f, 0f)
        animator.duration = 200L
        animator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animator: Animator) {
                mIconView.scaleX = 0f
                mIconView.scaleY = 0f
                mIconView.isChecked = false
            }
        })
        return animator
    }

    /**
     * Can run repeatedly: each call builds new drawables and colour lists and edits the children's
     * existing layout params in place.
     */
    private fun applyStyle() {
        // A state without an icon draws nothing.
        val iconStateListDrawable = ViewStateHelper.generateStateList(
            0, 200, STATES,
            generateStateListDrawable().map { it ?: ColorDrawable(Color.TRANSPARENT) }.toTypedArray(),
        )

        // The tint covers the whole state-list drawable, so each state's icon is coloured by the
        // matching entry of the icon colour list.
        val iconStateListColor = generateStateListColor()
        iconStateListDrawable.setTintList(iconStateListColor)

        val bgStateListColor = generateStateListBackgroundColor()
        background = ViewStateHelper.generateStateList(200, 200, STATES, bgStateListColor, mRounding)

        // Both casts depend on the children sitting inside FrameLayouts, where LayoutParams is
        // FrameLayout.LayoutParams.
        val iconBlockParams = mIconBlockViewGroup.layoutParams as LayoutParams
        iconBlockParams.height = mAttrs.iconBlockHeight
        iconBlockParams.width = mAttrs.iconBlockWidth
        // The horizontal offset serves as both the left and right margin and the vertical offset
        // as top and bottom, so the block is inset equally on opposite sides.
        iconBlockParams.setMargins(
                mAttrs.iconBlockOffsetX,
                mAttrs.iconBlockOffsetY,
                mAttrs.iconBlockOffsetX,
                mAttrs.iconBlockOffsetY
        )
        // Horizontal and vertical gravity are separate style values combined with a bitwise or;
        // for example START with BOTTOM places the block at the bottom-start corner.
        val iconBlockGravity = mAttrs.iconBlockGravityX or mAttrs.iconBlockGravityY
        iconBlockParams.gravity = iconBlockGravity

        val iconParams = mIconView.layoutParams as LayoutParams
        iconParams.width = mAttrs.iconSize
        iconParams.height = mAttrs.iconSize
        iconParams.setMargins(
                mAttrs.iconOffsetX,
                mAttrs.iconOffsetY,
                mAttrs.iconOffsetX,
                mAttrs.iconOffsetY
        )
        val iconGravity = mAttrs.iconGravityX or mAttrs.iconGravityY
        iconParams.gravity = iconGravity

        // Only horizontal alignment of the text is styled here; the caption's vertical position
        // comes from the layout gravity set below.
        mCaptionView.gravity = mAttrs.captionTextGravityX

        val captionStateListColor = generateStateListCaptionColor()

        mCaptionView.setTextColor(captionStateListColor)
        ViewUtils.setViewVisible(mCaptionView, mAttrs.hasCaption)

        val captionParams = mCaptionView.layoutParams as LayoutParams
        // Unlike the icon, the caption takes separate left and right offsets, while captionOffsetY
        // pads the top and bottom alike.
        captionParams.setMargins(
                mAttrs.captionOffsetLeft,
                mAttrs.captionOffsetY,
                mAttrs.captionOffsetRight,
                mAttrs.captionOffsetY
        )
        val captionGravity = mAttrs.captionGravityY
        captionParams.gravity = captionGravity

        mIconView.setImageDrawable(iconStateListDrawable.mutate())
    }

    /**
     * Each group of four entries shares one icon, so within the locked, selected and unselected
     * groups a pressed or focused state changes only the tint, not the artwork. Index i must match
     * STATES[i].
     */
    private fun generateStateListDrawable(): Array<Drawable?> {
        val stateListDrawables = arrayOfNulls<Drawable>(STATES.size)
        val lockedDrawable = mAttrs.lockedIconData
        val selectedDrawable = mAttrs.selectedIconData
        val unselectedDrawable = mAttrs.unselectedIconData

        stateListDrawables[0] = lockedDrawable
        stateListDrawables[1] = lockedDrawable
        stateListDrawables[2] = lockedDrawable
        stateListDrawables[3] = lockedDrawable

        stateListDrawables[4] = selectedDrawable
        stateListDrawables[5] = selectedDrawable
        stateListDrawables[6] = selectedDrawable
        stateListDrawables[7] = selectedDrawable

        stateListDrawables[8] = unselectedDrawable
        stateListDrawables[9] = unselectedDrawable
        stateListDrawables[10] = unselectedDrawable
        stateListDrawables[11] = unselectedDrawable

        return stateListDrawables
    }

    /**
     * Colour i goes with STATES[i]. In each group the selected and focused entries share the
     * focused colour, then come pressed and default. Example: an enabled, checked, pressed overlay
     * skips entries 0 to 3, which need the disabled state, misses 4 and 5, and matches 6, so it
     * takes selectedPressedFillColor.
     */
    private fun generateStateListBackgroundColor(): IntArray {
        val stateListBgColors = IntArray(STATES.size)
        val lockedFocusedBgColor = mAttrs.lockedFocusedFillColor
        val lockedPressedBgColor = mAttrs.lockedPressedFillColor
        val lockedDefaultBgColor = mAttrs.lockedDefaultFillColor
        val selectedFocusedBgColor = mAttrs.selectedFocusedFillColor
        val selectedPressedBgColor = mAttrs.selectedPressedFillColor
        val selectedDefaultBgColor = mAttrs.selectedDefaultFillColor
        val unselectedFocusedBgColor = mAttrs.unselectedFocusedFillColor
        val unselectedPressedBgColor = mAttrs.unselectedPressedFillColor
        val unselectedDefaultBgColor = mAttrs.unselectedDefaultFillColor

        stateListBgColors[0] = lockedFocusedBgColor
        stateListBgColors[1] = lockedFocusedBgColor
        stateListBgColors[2] = lockedPressedBgColor
        stateListBgColors[3] = lockedDefaultBgColor

        stateListBgColors[4] = selectedFocusedBgColor
        stateListBgColors[5] = selectedFocusedBgColor
        stateListBgColors[6] = selectedPressedBgColor
        stateListBgColors[7] = selectedDefaultBgColor

        stateListBgColors[8] = unselectedFocusedBgColor
        stateListBgColors[9] = unselectedFocusedBgColor
        stateListBgColors[10] = unselectedPressedBgColor
        stateListBgColors[11] = unselectedDefaultBgColor

        return stateListBgColors
    }

    /**
     * Same index layout as the background colours, wrapped as a ColorStateList for the icon tint.
     */
    private fun generateStateListColor(): ColorStateList {
        val stateListIconColors = IntArray(STATES.size)
        val lockedFocusedColor = mAttrs.lockedFocusedIconColor
        val lockedPressedColor = mAttrs.lockedPressedIconColor
        val lockedIconColorDefault = mAttrs.lockedDefaultIconColor
        val selectedFocusedColor = mAttrs.selectedFocusedIconColor
        val selectedPressedColor = mAttrs.selectedPressedIconColor
        val selectedDefaultColor = mAttrs.selectedDefaultIconColor
        val unselectedFocusedColor = mAttrs.unselectedFocusedIconColor
        val unselectedPressedColor = mAttrs.unselectedPressedIconColor
        val unselectedDefaultColor = mAttrs.unselectedDefaultIconColor

        stateListIconColors[0] = lockedFocusedColor
        stateListIconColors[1] = lockedFocusedColor
        stateListIconColors[2] = lockedPressedColor
        stateListIconColors[3] = lockedIconColorDefault

        stateListIconColors[4] = selectedFocusedColor
        stateListIconColors[5] = selectedFocusedColor
        stateListIconColors[6] = selectedPressedColor
        stateListIconColors[7] = selectedDefaultColor

        stateListIconColors[8] = unselectedFocusedColor
        stateListIconColors[9] = unselectedFocusedColor
        stateListIconColors[10] = unselectedPressedColor
        stateListIconColors[11] = unselectedDefaultColor

        return ColorStateList(STATES, stateListIconColors)
    }

    /**
     * Same index layout for the caption text, which sees the overlay's state through duplicated
     * parent state and through the checked and enabled flags that setChecked and setEnabled write.
     */
    private fun generateStateListCaptionColor(): ColorStateList {
        val stateListTextColors = IntArray(STATES.size)
        val lockedFocusedTextColor = mAttrs.lockedFocusedCaptionTextColor
        val lockedPressedTextColor = mAttrs.lockedPressedCaptionTextColor
        val lockedTextColorDefault = mAttrs.lockedDefaultCaptionTextColor
        val selectedFocusedTextColor = mAttrs.selectedFocusedCaptionTextColor
        val selectedPressedTextColor = mAttrs.selectedPressedCaptionTextColor
        val selectedDefaultTextColor = mAttrs.selectedDefaultCaptionTextColor
        val unselectedFocusedTextColor = mAttrs.unselectedFocusedCaptionTextColor
        val unselectedPressedTextColor = mAttrs.unselectedPressedCaptionTextColor
        val unselectedDefaultTextColor = mAttrs.unselectedDefaultCaptionTextColor

        stateListTextColors[0] = lockedFocusedTextColor
        stateListTextColors[1] = lockedFocusedTextColor
        stateListTextColors[2] = lockedPressedTextColor
        stateListTextColors[3] = lockedTextColorDefault

        stateListTextColors[4] = selectedFocusedTextColor
        stateListTextColors[5] = selectedFocusedTextColor
        stateListTextColors[6] = selectedPressedTextColor
        stateListTextColors[7] = selectedDefaultTextColor

        stateListTextColors[8] = unselectedFocusedTextColor
        stateListTextColors[9] = unselectedFocusedTextColor
        stateListTextColors[10] = unselectedPressedTextColor
        stateListTextColors[11] = unselectedDefaultTextColor

        return ColorStateList(STATES, stateListTextColors)
    }

    /**
     * Pushes the current state into the background so that the rounded state list follows pressed,
     * focused, checked and enabled changes, then redraws.
     */
    override fun drawableStateChanged() {
        super.drawableStateChanged()
        val d = background
        if (d != null) {
            d.state = drawableState
            invalidate()
        }
    }

    override fun isChecked(): Boolean {
        return mIsChecked
    }

    /**
     * Reserves one extra slot and adds state_checked while mIsChecked is set; without it, the
     * selected group in STATES could never match.
     */
    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        val drawableState = super.onCreateDrawableState(extraSpace + CHECKED_STATE_SET.size)
        if (mIsChecked) {
            mergeDrawableStates(drawableState, CHECKED_STATE_SET)
        }
        return drawableState
    }

    override fun setChecked(checked: Boolean) {
        // While the overlay is disabled the request is dropped entirely, so mIsChecked stays as it
        // was.
        if (!isEnabled) return

        if (checked != mIsChecked) {
            mIsChecked = checked
            if (checked) {
                // Collapse first, so the current icon doesn't show at its old size during the
                // check animator's start delay.
                mIconView.scaleX = 0f
                mIconView.scaleY = 0f
                // The opposite animator is cancelled first so it can't finish after the new one
                // starts and overwrite the scale, the alpha or the icon's checked flag.
                mUncheckAnimator.cancel()
                mCheckAnimator.start()
            } else {
                mCheckAnimator.cancel()
                mUncheckAnimator.start()
            }
            // Rebuilds drawable state through onCreateDrawableState, which moves the background
            // and tints between the selected and unselected groups.
            refreshDrawableState()
            mCaptionView.isChecked = mIsChecked
        }
    }

    override fun toggle() {
        // Goes through setChecked, so toggling a disabled overlay does nothing.
        isChecked = !mIsChecked
    }

    /**
     * Clears the children's checked flags while disabled and restores them from mIsChecked when
     * enabled, without touching mIsChecked. A disabled view shows its icon at full size; an
     * enabled one shows it only while checked.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        // The animators are cancelled before the values below are written, because a cancelled
        // fade runs its end listener, which would otherwise reset the scale and the icon's checked
        // flag after them.
        mCheckAnimator.cancel()
        mUncheckAnimator.cancel()
        mIconView.isChecked = enabled && mIsChecked
        mCaptionView.isChecked = enabled && mIsChecked
        mIconView.isEnabled = enabled
        mCaptionView.isEnabled = enabled
        // An interrupted fade can leave alpha anywhere between 1 and 0, so it is reset to opaque.
        mIconView.alpha = 1f
        // For example, disabled and unchecked gives scale 1 with the icon unchecked, so the locked
        // icon shows; enabled and unchecked gives 0.
        mIconView.scaleX = if (enabled && !mIsChecked) 0f else 1f
        mIconView.scaleY = if (enabled && !mIsChecked) 0f else 1f
    }

    fun setRounding(rounding: Int) {
        mRounding = rounding
        applyStyle()
    }

    /**
     * Re-reads the reader with the new style and reapplies it. Caption typography, line count and
     * height were used only at construction, and mRounding keeps its current value, so these do
     * not change.
     */
    fun setStyle(style: Int) {
        mAttrs.initialize(defStyleRes = style)
        applyStyle()
    }

    companion object {
        @JvmField
        val CHECKED_STATE_SET = intArrayOf(
                android.R.attr.state_checked
        )

        /**
         * Twelve specs in three groups of four, which the state lists scan in order so that the
         * first match wins; a negative id requires that state to be absent. The disabled specs
         * come first, so a disabled checked overlay takes the locked values, and the final empty
         * spec matches everything else.
         */
        @JvmField
        val STATES = arrayOf(
                // locked
                intArrayOf(android.R.attr.state_selected, -android.R.attr.state_enabled),
                intArrayOf(android.R.attr.state_focused, -android.R.attr.state_enabled),
                intArrayOf(android.R.attr.state_pressed, -android.R.attr.state_enabled),
                intArrayOf(-android.R.attr.state_enabled),

                // selected
                intArrayOf(android.R.attr.state_selected, android.R.attr.state_checked),
                intArrayOf(android.R.attr.state_focused, android.R.attr.state_checked),
                intArrayOf(android.R.attr.state_pressed, android.R.attr.state_checked),
                intArrayOf(android.R.attr.state_checked),

                // unselected
                intArrayOf(android.R.attr.state_selected),
                intArrayOf(android.R.attr.state_focused),
                intArrayOf(android.R.attr.state_pressed),
                intArrayOf(),
        )
    }
}
